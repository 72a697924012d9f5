/*
 * Runs one video call at a time. It ties together the HTTP call service (callModel), RTM
 * invitation signalling (rtmSignalManager) and RTC channel callbacks, and every method shares one
 * mutable callInfo record and the integer callState. An outgoing call goes startCall → inviteCall
 * request → sendInvitation → onLocalCallInvite/onLocalCallAccepted → joinChannel →
 * onJoinChannelSuccess → onUserJoin → startDurationTimer. An incoming call arrives through
 * onRemoteCallInvite, which can be fed by RTM, by fromFcmPush or by strategy chat messages in
 * onReceiveMsg, then goes to onRemoteCallAccepted and joinChannel. Most callbacks first check that
 * the event's record or channel is the current one and that callState fits, so stale events are
 * dropped. The ending paths shown here all go through finishCall, which disposes the timers,
 * resets callState to 0, nulls callInfo and callView and releases RtcManager.
 */
package com.cb.call

import analytics.EventReporter
import android.text.TextUtils
import android.util.Log
import androidx.annotation.UiThread
import app.action.ActivityHolder
import app.action.AppContext
import org.greenrobot.eventbus.Subscribe
import app.call2.CallEventForwarder
import app.call2.CallManagerBase
import app.call2.CallView
import app.model.CallRecord2
import app.call.callback.CallHeartbeatChecker
import app.call.callback.CallNoActionTimeout
import app.call.callback.CallNotReceivedTimeout
import app.call.callback.FakeAnchorCallStarter
import app.call.callback.CallActionListener
import com.cb.report.AnalyticsReporter
import com.cb.rtc.RtcManager
import com.cb.rtm.im.call.RtmCallSignalManager
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.DeductionData
import com.net.httpworker.model.CallModel
import com.net.httpworker.model.UserModel
import event.EventMessage
import user.UserManager
import rx.ResponseObserver
import imlisten.FlushLogger
import chat.ChatMessage
import app.call.CallFilter
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RtmCallManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callback.MessageReceiver
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import billing.BillingLogPayload
import app.ui.routeAction
import listener.RtcEventListener
import callsignal.LocalInvitationWrapper
import rtmcall.SendInvitationCallback
import rx.io2main
import app.call.callbacks.CountdownTickConsumer
import app.action.Logger

/**
 * 视频通话管理器基类
 * 负责处理音视频通话的信令逻辑、状态维护、用户交互以及RTC与RTM的调度
 */
