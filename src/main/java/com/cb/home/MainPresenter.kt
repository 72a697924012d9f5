/*
 * Runs the home screen's session work: start() opens the shared websocket, registers for event-bus
 * messages and app foreground/background callbacks, and starts one-off fetches and periodic Rx
 * timers. Every timer's Disposable goes into one list that onDetach() disposes before it
 * unregisters listeners and closes the socket under the same lock start() used. Daily online time
 * is accumulated in a JSON string in user prefs by handleDauUser(), which runs after the remote
 * config has loaded or failed and again on each foreground or background change. Its isLaunch flag
 * decides whether the gap since the last save counts as online time. Push payloads with type 1
 * start an incoming call through the RTC and IM clients.
 */
package com.cb.home

import android.os.Bundle
import android.support.v4.media.RxSchedulers
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.action.ActivityHolder
import app.action.AppContext
import app.action.AppSettings
import app.view.DiscoverView
import attribution.UserStayReporter
import org.greenrobot.eventbus.Subscribe
import callback.TextCallback
import callback.TokenCompleteListener
import com.cb.base.framework.BaseUIPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtc.RtcManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.app.websocket.WebscoketManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.library.common.http.BaseResponse
import com.library.common.tool.GsonUtils
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.BroadcastEntity
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.SystemConfigData
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import appinfo.AppInfo
import event.EventMessage
import imcallback.CountCallback
import chat.Conversation
import observer.ConversationListView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import billing.BillingLogPayload as ParamsBuilder
import rx.ResponseObserver
import scheduler.SchedulerTransformer
import account.AdInfo
import account.CachePrefs
import user.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MainPresenter : BaseUIPresenter<DiscoverView>(),
        ActivityHolder.StateListener, ConversationListView {

    companion object {
        /**
         * A single LiveData shared by every instance through the companion; nothing in this class
         * posts to it.
         */
        val tabLiveData: MutableLiveData<Int> by lazy {
            MutableLiveData<Int>()
        }
    }

    /**
     * Prefs key for a JSON object with the keys time (GMT+8 date), timeStamp (seconds), dauTime
     * (accumulated seconds) and upload (already reported today).
     */
    private val KEY_REPORT_DAU_USER = "report_dau_user"
    private val EVENT_NAME = "ONLINE_TIME_EVENT"

    //留存的时长，目前是10分钟，后台可配置，单位是秒
    private var DAU_TIME_STANDARD = 600L

    //首次计算时长之前为true，保存一次数据后置为false
    private var isLaunch = true

    /**
     * Both models are lazy so they are built on first use with the presenter's lifecycle.
     */
    private val model by lazy {
        CommonModel(lifecycle)
    }
    private val userModel: UserModel by lazy {
        UserModel(lifecycle)
    }
    /**
     * Holds every timer subscription made here; onDetach() disposes each one.
     */
    private val disposables: MutableList<Disposable> by lazy {mutableListOf()}

    /**
     * Reports the push token on every start: a cached token is uploaded directly, otherwise one is
     * fetched, cached and uploaded only if it is non-empty.
     */
    private fun checkFirebaseToken() {
        val token = AdInfo.instance.prefs.getString("push_token", "")
        if (TextUtils.isEmpty(token)) {
            val textCallback: TextCallback = object : TextCallback {
                override fun accept(token: String?) {
                    if (token!!.isNotEmpty()) {
                        AdInfo.instance.prefs.putString("push_token", token)
                        reportFcmToken(token)
                    }
                }
            }
            // A failure while requesting the token is only printed, and the next start tries again
            // because nothing was cached.
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(textCallback))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            reportFcmToken(token)
        }
    }

    private fun getAdvertiserId() {
        // Reads the advertising ID one second after start; the value is saved only when non-empty,
        // so a failed lookup keeps any earlier saved ID.
        val disposable = Observable.timer(1, TimeUnit.SECONDS).compose(SchedulerTransformer()).subscribe {
            var id: String?
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.instance).id
            } catch (e: Exception) {
                id = null
                e.printStackTrace()
            }
            if (!id.isNullOrEmpty()) AdInfo.instance.prefs.putString("advertiser_id", id)
        }
        disposables.add(disposable)
    }

    /**
     * Requests the broadcast list with a bare request body; the result is handled by
     * BroadcastCallback.
     */
    private fun getBroadcastInfo() {
        val callback = BroadcastCallback()
        val params = ParamsBuilder()
        model.subscribeWithCallback(model.commonService.getBroadcastList(params.toRequestBody()), model.lifecycle, callback)
    }

    /**
     * Loads the profile; when the user is type 4 and the privacy flag is not set, the view shows
     * the privacy dialog instead of the profile being sent to analytics.
     */
    private fun getUserInfoData() {
        val userId = UserManager.instance().uid
        AnalyticsReporter.login(userId)
        userModel.getMineInfo(object : UserModel.ResultCallback2<UserData> {
            override fun onResult(it: UserData?) {
                if (it != null) {
                    UserData.saveUser(it)
                    val isShowServicePrivacy = UserManager.instance().prefs.getBoolean("show_service_privacy", false)
                    if (isShowServicePrivacy || UserManager.instance().userType != 4) {
                        AnalyticsReporter.setUserProfile(it)
                    } else {
                        view?.showServicePrivacyDialog()
                    }
                }
            }
        })
        // The favourite-language request runs in parallel with the profile request and does not
        // wait for it.
        userModel.loadFavLanguage(FavLanguageCallback())
    }

    private fun handleDauUser() {
        // Runs on the IO dispatcher; the lock on the presenter stops two calls (config result plus
        // a lifecycle change) from reading and writing the prefs JSON at the same time.
        viewModelScope.launch(Dispatchers.IO) {
            val context = AppContext.instance
            synchronized(this@MainPresenter) {
                val date = Date(System.currentTimeMillis())
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // The day boundary is fixed to GMT+8, so the counter resets at midnight in that
                // zone whatever the device zone is.
                sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
                val dateString = sdf.format(date)
                val timeStamp = System.currentTimeMillis() / 1000
                val selfDauUserJson = UserManager.instance().prefs.getString(KEY_REPORT_DAU_USER, "")
                if (selfDauUserJson.isNullOrEmpty()) {
                    //缓存中的数据
                    //为空，第一次登陆进行保存操作
                    saveDauUserData(dateString, timeStamp, 0)
                } else {
                    try {
                        val jsonObject = JSONObject(selfDauUserJson)
                        //缓存的日期
                        val timeString = jsonObject.optString("time", "")
                        //缓存的时间戳
                        val timeStampCache = jsonObject.optLong("timeStamp", 0)
                        //缓存的是否上报的状态
                        val uploadStatus = jsonObject.optBoolean("upload", false)
                        //缓存的已累计时长
                        val dauTimeCache = jsonObject.optLong("dauTime", 0)
                        // When the date changes, the counter restarts at 0 and time left over from
                        // the earlier day is dropped.
                        if (timeString != dateString) {
                            //日期不一致了，说明是第二天触发了，需要清空
                            saveDauUserData(dateString, timeStamp, 0)
                        } else {
                            //日期一致，向前档期生命周期进行时长计算
                            val dauTime = if (isLaunch) {
                                // After launch or return to foreground, only one second is added,
                                // so time spent in the background is not counted; e.g. a cached
                                // 300 becomes 301.
                                dauTimeCache + 1
                            } else {
                                //真实的这段生命周期用的是时长 当前时间戳 - 上一次的时间戳 + 前面已经计算好了的时间戳
                                //例如：现在是 11：30 ，那么 11：30 - 11：25 + 上一段的生命周期时长5分钟
                                timeStamp - timeStampCache + dauTimeCache
                            }
                            //时长达到标准时长，并且没有被上传过
                            if (dauTime >= DAU_TIME_STANDARD && !uploadStatus) {
                                //如果时长达到标准时长并且没有被上报过，那么上报数据，保存上传过了
                                val dauMap = mutableMapOf<String, Any?>().apply {
                                    // Worked case: cached timeStamp 1000, dauTime 300, now 1400,
                                    // not launching, gives 700; with the default 600 and upload
                                    // false the event is sent once and upload becomes true.
                                    put("duration", dauTime)
                                    put("userid", UserManager.instance().uid)
                                }
                                AnalyticsReporter.trackEvent(EVENT_NAME, dauMap)
                                //将上传的状态的标记为true，表明已经上传过了
                                saveDauUserData(dateString, timeStamp, dauTime, true)
                            } else {
                                //此时uploadStatus状态有可能是false，也可能是true
                                //如果是false，说明当天的时长还没有达到标准时长
                                //如果是true，说明当天的时长已经达到了标准时长，并且上报过了
                                //统一进行保存即可
                                saveDauUserData(dateString, timeStamp, dauTime, uploadStatus)
                            }
                        }
                    } catch (e: JSONException) {
                        // A corrupt stored JSON is only printed and never overwritten here, so the
                        // counter does not advance until the date check can run on readable data.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Reads the call object from the push data and, if the call has not expired, starts the call
     * flow.
     */
    private fun parseFCMCall(data: String?) {
        var callData: Array<String?>? = null
        if (!data.isNullOrEmpty()) {
            // Slots are agora id, RTM token and remote id; a payload without a call object or with
            // bad JSON leaves them null, and the empty check below returns.
            val fields = arrayOfNulls<String>(3)
            try {
                val callObj = JSONObject(data).optJSONObject("call")
                if (callObj != null) {
                    val agoraId = callObj.optString("ago_id", "")
                    val rtmToken = callObj.optString("rtm", "")
                    val remoteId = callObj.optString("remote_id", "")
                    callObj.optLong("time")
                    val expire = callObj.optLong("expire")
                    //来电没有过期时才处理
                    if (System.currentTimeMillis() / 1000 < expire - 2) {
                        fields[0] = agoraId
                        fields[1] = rtmToken
                        fields[2] = remoteId
                        callData = fields
                    }
                } else {
                    callData = fields
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                callData = fields
            }
        }
        // Any missing field ends here, before RTC or IM is touched.
        val cname = callData ?: return
        if (cname[0].isNullOrEmpty() || cname[1].isNullOrEmpty() || cname[2].isNullOrEmpty()) {
            return
        }
        val agoraVersion = AppConfig.AGORA_VERSION
        // The RTC engine is set up and the IM user logged in before the calling screen is opened
        // for the remote id.
        RtcManager.instance.init(AppContext.instance, cname[0]!!, agoraVersion)
        IMCore.instance.apply {
            setCurrentUser(cname[0])
            getService(UserService::class.java).login(UserManager.instance().uid, cname[1])
        }
        CallingServiceProvider.fromFcmPush(cname[2]!!)
    }

    /**
     * Also clears isLaunch before the write, so the next handleDauUser() counts real elapsed time;
     * status defaults to false, so a new day starts as not uploaded.
     */
    private fun saveDauUserData(dateString: String, timeStamp: Long, dauTime: Long, status: Boolean = false) {
        isLaunch = false
        try{
            val saveJson = JSONObject().apply {
                put("time", dateString)
                put("timeStamp", timeStamp)
                put("dauTime", dauTime)
                put("upload", status)
            }
            UserManager.instance().prefs.putString(KEY_REPORT_DAU_USER, saveJson.toString())
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Undoes start(): timers, event bus, RTC, listener registration, conversation observer and the
     * socket.
     */
    override fun onDetach() {
        for (disposable in disposables) {
            disposable.dispose()
        }
        unRegisterEventBus()
        RtcManager.instance.release()
        val holder = ActivityHolder.instance
        synchronized(holder.listeners) {
            holder.listeners.remove(this)
        }
        IMCore.instance.getService(MsgServiceObserver::class.java).observerConversationChange(this, false)
        //关闭长连接
        val socketManager = WebscoketManager
        // Flags are cleared under the same lock start() holds while it connects, so a connect and
        // this shutdown cannot interleave; 1001 is the standard WebSocket going-away close code.
        synchronized(WebscoketManager.lock) {
            WebscoketManager.enabled = false
            WebscoketManager.connected = false
            WebscoketManager.socket?.cancel()
            WebscoketManager.socket?.close(1001, "Active shutdown")
            synchronized(holder.listeners) {
                holder.listeners.remove(socketManager)
            }
        }
    }

    /**
     * Delivered on the main thread so the view can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            // Both token-error codes lead to the same view call.
            5201, 5202 -> {
                view?.onAccountTokenError()
            }
            5203 -> {
                view?.onDeviceDisconnect()
            }
            9018 -> {
                // This code does not fetch at once; it schedules a fetch five seconds later.
                showRecommendAnchorsLater()
            }
        }
    }

    private fun showRecommendAnchorsLater() {
        // The timer is kept in disposables so a pending fetch is dropped on detach.
        val disposable = RxSchedulers.applySchedulers(Observable.timer(5, TimeUnit.SECONDS)).subscribe {
            UserRepo.fetchSettings(RecommendAnchorCallback())
        }
        disposables.add(disposable)
    }
    /**
     * Reads the type from the push bundle's data JSON; missing or malformed data leaves -1, and
     * only type 1 (a call) is acted on.
     */
    fun parseFcm(bundle: Bundle?) {
        var type = -1
        if (bundle != null) {
            val data = bundle.getString("data")
            if (!data.isNullOrEmpty()) {
                try {
                    val dataObj = JSONObject(data)
                    type = dataObj.optInt("type", -1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        when (type) {
            1 -> {
                parseFCMCall(bundle?.getString("data" ,"") ?: "")
            }
        }
    }


    /**
     * The socket is registered with the activity holder and connected before the other setup
     * calls; those start async work and return at once.
     */
    override fun start() {
        //开启长连接
        val socketManager = WebscoketManager
        val holder = ActivityHolder.instance
        synchronized(WebscoketManager.lock) {
            WebscoketManager.enabled = true
            holder.register(socketManager)
            socketManager.connect(AppConfig.WEBSOCKET_URL)
        }
        registerEventBus()
        checkFirebaseToken()
        getUserInfoData()
        getConfig()
        getSystemConfig()
        startReportStay()
        getAdvertiserId()
        showRateScoreDialog()
        startBroadcastInterval()
        // The presenter itself is registered last, so onBecameBackground/onBecameForeground may
        // run only after the DAU flow has been started by getConfig().
        holder.register(this)
        IMCore.instance.getService(MsgServiceObserver::class.java).observerConversationChange(this, true)
        IMCore.instance.getService(ConversationService::class.java).getUnReadCount(UserManager.instance().uid,
            CountCallback { integer -> view?.updateImUnReadNum(integer) })
        userAppList()
    }

    /**
     * A positive stayTime from the server replaces the 600-second threshold before handleDauUser()
     * runs; on failure the current threshold is used.
     */
    private fun getConfig() {
        userModel.loadAppConfig(object : ResponseObserver<AppConfigData>() {
            override fun onSuccess(response: BaseResponse<AppConfigData>?) {
                response?.data?.takeIf { it.stayTime > 0L }?.run {
                    DAU_TIME_STANDARD = stayTime
                }
                // Copies config fields into shared prefs; the matching word lists are stored as
                // JSON and only written when present.
                response?.data?.let{ config ->
                    AppSettings.get().official = config.official.toString()
                    ConfigCenter.getInstance().prefs.putString("office_account", config.official.toString())
                    ConfigCenter.getInstance().prefs.putString("agora_id", config.agora)
                    ConfigCenter.getInstance().prefs.putBoolean("open_fb_report", config.isFbReport)
                    ConfigCenter.getInstance().prefs.putInt("lock_album_price", config.album_price)
                    ConfigCenter.getInstance().prefs.putString("whats_app_url", config.whatsapp)
                    ConfigCenter.getInstance().prefs.putInt("msg_notice_duration", config.msg_notice_duration)
                    config.matchingConfig?.matching_bottom_word?.let {
                        ConfigCenter.getInstance().prefs.putString("matching_bottom_word", GsonUtils.toJson(it))
                    }
                    config.matchingConfig?.matching_rotation_word?.let {
                        ConfigCenter.getInstance().prefs.putString("matching_rotation_word", GsonUtils.toJson(it))
                    }
                    config.matchingConfig?.matching_selection_word?.let {
                        ConfigCenter.getInstance().prefs.putString("matching_selection_word", GsonUtils.toJson(it))
                    }
                }
                handleDauUser()
            }

            override fun onFailure(e: Throwable?) {
                handleDauUser()
            }
        })
    }

    /**
     * On success the discover flag is stored and shown; on failure the last stored value is used,
     * defaulting to hidden.
     */
    private fun getSystemConfig() {
        userModel.loadSystemConfig(object : ResponseObserver<SystemConfigData>() {
            override fun onSuccess(response: BaseResponse<SystemConfigData>?) {
                response?.data?.let{ config ->
                    UserManager.instance().setDiscoverOpen(config.isDiscover_is_open)
                    ConfigCenter.getInstance().prefs.putBoolean("is_show_discover", config.isDiscover_is_open)
                    view?.hasShowDiscoverPage(config.isDiscover_is_open)
                }
            }

            override fun onFailure(e: Throwable?) {
                view?.hasShowDiscoverPage(UserManager.instance().prefs.getBoolean("is_show_discover", false))
            }
        })
    }

    /**
     * Shown once, five minutes after start; for type 4 users the flag is not set, so the timer is
     * scheduled again on the next start.
     */
    private fun showRateScoreDialog() {
        if (CachePrefs.flags.has("rate_score")) {
            return
        }
        val disposable = RxSchedulers.applySchedulers(Observable.timer(5, TimeUnit.MINUTES)).subscribe {
            if (UserManager.instance().userType != 4) {
                view?.showRateScoreDialog()
                CachePrefs.flags.set("rate_score")
            }
        }
        disposables.add(disposable)
    }

    private fun startBroadcastInterval() {
        // Fires at once and then every five minutes until detach.
        val disposable = RxSchedulers.applySchedulers(Observable.interval(0, 5, TimeUnit.MINUTES)).subscribe {
            getBroadcastInfo()
        }
        disposables.add(disposable)
    }

    private fun startReportStay() {
        // interval emits 0,1,2,… and the map turns this into 1,2,3,…, so the first report (1) goes
        // out at subscription and the value grows by one each minute.
        val disposable = Observable.interval(0, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .map { a -> a + 1}
            .subscribe { t ->
                UserStayReporter.postStayDuration(t.toInt())
            }
        disposables.add(disposable)
    }

    /**
     * Fixed package names checked on the device at each start.
     */
    private val targetPkgList = listOf("com.phonepe.app", "com.google.android.apps.nbu.paisa.user", "net.one97.paytm")
    private fun userAppList() {
        val list = mutableListOf<String>()
        targetPkgList.forEach {
            if (AppInfo.isInstalled(AppContext.instance, it)) {
                list.add(it)
            }
        }

        // Sends the installed subset, which may be an empty array.
        val array = JSONArray()
        for (pkg in list) {
            array.put(pkg)
        }
        val params = ParamsBuilder()
        params.putField("app_list", array)
        // The request is tied to the model's lifecycle and its result is not read.
        model.subscribeUntilDestroy(model.commonService.reportUserApps(params.toRequestBody()), model.lifecycle)
    }

    private fun reportFcmToken(token: String) {
        UserRepo.uploadFcmToken(token, EmptyCallback())
    }

    /**
     * The count is queried again rather than changed by the delta, so the badge matches the IM
     * store.
     */
    override fun onConversationChange(conversation: Conversation) {
        Log.i("MainPresenter", "onConversationChange")
        IMCore.instance.getService(ConversationService::class.java).getUnReadCount(UserManager.instance().uid,
            CountCallback { count -> view?.updateImUnReadNum(count) })
    }


    override fun onConversationDelete(list: List<Conversation>) {
        Log.i("MainPresenter", "onConversationDelete")
        IMCore.instance.getService(ConversationService::class.java).getUnReadCount(UserManager.instance().uid,
            CountCallback { count -> view?.updateImUnReadNum(count) })
    }

    /**
     * Adds the time since the last save before the app goes to the background.
     */
    override fun onBecameBackground() {
        handleDauUser()
    }

    override fun onBecameForeground() {
        // Setting isLaunch first makes this call add one second instead of the background gap.
        isLaunch = true
        handleDauUser()
    }

    class FavLanguageCallback : ResponseObserver<FavLanguage>() {
        override fun onSuccess(response: BaseResponse<FavLanguage>?) {
            val bean = response?.data
            // Only a non-empty default choice is stored; failures are ignored.
            if (!bean?.isDefaultCheck.isNullOrEmpty()) {
                AdInfo.instance.setFavLanguage(bean?.isDefaultCheck)
            }
        }

        override fun onFailure(e: Throwable?) {
        }
    }


    /**
     * Used where only sending the request matters.
     */
    class EmptyCallback : ResponseObserver<Any>() {
        override fun onSuccess(response: BaseResponse<Any>?) {
        }

        override fun onFailure(e: Throwable?) {
        }
    }

    //广播消息的回调
    class BroadcastCallback : ResponseObserver<BroadcastEntity>() {

        /**
         * The list is posted sticky so a subscriber that registers later still gets the latest
         * broadcasts.
         */
        override fun onSuccess(response: BaseResponse<BroadcastEntity>?) {
            response?.data?.list?.let{
                EventBus.getDefault().postSticky(it)
            }
        }

        override fun onFailure(e: Throwable?) {
        }
    }

    /**
     * Inner class because it reads the presenter's view.
     */
    inner class RecommendAnchorCallback : ResponseObserver<RecommendAnchorData>() {
        override fun onSuccess(response: BaseResponse<RecommendAnchorData>?) {
            // The dialog opens only for a successful response with a non-empty list, and the
            // anchor count is passed as a string.
            response?.takeIf { it.isSuccess }?.data?.list?.takeIf { it.isNotEmpty() }?.run {
                view?.onShowOtherGirlDialog("finsh_recommond", response?.data?.list, "${response?.data?.anchor_count}")
            }
        }

        override fun onFailure(e: Throwable?) {
        }
    }
}
