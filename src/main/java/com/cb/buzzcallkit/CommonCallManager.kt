package com.cb.buzzcallkit

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.action.ActivityHolder
import app.action.AppContext
import app.model.CallRecord2
import appinfo.AppInfo
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzcallkit.ui.VideoFinishActivity
import com.cb.call.CallManager
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue

/**
 * The app's call manager: CallManager's call logic with the screens of the call module. It opens
 * the call screen (or a notification while the app is in the background), shows the summary after
 * a call, and shows the store dialog the server's error code asks for (CallActionListener), with
 * the pay source the call passes. CallModuleAppInitailizer wires it to RTM, RTC and the websocket.
 */
class CommonCallManager private constructor() : CallManager() {

    /**
     * CallModuleAppInitailizer's name for callState: -1 until it has wired this manager up, then 0
     * (idle), the state a strategy message needs to ring.
     */
    var initState: Int
        get() = callState
        set(value) {
            callState = value
        }

    companion object {
        private val manager by lazy { CommonCallManager() }

        @JvmStatic
        fun getInstance(): CommonCallManager = manager
    }

    private fun onUi(action: () -> Unit) {
        ThreadPool.runOnUiThread(Runnable { action() })
    }

    private fun toast(textRes: Int) {
        onUi { Toast.makeText(mContext, textRes, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Shows a store dialog over the current screen, after naming the purchase's source (event) and
     * the anchor called. Closing the dialog without buying ends a call whose invitation never went
     * out (the server refused the invite); a running call goes on.
     */
    private fun payDialog(event: String?, show: (Activity, IStoreCallback) -> Unit) {
        onUi {
            val activity = ActivityHolder.currentActivity() ?: return@onUi
            if (event != null) {
                val payEvent = payEventValue
                payEvent.order_source = event
                payEvent.anchor_id = getOppositeId() ?: ""
                payEventValue = payEvent
            }
            show(activity, object : IStoreCallback {
                override fun goCharge(product: Product) {
                }

                override fun closeDialog() {
                    if (callState == 1 && callInfo?.localInvitation == null) {
                        finishCall("关闭充值弹窗", false)
                    }
                }
            })
        }
    }

    /** 8201: the cards ran out. */
    override fun showCallHangUp() {
        payDialog(null) { activity, callback -> StoreServiceProvider.showInsufficientBalanceDialog(activity, false, callback) }
    }

    /** 8301: the new-user gift. */
    override fun showCallFailure(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showNewUserDialog(activity, 2, callback) }
    }

    /** 8001: VIP needed. */
    override fun showCalleeInfo(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showVipChargeDialog(activity, 2, callback) }
    }

    /** 8501: diamonds for watching an ad. */
    override fun showRemoteAvatar(showMsg: String) {
        payDialog(showMsg) { activity, _ -> SignServiceProvider.showViewAdCoinDialog(activity, null) }
    }

    /** 8402: the diamond offer. */
    override fun showCallTip(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showDiamondWillingDialog(activity, 2, callback) }
    }

    /** 8401: the VIP offer. */
    override fun showNetworkTip(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showVipWillingDialog(activity, 2, callback) }
    }

    /** 8203, 8204, 8205, with the code. */
    override fun showOutgoingCall(showMsg: String) {
        payDialog(null) { activity, _ -> StoreServiceProvider.showPayInsufficientDialog(activity, showMsg) }
    }

    /** 8101, and the balance running short during a call: diamonds needed. */
    override fun showDeductionTip(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showCoinChargeDialog(activity, 2, callback) }
    }

    /** 8002: the first-charge VIP offer. */
    override fun showCallReject(showMsg: String) {
        payDialog(showMsg) { activity, callback -> StoreServiceProvider.showFirstChargeVipDialog(activity, 2, callback) }
    }

    /** 8202: the cards ran out, with the watch-an-ad choice. */
    override fun showCallStatus(showMsg: String) {
        payDialog(null) { activity, callback -> StoreServiceProvider.showInsufficientBalanceDialog(activity, true, callback) }
    }

    /** 8502: VIP for watching an ad. */
    override fun showCallFailureMessage(showMsg: String) {
        payDialog(showMsg) { activity, _ -> SignServiceProvider.showViewAdVipDialog(activity, null) }
    }

    /** A call starting, and 8003 (a chat limit, nothing to buy for a call): the call buttons work again. */
    override fun resetCallUi() {
        onUi { callView?.aboutCallBtn(true) }
    }

    /** Nothing reports a remote rejection this way; refusals arrive as onLocalCallRejected. */
    override fun onRemoteRejectAbstract() {
    }

    /** A call that ran: the summary with its duration, charge and rating. */
    override fun releaseCallInfo(info: CallRecord2?) {
        info ?: return
        val type = if (info.isRealCall) VideoFinishActivity.TYPE_NORMAL else VideoFinishActivity.TYPE_FAKE
        val channel = info.channel
        val peer = getOppositeId()
        val duration = info.heartbeatTime
        val isCaller = isOutgoingCall()
        onUi {
            val activity = ActivityHolder.currentActivity() ?: return@onUi
            VideoFinishActivity.start(activity, channel, peer, type, duration, isCaller)
        }
    }

    override fun onCallCancelled() {
        toast(R.string.call_cancelled)
    }

    override fun onCallerError() {
        toast(R.string.call_not_connected)
    }

    override fun onCallRefused() {
        toast(R.string.call_refused)
    }

    /** A call screen still open after its call ended closes. */
    override fun resetCallPage() {
        onUi {
            val activity = ActivityHolder.currentActivity()
            if (activity is CallActivity && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /** The call notification carries the peer's numeric id as its id. */
    override fun clearCallNotification(uid: String?) {
        if (uid.isNullOrEmpty() || !TextUtils.isDigitsOnly(uid)) return
        NotificationManagerCompat.from(AppContext.instance).cancel(uid.toInt())
    }

    override fun hideLoading() {
        onUi { loading.LoadingHelper.hideLoading() }
    }

    /** Nothing else holds an incoming call back. */
    override fun hasPendingCall(): Boolean {
        return false
    }

    /**
     * The app is in the background: a call notification (channel "call", with its sound) that
     * opens the call screen over the main screen.
     */
    override fun prepareCallScreen() {
        val uid = getOppositeId()
        val text = AppContext.instance.getString(if (isOutgoingCall()) R.string.calling else R.string.receive_call)
        onUi {
            val context = AppContext.instance
            val soundUri = CallNotificationUtils.instance.soundUri
            val main = Intent("com.cb.homeui.main").setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val call = Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            val notification = NotificationCompat.Builder(context, "call")
                .setSmallIcon(AppInfo.getNotificationIcon())
                .setContentTitle(AppInfo.getNotificationTitle())
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivities(context, 1001, arrayOf(main, call), flags))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .build()
            if (!uid.isNullOrEmpty() && TextUtils.isDigitsOnly(uid)) {
                NotificationManagerCompat.from(context).notify(uid.toInt(), notification)
            } else {
                Log.i(CallNotificationUtils.instance.tag, "通知发送失败:$uid")
            }
        }
    }

    /** The ringing page of an open call screen; a screen opened later shows it itself. */
    override fun showIncomingCall() {
        onUi { (callView as? CallActivity)?.showMakeCall() }
    }

    override fun openCallScreen(uid: String?) {
        onUi {
            val context = AppContext.instance
            context.startActivity(Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