abstract class CallManager : CallManagerBase(),
    CallEventForwarder.LocalCallListener,
    CallEventForwarder.RemoteCallListener,
    RtcEventListener, FlushLogger,
    ActivityHolder.ForegroundListener,
    MessageReceiver {

    // RTM信令管理器（负责呼叫邀请、取消等信令）
    var rtmSignalManager: RtmCallSignalManager? = null
    // 当前通话数据模型（记录通话相关信息：用户ID、频道、Token等）
    var callInfo: CallRecord2? = null
    // 通话UI视图（负责显示界面、按钮回调）
    var callView: CallView? = null
    // 当前通话状态：0空闲，1呼叫/等待接听中，2通话中（初始为-1）
    var callState = -1
    // 事件分发器
    val eventDispatcher: CallEventForwarder = CallEventForwarder()
    /**
     * Lazy application context, used here only to read string resources for toasts.
     */
    val mContext by lazy { AppContext.instance }
    /**
     * Serves every HTTP request made here: inviteCall, cancelCall, addCallPoint, closeChannel and
     * createChannel. Its lifecycle is passed along with the requests that are subscribed here.
     */
    val callModel by lazy { CallModel() }                   // 通话HTTP接口服务
    val userModel by lazy { UserModel() }               // 用户信息接口
    /**
     * Holds timers under the keys "duration", "wait_timeout", "push_wait_timeout" and
     * "story_user_not_operation". Putting a key does not dispose the value it replaces, which is
     * why startDurationTimer disposes first. finishCall disposes and clears the whole map.
     */
    val disposables by lazy { HashMap<String, Disposable>() } // RxJava订阅缓存（用于统一释放）
    /**
     * Outgoing-call filters, run in insertion order by interceptCall from startCall.
     */
    val interceptors by lazy { ArrayList<CallFilter>() }       // 通话拦截器集合
    val calleeInterceptors by lazy { ArrayList<CallFilter>() } // 被叫拦截器集合
    val gson by lazy { Gson() }                 // Json解析
    // 心跳检测错误计数：key=频道，value=错误次数
    val heartCheckErrorMap by lazy { HashMap<String, Int>() }


    /**
     * 心跳检测错误计数
     */
    fun countHeartCheckError(id: String) {
        // Counts errors per channel id, not only for the current channel, and finishCall does not
        // reset the map. Example: three reports for the current channel while callState is 2 give
        // counts 1, 2 and 3, and the third ends the call with isUpdateData true. Reports for any
        // other channel only raise that channel's own count.
        val oldError = heartCheckErrorMap[id]
        val newError = if (oldError == null) 1 else oldError + 1
        heartCheckErrorMap[id] = newError
        // Case-sensitive comparison. With no record, getChannel() is null and the result is false.
        val isCurrentChannel = id.equals(getChannel(), false)
        if (callState == 2 && isCurrentChannel && newError >= 3) {
            finishCall("心跳检查,错误次数>=3次", true)
        }
    }

    /**
     * 记录已经呼叫过的主播ID
     */
    fun recordCalledAnchor() {
        // Outgoing calls are recorded only while still ringing (state 1). Incoming calls pass this
        // check in any state.
        if (isOutgoingCall() && callState != 1) {
            return
        }
        val id = getOppositeId()
        if (TextUtils.isEmpty(id)) return
        // Entries are stored as opposite id plus own user id, each followed by '#'. Putting '#' in
        // front of the stored string lets the first entry match as well. Example: opposite 12 and
        // user 7 give key "127"; stored "127#347#" becomes "#127#347#", which contains "#127#", so
        // nothing is written again.
        val key = "$id${UserManager.getInstance().getUserId()}"
        if ("#${UserManager.getInstance().getCalledAnchorIds()}".contains("#$key#")) {
            return
        }
        val holder = UserManager.getInstance()
        val newCalledIds = "$id${UserManager.getInstance().getUserId()}#"
        holder.prefs.putString(
            "called_anchor_ids",
            holder.getCalledAnchorIds() + newCalledIds
        )
        if (id != null) {
            // id goes through toInt, so it must be numeric. The like-count event fires once for
            // each newly stored key.
            EventReporter.reportEventWithLikeCount(
                "video_call",
                id.toInt()
            )
        }
    }

    /**
     * 更新通话界面上的主播信息
     */
    fun updateCallUserInfo() {
        // Outgoing calls show the first entry of calleeIds, which stays the original callee after
        // a transfer appends another. Incoming calls show the caller. Either lookup may return
        // null and start a background load.
        val anchorData2 = if (isOutgoingCall()) {
            getAnchorData(getFirstCalleeId())
        } else {
            getAnchorData(getOppositeId())
        }
        // Data is passed only while the view reports isLoadUserInfo == false. When the flag is
        // true, updateUserInfo receives null.
        val isLoad = callView?.isLoadUserInfo
        callView?.updateUserInfo(if (isLoad == false) anchorData2 else null)
    }

    /**
     * 开始呼叫主播（主动拨打逻辑）
     *
     * @param uid      被呼叫者(对方)的UID（用户ID）
     * @param scene    呼叫发起场景
     */
    fun startCall(uid: String?, scene: String?) {
        // 1. 创建本地通话信息对象（主叫方就是自己）
        val from = UserManager.getInstance().getUserId()
        // The caller is the current user, so isOutgoingCall() is true for this record. scene
        // becomes the record's source, which is later sent as page_location.
        createCallInfo(from, uid, scene)
        reportCallEvent("click_call")
        // 2. 执行通话拦截器检查
        if (interceptCall(interceptors)) {
            callView?.aboutCallBtn(true)     // 恢复按钮状态
            finishCall("拦截器拦截", false)
            return
        }
        // 3. 重置UI和状态
        resetCallUi()
        // State 1 is set before the request, so transferCall and the invite callbacks, which
        // require a ringing call, accept events for this call while the request is pending.
        callState = 1
        // 4. 调用服务端接口获取通话凭证（Token、Channel等）
        val api = callModel
        val scene2 = callInfo?.source
        val observer = object : ResponseObserver<CallBaseInfo>() {
            override fun onFailure(throwable: Throwable?) {
                Log.i("[ CallManager ]", "invitedCall:onFailure," + throwable?.message)
                hideLoading()
                callView?.aboutCallBtn(true)
                finishCall("邀请接口失败," + throwable?.message, false)
                showToast("拨打失败,请检查网络并重试:" + throwable?.message)
            }

            override fun onSuccess(baseResponse: BaseResponse<CallBaseInfo>?) {
                hideLoading()
                Log.i(
                    "[ CallManager ]", "invitedCall:success," +
                            baseResponse?.errorCode + "," +
                            baseResponse?.isSuccess + "," +
                            baseResponse?.data?.toString()
                )
                // On success the server's call info goes to sendInvitation. Error code 6015 ends
                // the call and shows the_other_busy. Any other outcome goes to
                // reportInviteFailure, which does nothing further for a null code.
                if (baseResponse != null && baseResponse.isSuccess) {
                    val baseInfo = baseResponse.data
                    sendInvitation(baseInfo)         // 通过RTM发送呼叫邀请信令
                } else if (baseResponse?.errorCode == "6015") {
                    finishCall("邀请接口失败," + baseResponse.errorCode, false)
                    showToast(mContext.getString(R.string.the_other_busy))
                } else {
                    reportInviteFailure(baseResponse?.errorCode, baseResponse?.errorMsg)
                }
                // Runs after whichever success-path branch was taken.
                callView?.aboutCallBtn(true)         // 恢复按钮状态
            }
        }
        val body = BillingLogPayload()
        // uid goes through toInt, so it must be numeric or null.
        body.putField("remote_id", uid?.toInt())
        body.putField("page_location", scene2)
        api.subscribeWithCallback(api.callService.inviteCall(body.toRequestBody()), api.lifecycle, observer)
    }

    /**
     * 处理邀请接口返回的错误码
     */
    fun reportInviteFailure(errorCode: String?, errorMsg: String?) {
        // A null code returns before routing. Any other code is routed with both messages through
        // routeAction, using a CallActionListener bound to this manager.
        val errorMessage = "邀请接口失败,$errorCode"
        if (errorCode == null) return
        errorCode.routeAction(
            CallActionListener(this, errorMessage, errorMsg)
        )
    }

    /**
     * 上报通话事件（点击呼叫、接到呼叫、完成通话等）
     * @param eventCode: 事件类型，如 "click_call"、"receive_call"、"finish_call"
     */
    fun reportCallEvent(eventCode: String) {
        try {
            // Values are built with toString on nullable fields, so missing data is sent as the
            // text "null". For example, source becomes "null" when there is no record.
            val params: MutableMap<String, String> = LinkedHashMap()
            params["anchor_id"] = getOppositeId().toString()    // 主播ID
            params["source"] = callInfo?.source.toString()     // 事件来源/场景
            params["call_channel_id"] = getChannel().toString() // 通话频道
            // A missing record counts as real_talk. Only a present record with isRealCall false
            // counts as strategy_video.
            val isStrategy = callInfo != null && !callInfo!!.isRealCall
            val callType = if (isStrategy) "strategy_video" else "real_talk"
            params["call_type"] = callType                 // 通话类型
            params["call_duration"] = callInfo?.callDuration.toString()
            params["is_free"] = callInfo?.freeCall.toString()
            // getAnchorData may return null and start loadUserInfo as a side effect. A strategy
            // call then sends no strategy_video_id.
            val anchorData = getAnchorData(getOppositeId())
            if (callInfo?.isRealCall == true) {
                params["strategy_video_id"] = "real_talk"
            } else {
                val callVideos = anchorData?.anchor?.call_videos
                if (callVideos != null && callVideos.size > 0) {
                    params["strategy_video_id"] = callVideos[0].vid.toString()
                }
            }
            //1. 上报事件
            AnalyticsReporter.trackEvent(eventCode, params)
            //2. 上报带频道的通话日志
            val channel = getChannel()
            // Only the second, per-call log is skipped when there is no channel; the event above
            // has already been sent.
            if (channel.isNullOrEmpty()) {
                return
            }
            val params2: MutableMap<String, String> =
                LinkedHashMap()
            params2["call_channel_id"] = getChannel().toString()
            // Every key gets the prefix "client_", and the current time in "yyyy-MM-dd HH:mm:ss"
            // is added under client_<eventCode>; for example "make_call" gives client_make_call.
            // The log is keyed by channel followed by own user id.
            params2["client_$eventCode"] =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            for ((key, value) in params) {
                params2["client_$key"] = value
            }
            AnalyticsReporter.trackCallLog(getChannel() + UserManager.getInstance().getUserId(), params2)
        } catch (ignored: JSONException) {
            ignored.printStackTrace()
        }
    }

    /**
     * 启动通话时长计时器（每秒一次）
     * @param isConnectedTimer: 是否用于判断"是否已连接"的计时
     */
    fun startDurationTimer(isConnectedTimer: Boolean) {
        // Disposing wait_timeout here cancels the 10-second join wait set in onJoinChannelSuccess
        // once the remote user joins. Any previous duration ticker is stopped too, so only one is
        // stored.
        disposables["wait_timeout"]?.dispose()
        disposables["duration"]?.dispose()
        // The first tick fires at once (delay 0) and then every second. Each tick goes to
        // CallHeartbeatChecker together with the isConnectedTimer flag.
        val interval = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        val subscribe = interval.io2main().subscribe(CallHeartbeatChecker(this, isConnectedTimer))
        disposables["duration"] = subscribe
    }

    /**
     * 转接通话（服务端下发新的被叫）
     */
    fun transferCall(info: CallBaseInfo?) {
        Log.i("[ CallManager ]", "transferCall==start")
        // Transfers are only accepted while the call is ringing (state 1).
        if (callState != 1) {
            return
        }
        if (info != null && !info.callee.isNullOrEmpty()) {
            Log.i("[ CallManager ]", "transferCall new callee:" + info.callee)
            Log.i("[ CallManager ]", "transferCall current callee:" + callInfo?.callee)
            // Re-invites only when the callee changed and the channel is the current one. Setting
            // isTransfer makes sendInvitation cancel the previous invitation and stops
            // cancelLocalInvitation from reporting cancel_call. The same callee or another channel
            // is ignored.
            if (info.callee != callInfo?.callee && info.channel == getChannel()) {
                Log.i("[ CallManager ]", "transferCall start transfer")
                callInfo?.isTransfer = true
                sendInvitation(info)
            }
            return
        }
        // A null payload or one without a callee goes to cancelCall.
        cancelCall()
    }

    /**
     * 取消通话（呼叫方在响铃时取消）
     */
    fun cancelCall() {
        // Only the caller may cancel. An incoming call gets a toast, and the button is re-enabled.
        if (!isOutgoingCall()) {
            showToast(mContext.getString(R.string.not_cancel_call))
            callView?.aboutCallBtn(true)
            return
        }
        // A connected call (state 2) cannot be cancelled here; it has to be hung up instead.
        if (callState == 2) {
            showToast(mContext.getString(R.string.call_in_progress))
            callView?.aboutCallBtn(true)
            return
        }
        val channel = getChannel()
        // With no channel, the server request is skipped and the call is closed locally with
        // onCallCancelled and no data.
        if (channel.isNullOrEmpty()) {
            onCallCancelled()
            finishCall("cancel(),channel is null", false)
            return
        }
        val api = callModel
        val observer = object : ResponseObserver<Any>() {
            override fun onFailure(throwable: Throwable?) {
                Log.i("[ CallManager ]", "cancelCall:onFailure," + throwable?.message)
                showToast(
                    mContext.getString(
                        R.string.cancel_call_failure_reason,
                        throwable?.message
                    )
                )
                callView?.aboutCallBtn(true)
            }

            override fun onSuccess(baseResponse: BaseResponse<Any>?) {
                Log.i("[ CallManager ]", "cancelCall:success," + baseResponse?.errorCode)
                Log.i("[ CallManager ]", "cancelCall:success," + baseResponse?.errorCode)
                // When the server accepts, the current RTM invitation is cancelled; this method
                // itself never calls finishCall. When it refuses or fails, the call keeps ringing
                // and the button is re-enabled.
                if (baseResponse != null && baseResponse.isSuccess) {
                    cancelLocalInvitation(callInfo?.localInvitation)
                } else {
                    showToast(
                        mContext.getString(
                            R.string.cancel_call_failure_reason,
                            baseResponse?.errorMsg
                        )
                    )
                    callView?.aboutCallBtn(true)
                }
            }
        }
        val body = BillingLogPayload()
        body.putField("channel_name", channel)
        api.subscribeWithCallback(api.callService.cancelCall(body.toRequestBody()), api.lifecycle, observer)
    }

    /**
     * 挂断通话
     * @param reason: 挂断原因（用于后台统计)
     */
    fun hangUpRemote(reason: String?) {
        // Read before finishCall resets callState to 0. Only a connected call (state 2) is
        // finished with data.
        val needCharge: Boolean = callState == 2
        val anchorData = getAnchorData(getOppositeId())
        // With no record or a real call, sub_item 2 closes the channel with the reason, and other
        // real calls call createChannel with no observer. Non-real calls always close with the
        // reason. finishCall follows at once in every case, without waiting for a callback.
        if (callInfo == null || callInfo!!.isRealCall) {
            if (anchorData?.anchor?.sub_item == 2) {
                callModel.closeChannel(getChannel(), reason, false)
            } else {
                callModel.createChannel(getChannel(), null)
            }
        } else {
            callModel.closeChannel(getChannel(), reason, false)
        }
        finishCall(reason, needCharge)
    }

    /**
     * 通话结束的最终收尾工作
     * @param reason: 结束原因
     * @param isUpdateData: 是否已经产生通话数据
     */
    fun finishCall(reason: String?, isUpdateData: Boolean) {
        Log.i("[ CallManager ]", "finishCall:$reason")
        // The view is told first, while callInfo and callView still exist. A missing record counts
        // as a real call.
        callView?.callFinish(isUpdateData, callInfo?.isRealCall ?: true)
        val hasLoadData: Boolean = isUpdateData
        // releaseCallInfo and the finish_call event run only when there is data, and before
        // callInfo is cleared, because both read it.
        if (hasLoadData) {
            releaseCallInfo(callInfo)
            reportCallEvent("finish_call")
        }
        // Stops every stored timer (duration, join wait, push and strategy timeouts), so none of
        // them fires after teardown.
        disposables.values.forEach { it?.dispose() }
        disposables.clear()
        clearCallNotification(getOppositeId())
        // 重置状态
        callState = 0
        // The reason event reads callInfo before it is set to null below. Missing values become
        // empty strings.
        val params: MutableMap<String, String> =
            LinkedHashMap()
        params["channel_id"] = getChannel() ?: ""
        params["from_id"] = getFromId() ?: ""
        params["to_id"] = getCalleeId() ?: ""
        params["reason"] = reason ?: ""
        params["anchor_id"] = getOppositeId().toString()
        AnalyticsReporter.trackEvent("finish_call_reason", params)

        // From here on, getChannel and getOppositeId return null and isOutgoingCall returns false
        // until a new record is created.
        callInfo = null
        callView = null
        // The preview is stopped only if the engine was initialized. release runs either way, and
        // the subclass then resets the page.
        RtcManager.instance.apply {
            // 如果已初始化，需要停止预览
            if (initialized) {
                engine?.stopPreview()
            } else {
                Log.e("[ RtcManager ]", "RtcManager not init")
            }
        }
        RtcManager.instance.release()
        resetCallPage()
    }

    /**
     * 推送触发的来电
     */
    fun fromFcmPush(pushId: String?) {
        // The pusher is stored as caller, the current user as callee, and the source as "push".
        // When the real invitation arrives, onRemoteCallInvite copies this source onto it, so
        // openToCallAct recognizes it and disposes the timer set below.
        createCallInfo(pushId, UserManager.getInstance().getUserId(), "push")
        openToCallAct()
        // 5秒等待超时
        val subscribe = Observable.timer(5, TimeUnit.SECONDS).io2main()
            .subscribe(CallNotReceivedTimeout(this))
        disposables["push_wait_timeout"] = subscribe
        // One second later the call button is disabled on the main thread. finishCall does not
        // cancel this job, and if callView has been cleared by then the call does nothing.
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                callView?.aboutCallBtn(false)
            }
        }
    }

    /**
     * 创建通话数据模型
     */
    fun createCallInfo(fromId: String?, calleeId: String?, callType: String?) {
        // Always replaces the whole record, dropping the previous call's cached anchorDataMap,
        // invitations and token.
        callInfo = CallRecord2()
        callInfo!!.fromId = fromId
        callInfo!!.callee = calleeId
        if (callInfo != null) {
            callInfo!!.source = callType
        }
        // calleeIds starts with this callee, even when it is null. sendInvitation appends later
        // callees without duplicates.
        callInfo?.calleeIds?.add(calleeId) //被呼叫ID 可能存在多个
    }

    // 获取主叫ID（发起方）
    fun getFromId(): String? {
        return callInfo?.fromId
    }

    // 获取首个被呼叫人的ID
    fun getFirstCalleeId(): String? {
        // Prefers the first entry of calleeIds. Falls back to callee when the list is empty or its
        // first entry is null, and returns null when there is no record.
        var result: String? = null
        val info = callInfo
        if (info != null) {
            val calleeIds = info.calleeIds
            val calleeId: String? = if (calleeIds == null ||
                calleeIds.isEmpty() ||
                !(info.calleeIds.size > 0)) null else info.calleeIds[0] as String?
            if (calleeId != null) {
                return calleeId
            }
        }
        if (callInfo != null) {
            result = callInfo!!.callee
        }
        return result
    }

    fun getOppositeId(): String? {
        // Returns whichever side is not the current user: callee when self is the caller,
        // otherwise fromId. With no record, both branches give null.
        return if (callInfo?.fromId == UserManager.getInstance().getUserId()) callInfo?.callee else callInfo?.fromId
    }

    /**
     * 获取主播数据，本地没有时去加载
     */
    fun getAnchorData(uid: String?): AnchorData? {
        // Returns only cached data. On a miss it starts loadUserInfo and returns null now, and the
        // loaded data reaches the screen later through updateCallUserInfo. loadUserInfo ignores
        // empty ids.
        var anchorData: AnchorData? = null
        val info = callInfo
        val anchorDataMap = info?.anchorDataMap
        if (info != null && anchorDataMap != null) {
            anchorData = anchorDataMap[uid]
        }
        if (anchorData != null) {
            return anchorData
        }
        loadUserInfo(uid)
        return anchorData
    }

    /**
     * 收到呼叫邀请
     */
    override fun onRemoteCallInvite(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onReceiveInvitation :" + invitation?.toString())
        // The receive point is posted for every non-strategy invitation, even one that is dropped
        // below because a call is already active or pending.
        if (invitation != null && invitation.source != "strategy_call") {
            recordCallRequest(invitation)
        }
        // hasActiveCall covers states 1 and 2. An idle (0) or initial (-1) manager continues.
        if (hasActiveCall()) {
            return
        }
        if (hasPendingCall()) {
            return
        }
        callState = 1
        // Keeps the source of a record created earlier by fromFcmPush or onReceiveMsg, for example
        // "push". The invitation then becomes the current record.
        if (!callInfo?.source.isNullOrEmpty() && invitation != null) {
            invitation.source = callInfo?.source
        }
        callInfo = invitation
        openToCallAct()
        showIncomingCall()
        reportCallEvent("receive_call")
    }

    /**
     * 上报接收到的呼叫邀请
     */
    private fun recordCallRequest(invitation: CallRecord2) {
        val api = callModel
        val channelId = invitation.channel
        val remoteId = invitation.fromId
        val body = BillingLogPayload().apply {
            putField("channel_name", channelId)
            putField("point_type", "receive_invite")
        }
        // remote_id is added only when fromId is all digits. Otherwise the point carries only the
        // channel and the point type.
        if (!remoteId.isNullOrEmpty() && TextUtils.isDigitsOnly(remoteId)) {
            remoteId?.toInt()?.let { body.putField("remote_id", it) }
        }
        // No observer handles the result of this request.
        api.subscribeUntilDestroy(
            api.callService.addCallPoint(body.toRequestBody()), api.lifecycle
        )
    }

    /**
     * 获取通话类型
     */
    fun getCallType(): String? {
        return callInfo?.source
    }

    /**
     * 加入频道成功
     */
    override fun onJoinChannelSuccess(mChannel: String?, uid: Int) {
        Log.i("[ CallManager ]", "onJoinChannelSuccess==$uid")
        // Events for a channel other than the current record's are logged and ignored. This also
        // drops callbacks that name a channel after finishCall has cleared the record.
        if (mChannel != getChannel()) {
            Log.i("[ CallManager ]", "onJoinChannelSuccess:频道不一致")
            Log.i("[ CallManager ]", "onJoinChannelSuccess channel:$mChannel")
            Log.i("[ CallManager ]", "onJoinChannelSuccess getChannel:" + getChannel())
            return
        }
        val anchorData = getAnchorData(getOppositeId())
        // No join timeout is armed when sub_item is 2.
        if (anchorData?.anchor?.sub_item == 2) {
            Log.i("[ CallManager ]", "onJoinChannelSuccess 假主播")
            return
        }
        // 10秒等待对方加入的超时
        val subscribe = Observable.timer(10, TimeUnit.SECONDS).io2main()
            .subscribe(CountdownTickConsumer(this, 2))
        disposables["wait_timeout"] = subscribe
    }

    /**
     * 挂断通话（非真实通话直接按原因关闭）
     */
    fun hangUpFakeVideo(fakeVideoReason: String, isShowToast: Boolean) {
        // Only a connected call can be hung up here.
        if (callState != 2) {
            showToast(mContext.getString(R.string.not_hand_up))
            callView?.aboutCallBtn(true)
            return
        }
        // Non-real calls close the channel with the given reason and finish at once with data.
        if (callInfo != null && !callInfo!!.isRealCall) {
            callModel.closeChannel(getChannel(), fakeVideoReason, isShowToast)
            finishCall("关闭假通话:$fakeVideoReason", true)
            return
        }
        getAnchorData(getOppositeId())
        // Real calls go through createChannel with an observer. Any server response, successful or
        // not, finishes the call with data, and only success reports handup_call. A network
        // failure leaves the call running with the button re-enabled.
        callModel.createChannel(getChannel(), object : ResponseObserver<Any>() {
            override fun onSuccess(baseResponse: BaseResponse<Any>?) {
                Log.i("[ CallManager ]", "closeCall:success," + baseResponse?.errorCode)
                if (baseResponse != null && baseResponse.isSuccess) {
                    reportCallEvent("handup_call")
                    finishCall("关闭通话", true)
                } else {
                    callView?.aboutCallBtn(true)
                    finishCall(
                        "关闭通话,code:" + baseResponse?.errorCode + ",msg:" + baseResponse?.errorMsg,
                        true
                    )
                }
            }

            override fun onFailure(throwable: Throwable?) {
                Log.i("[ CallManager ]", "closeCall:onFailure," + throwable?.message)
                showToast(mContext.getString(R.string.not_hand_up_net_reason, throwable?.message))
                callView?.aboutCallBtn(true)
            }
        })
    }

    /**
     * 我(主叫方)发出的邀请被对方接受
     */
    override fun onLocalCallAccepted(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onAcceptedByPeer :" + invitation?.toString())
        // Acts only on the current record while ringing. Comparison uses CallRecord2's equals, so
        // a null, different or already connected invitation is ignored.
        if (invitation == null || invitation != callInfo || callState != 1) {
            return
        }
        // Stores the event's invitation handles on the current record, then joins as the caller
        // with the record's token and channel.
        val record = callInfo
        if (record != null) {
            record.localInvitation = invitation.localInvitation
            record.remoteInvitation = invitation.remoteInvitation
        }
        val callerUid: String? = getFromId()
        val token: String? = callInfo?.token
        joinChannel(callerUid, token, callInfo?.channel)
    }

    /**
     * 主叫呼叫过程中出现错误
     */
    override fun onLocalCallEnded(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onErrorByCaller :" + invitation!!.toString())
        // Errors for another record or after connecting (state 2) are ignored. Otherwise
        // onCallerError runs and the call ends without data.
        if (invitation != callInfo || callState == 2) {
            return
        }
        onCallerError()
        finishCall("我呼叫过程声网出现错误", false)
    }

    /**
     * 执行拦截器链
     * @return true=被任意拦截器拦截，false=全部放行
     */
    fun interceptCall(list: List<CallFilter>): Boolean {
        // Stops at the first filter whose isAllowed returns true and treats that as a block: its
        // onBlocked runs and true is returned. An empty list returns false.
        var check = false
        for (i in list) {
            check = i.isAllowed(callInfo, this)
            if (check) {
                i.onBlocked()
                return true
            }
        }
        return check
    }

    /**
     * 是否是自己发起的呼叫
     */
    fun isOutgoingCall(): Boolean {
        val info = callInfo
        // Outgoing means the record's fromId is the current user. This also holds for strategy
        // calls built in onReceiveMsg, where self is on the from side.
        return info != null && info.fromId == UserManager.getInstance().getUserId()
    }

    /**
     * 对方收到了我的呼叫邀请
     */
    override fun onLocalCallInvite(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onReceiveInvitationByPeer :" + invitation!!.toString())
        // For the current ringing record, the event's ids and handles are stored. Any other
        // invitation, for example the previous one after a transfer, is cancelled through RTM with
        // no callback.
        if (invitation == callInfo && callState == 1) {
            val record = callInfo
            if (record != null) {
                record.fromId = invitation.fromId
                record.callee = invitation.callee
            }
            val record2 = callInfo
            if (record2 != null) {
                record2.localInvitation = invitation.localInvitation
                record2.remoteInvitation = invitation.remoteInvitation
            }
        } else {
            rtmSignalManager?.cancelLocalInvitation(invitation.localInvitation, null)
        }
    }

    /**
     * 服务端通知结束通话
     */
    override fun onServerCloseCall(msg: String?) {
        try {
            // The payload's project value is passed as the channel id and remote_id as the user
            // id. optString turns missing keys into empty strings. Parse failures are printed and
            // otherwise ignored.
            val jsonObject = JSONObject(msg)
            onServerEndCall(jsonObject.optString("project"), jsonObject.optString("remote_id"))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 被服务端踢出频道
     */
    override fun onServerBanned(channel: String?) {
        // Only a ban for the current channel ends the call, through hangUpRemote so its channel
        // handling runs before finishCall.
        if (channel != getChannel()) {
            Log.i("[ CallManager ]", "onServerBanned:频道不一致")
            Log.i("[ CallManager ]", "onServerBanned channel:$channel")
            Log.i("[ CallManager ]", "onServerBanned getChannel:" + getChannel())
            return
        }
        hangUpRemote("被服务端踢出")
    }

    /**
     * 是否是故事线呼叫
     */
    fun isStrategyCall(): Boolean {
        // True only when the record's source is exactly "strategy_call".
        var result = false
        val info = callInfo
        if (info != null) {
            val source = info.source
            if (source != null) {
                result = source == "strategy_call"
            }
        }
        return result
    }

    /**
     * 我取消了呼叫
     */
    override fun onLocalCallCancelled(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onCancelBySelf :" + invitation!!.toString())
        // Applies only to the current record while ringing. The subclass hook runs before the
        // record is torn down.
        if (invitation != callInfo) {
            return
        }
        if (callState != 1) {
            return
        }
        onCallCancelled()
        finishCall("我已经取消通话", false)
    }

    /**
     * 通话过程中收到扣费信息，余额不足时提示
     */
    override fun showWarning(showStr: String?) {
        // Acts only during a connected call. Example: balance 5 and price 10 on the current
        // channel hide the keyboard and show the video_deduction tip; balance 10 and price 10 do
        // not. A null parse result returns early.
        if (callState != 2) {
            return
        }
        try {
            val deductionData = gson.fromJson(
                showStr,
                DeductionData::class.java
            ) ?: return
            if (deductionData.channel.equals(getChannel()) &&
                deductionData.balance < deductionData.price
            ) {
                callView?.keyboardHideAndShow(false)
                showDeductionTip("video_deduction")
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    /**
     * 前台时直接打开通话界面，否则准备界面并刷新数据
     */
    fun openToCallAct() {
        val isOnForeground = ActivityHolder.instance.isForeground
        // Push-started calls re-enable the button and cancel the 5-second push wait whenever the
        // screen is opened, which is how a received invitation stops that timeout.
        if (callInfo?.source == "push") {
            callView?.aboutCallBtn(true)
            disposables["push_wait_timeout"]?.dispose()
        }
        // In the foreground only the screen is opened, and no user info is loaded on this path.
        if (isOnForeground) {
            openCallScreen(getOppositeId())
            return
        }
        // In the background the notification is cleared and the screen prepared. Both the opposite
        // party and the first callee are loaded, and the view is refreshed once after a second.
        clearCallNotification(getOppositeId())
        prepareCallScreen()
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000) //(1S后刷新数据)
            withContext(Dispatchers.Main) {
                updateCallUserInfo()
            }
        }
        loadUserInfo(getOppositeId())
        loadUserInfo(getFirstCalleeId())
    }

    /**
     * 远端加入频道的回调，开始会话
     */
    override fun onUserJoin(channel: String?, uid: Int) {
        Log.i("[ CallManager ]", "onUserJoin==$uid")
        // A remote join on the current channel starts the session. It sets up the remote view,
        // starts the per-second timer (which also cancels the 10-second join wait) and reports
        // call_connect.
        val matchChannel = (channel == getChannel())
        if (!matchChannel) {
            Log.i("[ CallManager ]", "onUserJoined:频道不一致")
            Log.i("[ CallManager ]", "onUserJoined channel:$channel")
            Log.i("[ CallManager ]", "onUserJoined getChannel:" + getChannel())
            return
        }
        callView?.setupRemoteView(uid)
        startDurationTimer(true)
        reportCallEvent("call_connect")
    }

    /**
     * 加入频道
     */
    fun joinChannel(uid: String?, token: String?, channel: String?) {
        // A missing uid, token or channel ends the call without data. Otherwise this method only
        // sets state 2 and tells the view to start the call.
        if (uid.isNullOrEmpty() || token.isNullOrEmpty() || channel.isNullOrEmpty()) {
            Log.i("[ CallManager ]", "joinChannel 参数缺失 uid=$uid,token=$token,channel=$channel")
            finishCall("加入频道失败,缺少uid ,token ,channel", false)
            return
        }
        Log.i("[ CallManager ]", "joinChannel newToken==$token")
        callState = 2
        callView?.startCall()
    }

    /**
     * 被叫方出现错误
     */
    override fun onRemoteCallEnded(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onErrorByCallee :" + invitation!!.toString())
        // Ignored for another record or once connected. A ringing call is reported as miss_call
        // and ends without data.
        if (invitation != callInfo || callState == 2) {
            return
        }
        onCallerError()
        reportCallEvent("miss_call")
        finishCall("对方呼叫出现了问题", false)
    }

    /**
     * 通过RTM发送呼叫邀请
     */
    fun sendInvitation(info: CallBaseInfo?) {
        state = 5137
        val record = callInfo
        // The old invitation is kept so that a transfer can cancel it after the new one has been
        // sent.
        val previousInvitation = record?.localInvitation
        if (record != null) {
            val callee = info?.callee
            // The server's callee is appended to calleeIds unless already present, so a transfer
            // adds the new callee behind the original.
            if (!record.calleeIds.contains(callee)) {
                record.calleeIds.add(callee)
            }
        }
        // Server info is merged into the record before the invitation reads getCalleeId() and the
        // channel.
        callInfo?.copyFrom(info)
        val signalManager = rtmSignalManager
        // The RTM invitation targets getCalleeId() and carries the channel as both channelId and
        // content. Without a signal manager the record's invitation becomes null and nothing is
        // sent.
        val localInvitation: LocalInvitationWrapper? = if (signalManager != null) {
            val calleeId = getCalleeId()
            val channel = callInfo?.channel
            Log.i("RtmCallSignalManager", "createLocalInvitation:" + signalManager.callManager)
            signalManager.addEventListener()
            val rtmCallManager: RtmCallManager? = signalManager.callManager
            val invitation: LocalInvitation? = rtmCallManager?.createLocalInvitation(calleeId)
            invitation?.channelId = channel
            invitation?.content = channel
            LocalInvitationWrapper(invitation)
        } else {
            null
        }
        callInfo?.localInvitation = localInvitation
        val sendManager = rtmSignalManager
        if (sendManager != null) {
            Log.i("RtmCallSignalManager", "sendLocalInvitation:" + sendManager.callManager)
            sendManager.addEventListener()
            sendManager.callManager
                ?.sendLocalInvitation(localInvitation?.invitation, SendInvitationCallback(this))
        }
        val current = callInfo
        // The previous invitation is cancelled only for transfers, after the new one is sent.
        // make_call is reported for every invitation, transfers included.
        if (current != null && current.isTransfer) {
            cancelLocalInvitation(previousInvitation)
        }
        reportCallEvent("make_call")
    }

    /**
     * 收到转接通话的消息
     */
    override fun onTransferCall(msg: String?) {
        try {
            // Malformed JSON is printed and ignored. A null message parses to null, so
            // transferCall cancels a ringing call.
            transferCall(gson.fromJson(msg, CallBaseInfo::class.java))
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    /**
     * 取消自己的呼叫邀请
     */
    fun cancelLocalInvitation(localInvitation: LocalInvitationWrapper?) {
        state = 5154
        rtmSignalManager?.cancelLocalInvitation(localInvitation, this)
        // Transfer replacements are not reported as cancel_call.
        if (callInfo != null && !callInfo!!.isTransfer) {
            reportCallEvent("cancel_call")
        }
    }

    /**
     * 对方拒绝了我的呼叫
     */
    override fun onLocalCallRejected(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onRefusedByPeer :" + invitation!!.toString())
        // Acts only on the current record while ringing. Otherwise onCallRefused runs and the call
        // ends without data.
        if (invitation != callInfo || callState != 1) {
            return
        }
        onCallRefused()
        finishCall("对方拒绝通话", false)
    }

    /**
     * 加载用户（主播）信息并缓存
     */
    fun loadUserInfo(uid: String?) {
        // Empty ids are skipped, and any other id must parse with toInt. The result may arrive
        // after the call has ended; callInfo is then null and the map write is dropped.
        if (uid.isNullOrEmpty()) {
            return
        }
        val id: Int = uid.toInt()
        userModel.getAnchor(id,
            object : UserModel.ResultCallback2<Any?> {
                override fun onResult(result: Any?) {
                    // A null result returns early.
                    val anchorData = result as AnchorData? ?: return
                    Log.i(
                        "[ CallManager ]",
                        "reqUserInfo===" + anchorData?.anchor?.id
                    )
                    val anchor = anchorData?.anchor
                    // like_state is true only when checkLike equals 1.
                    anchor?.setLike_state(anchorData != null && anchorData.checkLike == 1)
                    var dataList = callInfo?.anchorDataMap
                    if (dataList == null) {
                        dataList =
                            LinkedHashMap()
                    }
                    // Keyed by the anchor's id as text, which matches the String uid used by
                    // getAnchorData lookups.
                    dataList[anchorData?.anchor?.id.toString()] = anchorData
                    callInfo?.anchorDataMap = dataList
                    updateCallUserInfo()
                    val anchorData2 = getAnchorData(
                        getOppositeId()
                    )
                    // Each successful load, whatever its uid, schedules a 2-second
                    // FakeAnchorCallStarter with the opposite party's data once that data is
                    // cached. This timer is not stored in disposables, so finishCall does not stop
                    // it.
                    if (anchorData2 != null) {
                        Observable.timer(
                            2,
                            TimeUnit.SECONDS
                        )
                            .subscribe(
                                FakeAnchorCallStarter(
                                    this@CallManager,
                                    anchorData2
                                )
                            )
                    }
                }
            })
    }

    override fun onBecameForeground() {
        // Coming back to the foreground reopens the screen only for a ringing call.
        if (callState == 1) {
            openToCallAct()
        }
    }

    /**
     * 接收消息回调
     * 只处理：空闲状态下、故事线、类型为6且发给自己的消息
     */
    override fun onReceiveMsg(message: ChatMessage) {
        // Only an idle manager (state 0) reacts, so the initial -1 state ignores these messages as
        // well.
        if (callState != 0) return
        if (message.is_strategy && message.msg_type == 6 &&
            message.receiver_id.equals(UserManager.getInstance().getUserId())
        ) {
            val fromId2: String = message.sender_id
            Log.i("[ CallManager ]", "fromStory 故事线来电话:$callState")
            if (callState == 0) {
                // Self is stored as fromId and the sender as callee, so isOutgoingCall() is true
                // for this incoming strategy call. Passing callInfo itself keeps its source and
                // skips the receive point.
                createCallInfo(UserManager.getInstance().getUserId(), fromId2, "strategy_call")
                onRemoteCallInvite(callInfo)
                // Once the call is ringing, a 15-second CallNoActionTimeout is stored, and
                // finishCall disposes it.
                val subscribe = Observable.timer(15, TimeUnit.SECONDS).io2main()
                    .subscribe(CallNoActionTimeout(this)) //15s
                disposables["story_user_not_operation"] = subscribe
            }
        }
    }

    /**
     * 接收本地事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(event: EventMessage?) {
        if (event == null) return
        // Events are handled only while ringing or connected.
        if (callState < 1) return
        when (event.type) {
            // 余额变更（充值成功）
            9001 -> {
                // Applies only to a ringing outgoing call. A strategy call is restarted: state
                // drops to 0 without finishCall, and startCall builds a new record for the same
                // callee and source. Any other outgoing call is finished without data.
                if (callState != 1) return
                if (!isOutgoingCall()) return
                if (isStrategyCall()) {
                    callState = 0

                    val calleeId: String? = callInfo?.callee
                    startCall(calleeId, callInfo?.source)
                    return
                }
                finishCall("充值成功，需要重新呼叫", false)
            }
            // 拉黑
            9015 -> {
                val calleeId = getOppositeId()
                // 判断被拉黑的是否为当前通话对方
                val isNeedHangUp = (event.args[0] as Block).let { it.block && it.uid.equals(calleeId) }
                if (isNeedHangUp) {
                    val isStarted = hasActiveCall()
                    finishCall("将对方拉入黑名单", isStarted)
                }
            }
        }
    }

    /**
     * 远端用户离线的回调
     */
    override fun onUserOffline(channel: String?, uid: Int, reason: Int) {
        Log.i("[ CallManager ]", "onUserOffline uid==$uid")
        Log.i("[ CallManager ]", "onUserOffline reason==$reason")
        Log.i("[ CallManager ]", "onUserOffline getOppoSiteId==" + getOppositeId())
        // Only the current channel counts. The call is hung up when the uid as text equals the
        // opposite party, for example uid 123 against id "123".
        val needResponse: Boolean = (channel == getChannel())
        if (!needResponse) {
            Log.i("[ CallManager ]", "onUserOffline:频道不一致")
            Log.i("[ CallManager ]", "onUserOffline channel:$channel")
            Log.i("[ CallManager ]", "onUserOffline getChannel:" + getChannel())
            return
        }
        val quitAnchorId = uid.toString()
        val oppoSiteId = getOppositeId()
        if (quitAnchorId == oppoSiteId) {
            hangUpRemote("对方用户离线，自动退出")
        }
    }

    /**
     * 主叫取消了邀请
     */
    override fun onRemoteCallCancelled(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onCancelInvitationByCaller :" + invitation!!.toString())
        // Applies only to the current ringing record. The call ends without data after
        // onCallCancelled.
        if (invitation != callInfo || callState != 1) {
            return
        }
        onCallCancelled()
        finishCall("对方取消了通话", false)
    }

    /**
     * 服务端要求结束通话
     */
    fun onServerEndCall(channelId: String?, uid: String?) {
        // Connected calls only. Both the channel and the remote user must match the current call.
        if (callState != 2) return
        if (channelId == callInfo?.channel && getOppositeId() == uid) {
            hangUpRemote("服务端要求结束通话")
        }
    }

    /**
     * 我拒绝了对方的邀请
     */
    override fun onRemoteCallRejected(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onRefusedInvitation :" + invitation!!.toString())
        // Acts only on the current record while ringing. Otherwise onCallRefused runs and the call
        // ends without data.
        if (invitation != callInfo || callState != 1) {
            return
        }
        onCallRefused()
        finishCall("我拒绝了通话", false)
    }

    /**
     * 加入频道失败
     */
    override fun onJoinChannelFailure(channel: String?) {
        // Only a failure for the current channel ends the call, through hangUpRemote.
        if (channel != getChannel()) {
            Log.i("[ CallManager ]", "onJoinChannelFailure:频道不一致")
            Log.i("[ CallManager ]", "onJoinChannelFailure channel:$channel")
            Log.i("[ CallManager ]", "onJoinChannelFailure getChannel:" + getChannel())
            return
        }
        hangUpRemote("加入频道失败")
    }

    /**
     * 我接受了邀请
     */
    override fun onRemoteCallAccepted(invitation: CallRecord2?) {
        Log.i("[ CallManager ]", "onAcceptedInvitation :" + invitation!!.toString())
        // On the callee side, the event's ids and handles are stored, then the user joins as
        // getCalleeId() with the record's token and channel.
        if (invitation != callInfo || callState != 1) {
            return
        }
        val record = callInfo
        if (record != null) {
            record.fromId = invitation.fromId
            record.callee = invitation.callee
        }
        val record2 = callInfo
        if (record2 != null) {
            record2.localInvitation = invitation.localInvitation
            record2.remoteInvitation = invitation.remoteInvitation
        }
        val receiverId: String? = getCalleeId()
        joinChannel(receiverId, callInfo?.token, callInfo?.channel)
    }

    /**
     * 通话过程中收到无法继续扣费的提示，结束通话
     */
    override fun showInfo(showStr: String?) {
        // Any payload that parses to a non-null DeductionData ends a connected call; its fields
        // are not checked.
        if (callState != 2) return
        try {
            gson.fromJson(
                showStr,
                DeductionData::class.java
            ) ?: return
            hangUpRemote("socket提示无法继续扣费，要终止")
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    /**
     * Hands the text through io2main to Logger.getInstance().log; nothing else happens here.
     */
    fun showToast(text: String) {
        Observable.just(text).io2main()
            .subscribe { Logger.getInstance().log(it) }
    }

    fun getCalleeId(): String? {
        return callInfo?.callee
    }

    fun getChannel(): String? {
        return callInfo?.channel
    }

    fun hasActiveCall(): Boolean {
        // True for ringing (1) and connected (2). False for idle 0 and the initial -1.
        return callState > 0
    }

    /**
     * This listener callback, like onBecameBackground and onDisconnected below, takes no action.
     */
    override fun onConnected() {}

    /**
     * 网络质量回调，发送或接收质量差时提示
     */
    override fun networkBad(mCallState: Int, sendQuality: Int, recvQuality: Int) {
        // A quality value from 5 to 7 inclusive in either direction triggers the view warning.
        // Example: send 4 and receive 6 triggers it; send 4 and receive 8 does not.
        val isTooBad = (sendQuality in 5..7) || (recvQuality in 5..7)
        if (isTooBad) {
            callView?.networkBad(mCallState)
        }
    }

    override fun onBecameBackground() {}

    override fun onDisconnected() {}

    @UiThread
    abstract fun showCallHangUp()

    @UiThread
    abstract fun showCallFailure(showMsg: String)

    @UiThread
    abstract fun showCalleeInfo(showMsg: String)

    @UiThread
    abstract fun showRemoteAvatar(showMsg: String)

    /**
     * Called by finishCall only when isUpdateData is true, while callInfo still holds the ended
     * call.
     */
    abstract fun releaseCallInfo(info: CallRecord2?)

    @UiThread
    abstract fun showCallTip(showMsg: String)

    /**
     * Called before finishCall by cancelCall's no-channel path, onLocalCallCancelled and
     * onRemoteCallCancelled.
     */
    abstract fun onCallCancelled()

    /**
     * Last step of finishCall, after RtcManager has been released.
     */
    @UiThread
    abstract fun resetCallPage()

    /**
     * Called before finishCall by onLocalCallEnded and onRemoteCallEnded.
     */
    abstract fun onCallerError()

    /**
     * Called before finishCall by onLocalCallRejected and onRemoteCallRejected.
     */
    abstract fun onCallRefused()

    /**
     * Used by finishCall and by openToCallAct's background path, each time with the opposite
     * party's id.
     */
    @UiThread
    abstract fun clearCallNotification(uid: String?)

    /**
     * Called on both outcomes of the invite request.
     */
    @UiThread
    abstract fun hideLoading()

    /**
     * The second busy check in onRemoteCallInvite; returning true drops the incoming invitation.
     */
    abstract fun hasPendingCall(): Boolean

    /**
     * Background path of openToCallAct, before user info is loaded.
     */
    @UiThread
    abstract fun prepareCallScreen()

    /**
     * Called after the invitation has become the current record and the state is 1.
     */
    @UiThread
    abstract fun showIncomingCall()

    /**
     * Foreground path of openToCallAct, with the opposite party's id.
     */
    @UiThread
    abstract fun openCallScreen(uid: String?)

    @UiThread
    abstract fun showNetworkTip(showMsg: String)

    @UiThread
    abstract fun showOutgoingCall(showMsg: String)

    /**
     * showWarning passes "video_deduction".
     */
    @UiThread
    abstract fun showDeductionTip(showMsg: String)

    @UiThread
    abstract fun showCallReject(showMsg: String)

    /**
     * Called by startCall after the filters pass and before the state becomes 1.
     */
    @UiThread
    abstract fun resetCallUi()

    @UiThread
    abstract fun showCallStatus(showMsg: String)

    @UiThread
    abstract fun showCallFailureMessage(showMsg: String)

    @UiThread
    abstract fun onRemoteRejectAbstract()
}
