/*
 * Connects the RTM SDK's call manager to an app-level RtmCallEventHandler and offers cancelling an
 * outgoing invitation. The call manager is looked up anew from RtmManager's client on every
 * access, so it is null until that client exists. cancelLocalInvitation first tries to register
 * the event listener, then hands the unwrapped invitation to the SDK. The SDK's result comes back
 * through CancelLocalInvitationCallback to the caller's InvitationCallback. The listener wraps
 * each SDK invitation and forwards it to whichever handler is set when the event arrives.
 */
package com.cb.rtm.im.call

import android.util.Log
import callsignal.InvitationCallback
import callsignal.LocalInvitationWrapper
import callsignal.RemoteInvitationHolder
import callsignal.RtmCallEventHandler
import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmCallManager

class RtmCallSignalManager {

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls share one instance.
         */
        val instance by lazy {
            RtmCallSignalManager()
        }
    }

    /**
     * Read at each event rather than captured, so it can be replaced or cleared after
     * registration; events that arrive while it is null are dropped.
     */
    var callEventHandler: RtmCallEventHandler? = null
    /**
     * Becomes true only once a call manager was found; while the client is missing it stays false,
     * so a later addEventListener call retries.
     */
    var listenerAdded = false

    fun cancelLocalInvitation(
        localInvitationWrapper: LocalInvitationWrapper?,
        callback: InvitationCallback?
    ) {
        Log.i("RtmCallSignalManager", "cancelLocalInvitation:$callManager")
        addEventListener()
        // With no call manager this line does nothing, and the callback is never invoked.
        callManager?.cancelLocalInvitation(localInvitationWrapper?.localInvitation, CancelLocalInvitationCallback(callback))
    }

    // Registers the call event listener once and forwards every event to the current handler
    fun addEventListener() {
        Log.i("RtmCallSignalManager", "addEventListener:$callManager")
        Log.i("RtmCallSignalManager", "addEventListener isAddEventListener :$listenerAdded")
        if (listenerAdded) return
        val callManager = callManager ?: return
        // Set before registering, so a second call returns early at the flag check.
        listenerAdded = true
        callManager.setEventListener(object : RtmCallEventListener{
            override fun onLocalInvitationReceivedByPeer(local: LocalInvitation?) {
                callEventHandler?.onLocalInvitationReceivedByPeer(LocalInvitationWrapper(local))
            }

            override fun onLocalInvitationAccepted(local: LocalInvitation?, response: String?) {
                callEventHandler?.onLocalInvitationAccepted(LocalInvitationWrapper(local))
            }

            override fun onLocalInvitationRefused(local: LocalInvitation?, response: String?) {
                callEventHandler?.onLocalInvitationRefused(LocalInvitationWrapper(local))
            }

            override fun onLocalInvitationCanceled(local: LocalInvitation?) {
                callEventHandler?.onLocalInvitationCanceled(LocalInvitationWrapper(local))
            }

            // Only the wrapped invitation is forwarded; the error code does not reach the handler,
            // and the accept and refuse callbacks likewise drop their response strings.
            override fun onLocalInvitationFailure(local: LocalInvitation?, errorCode: Int) {
                callEventHandler?.onLocalInvitationFailure(LocalInvitationWrapper(local))
            }

            override fun onRemoteInvitationReceived(remote: RemoteInvitation?) {
                callEventHandler?.onRemoteInvitationReceived(RemoteInvitationHolder(remote))
            }

            override fun onRemoteInvitationAccepted(remote: RemoteInvitation?) {
                callEventHandler?.onRemoteInvitationAccepted(RemoteInvitationHolder(remote))
            }

            override fun onRemoteInvitationRefused(remote: RemoteInvitation?) {
                callEventHandler?.onRemoteInvitationRefused(RemoteInvitationHolder(remote))
            }

            override fun onRemoteInvitationCanceled(remote: RemoteInvitation?) {
                callEventHandler?.onRemoteInvitationCanceled(RemoteInvitationHolder(remote))
            }

            override fun onRemoteInvitationFailure(remote: RemoteInvitation?, errorCode: Int) {
                callEventHandler?.onRemoteInvitationFailure(RemoteInvitationHolder(remote))
            }
        })
    }

    /**
     * Not cached; each read follows RtmManager.instance to the current client, so it reflects a
     * client created or replaced later.
     */
    val callManager: RtmCallManager?
        get() {
            val rtmManager = RtmManager.instance
            val rtmClient = rtmManager.rtmClient
            return rtmClient?.rtmCallManager
        }

    class CancelLocalInvitationCallback(private val callback: InvitationCallback?) : ResultCallback<Void> {
        override fun onSuccess(responseInfo: Void?) {
            Log.i("RtmCallSignalManager", "cancelLocalInvitation:onSuccess")
            callback?.onSuccess()
        }

        /**
         * The caller receives only the description, which is null when errorInfo is null.
         */
        override fun onFailure(errorInfo: ErrorInfo?) {
            Log.e("RtmCallSignalManager", "cancelLocalInvitation:" + errorInfo?.errorDescription)
            if (callback != null) {
                errorInfo?.errorCode
                callback.onFailure(errorInfo?.errorDescription)
            }
        }
    }
}
