package com.cb.rtm

import android.content.Context
import android.util.Log
import app.rtm.RtmEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Owns the one RTM client of the app. init creates it for the Agora app id; the IM services log in
 * and send through [rtmClient], and every RtmEventListener in [listeners] hears the connection
 * changes and the peer messages it receives (on the RTM connection's thread).
 */
class RtmManager private constructor() {

    companion object {
        private const val TAG = "RtmManager"

        @get:JvmName("instance")
        val instance: RtmManager by lazy { RtmManager() }

        @JvmStatic
        fun getInstance(): RtmManager = instance
    }

    var rtmClient: RtmClient? = null
        private set

    val client: RtmClient?
        get() = rtmClient

    val sendOptions = SendMessageOptions()

    val listeners = CopyOnWriteArrayList<RtmEventListener>()

    @Volatile
    var isInitialized = false
        private set

    @Synchronized
    fun init(context: Context, appId: String?) {
        if (isInitialized) return
        rtmClient = RtmClient.createInstance(context, appId, clientListener)
        isInitialized = true
        log("init appId:$appId")
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    private val clientListener = object : RtmClientListener {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            log("onConnectionStateChanged state:$state reason:$reason")
            when (state) {
                RtmClient.CONNECTION_STATE_CONNECTED -> listeners.forEach { it.onConnected() }
                RtmClient.CONNECTION_STATE_DISCONNECTED, RtmClient.CONNECTION_STATE_ABORTED ->
                    listeners.forEach { it.onDisconnected() }
            }
        }

        override fun onMessageReceived(message: RtmMessage, peerId: String?) {
            listeners.forEach { it.onMessageReceived(message) }
        }

        override fun onTokenExpired() {
            listeners.forEach { it.onTokenExpired() }
        }
    }
}
