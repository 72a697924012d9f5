/*
 * Reacts to the result of an invitation signalling request by reading state. That field has to
 * hold the code of the pending action before the request is sent, so that the shared success or
 * failure callback knows which action finished. The initial value 5120 matches no branch, so a
 * result arriving before any action sets state is ignored. Both callbacks cast this to
 * CallManager, so they require the instance to be one.
 */
package app.call2

import android.util.Log
import com.cb.call.CallManager
import com.cb.call.R
import callsignal.InvitationCallback

/**
 * 音视频电话管理类 本地呼叫和远程播打 成功或者失败回调处理
 */
open class CallManagerBase : InvitationCallback {
    // 当前通话状态
    @JvmField
    var state: Int = 5120

    final override fun onInvitationSuccess() {
        val manager = this as CallManager
        // Only 5137 and 5171 react to success, and for the others success is silent.
        when (state) {
            // 发起呼叫
            5137 -> {
                Log.i("[ CallManager ]", "sendLocalInvitation success")
                manager.openToCallAct()
                manager.showIncomingCall()
            }

            // 接听来电
            5171 -> {
                Log.i("[ CallManager ]", "acceptRemoteInvitation success")
            }
        }
    }

    final override fun onInvitationFailure(errorInfo: String?) {
        val manager = this as CallManager
        // A failed outgoing invite ends the whole call through finishCall. Every other failing
        // action leaves the call open, shows the reason and calls aboutCallBtn(true).
        when (state) {
            // 发起呼叫
            5137 -> {
                manager.showToast(manager.mContext.getString(R.string.call_failure_reason, errorInfo))
                Log.i("[ CallManager ]", "sendLocalInvitation onFailure:$errorInfo")
                manager.finishCall("发送邀请信令失败", false)
            }

            // 接听来电
            5171 -> {
                manager.showToast(manager.mContext.getString(R.string.answer_failure_reason, errorInfo))
                Log.e("[ CallManager ]", "acceptRemoteInvitation onFailure:${errorInfo}")
                manager.callView?.aboutCallBtn(true)
            }

            // 拒绝来电
            5188 -> {
                manager.showToast(manager.mContext.getString(R.string.refuse_call_failure_reason, errorInfo))
                Log.e("[ CallManager ]", "refusedRemoteInvitation onFailure:${errorInfo}")
                manager.callView?.aboutCallBtn(true)
            }

            // 取消呼叫
            5154 -> {
                manager.showToast(manager.mContext.getString(R.string.cancel_call_failure_reason, errorInfo))
                Log.e("[ CallManager ]", "cancelLocalInvitation onFailure:${errorInfo}")
                manager.callView?.aboutCallBtn(true)
            }
        }
    }
}
