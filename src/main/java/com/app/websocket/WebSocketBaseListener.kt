/*
 * Decodes binary protobuf frames from the socket and routes each one by its pnValue: heartbeat and
 * app-state replies reach WebscoketManager on the main thread, a login reply marks the session
 * logged in and starts the heartbeat and app-state sends, push messages are parsed as JSON for
 * listeners or analytics, and error replies become EventBus codes. Opening the socket marks the
 * manager connected and sends the login, so the flow runs open, login, login reply, then heartbeat
 * and app state. Closure, failure and unhandled codes go to the subclass through notifyClosed and
 * handleUnknownCode.
 */
package com.app.websocket

import android.util.Log

import com.net.httpworker.repository.ReportRepo

import com.cb.report.AnalyticsReporter

import event.EventMessage

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import toheart.pb.Basic.AppShowStateResponse
import toheart.pb.Basic.ErrorResponse
import toheart.pb.Basic.HeartBeatResponse
import toheart.pb.Basic.LoginResponse
import toheart.pb.Basic.Message
import toheart.pb.Basic.PushMessage

abstract class WebSocketBaseListener : WebSocketListener() {

    /**
     * Reports closure with needReconnect false, unlike onClosed below, which passes true.
     */
    final override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Log.i("WebSocketManager", "onFailure code :" + t.hashCode())
        Log.i("WebSocketManager", "onFailure message :" + t.message)
        notifyClosed(webSocket, false)
    }

    /**
     * Only binary frames carry protocol data, and an exception from parseFrom is not caught here.
     * The opt-in covers GlobalScope, whose coroutines are not tied to any lifecycle.
     */
    @OptIn(DelicateCoroutinesApi::class)
    final override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        val messageIn = Message.parseFrom(bytes.toByteArray())
        Log.i("WebSocketManager", "onMessage:" + messageIn.pnValue)
        when (messageIn.pnValue) {
            1000 -> {
                val response = messageIn.msg.unpack(HeartBeatResponse::class.java)
                Log.i("WebSocketManager", "onHeartSuccess")
                // The launch does not wait, so onHeartSuccess runs on the main thread after this
                // callback returns.
                GlobalScope.launch(Dispatchers.Main) { WebscoketManager.onHeartSuccess() }
            }

            1001 -> {
                val response = messageIn.msg.unpack(LoginResponse::class.java)
                Log.i("WebSocketManager", "onLoginSuccess")
                // onOpen takes the same lock, so the loggedIn update and the two sends that follow
                // cannot interleave with the connect-and-login step.
                synchronized(WebscoketManager.lock) {
                    WebscoketManager.apply {
                        loggedIn = true
                        sendHeartBeat()
                        sendAppState()
                    }
                }
            }

            1002 -> {
                val response = messageIn.msg.unpack(AppShowStateResponse::class.java)
                Log.i("WebSocketManager", "onAppStateSuccess")
                GlobalScope.launch(Dispatchers.Main) { WebscoketManager.onAppStateSuccess() }
            }

            1003 -> {
                val pushMessage = messageIn.msg.unpack(PushMessage::class.java)
                // The cast throws ClassCastException if the concrete listener is any subclass
                // other than WebscoketManager.
                val manager = this as WebscoketManager
                val msg = pushMessage.msg
                Log.i("WebSocketManager", "onPushDataSuccess:$msg")
                if (!msg.isNullOrEmpty()) {
                    val json = JSONObject(msg)
                    // optInt yields 0 when event_type is absent or not numeric, which matches no
                    // branch, so such a push is only logged; a missing or non-object data passes
                    // null to listeners.
                    val eventType = json.optInt("event_type")
                    val data = json.optJSONObject("data")
                    when (eventType) {
                        1000 -> manager.notifyListeners(true, data?.toString())

                        1001 -> manager.notifyListeners(false, data?.toString())

                        2003 -> {
                            val dataText = data?.toString()
                            // Iterating under the collection's own monitor stops registrations
                            // that also lock it from changing the list mid-loop. The safe call
                            // skips null entries.
                            synchronized(WebscoketManager.pushListeners) {
                                for (listener in WebscoketManager.pushListeners) {
                                    listener?.onEventType2003(dataText)
                                }
                            }
                        }

                        2005 -> {
                            val dataText = data?.toString()
                            synchronized(WebscoketManager.pushListeners) {
                                for (listener in WebscoketManager.pushListeners) {
                                    listener?.onEventType2005(dataText)
                                }
                            }
                        }

                        5001 -> try {
                            // data is read back as text and parsed again. If it is missing or not
                            // an object, the JSONException is caught below and nothing is
                            // reported.
                            val troasDataJson = JSONObject(json.optString("data"))
                            val keys = troasDataJson.keys()
                            val params = LinkedHashMap<String, Any>()
                            // optInt gives 0 when fb_troas_id is missing, and the loop still
                            // copies the id into params with every other key.
                            val troasId = troasDataJson.optInt("fb_troas_id")
                            while (keys.hasNext()) {
                                val key = keys.next()
                                params[key] = troasDataJson.get(key)
                            }
                            AnalyticsReporter.logEvent("purchase_sev", params)
                            ReportRepo.reportFbTroas(troasId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            0 -> {
                val response = messageIn.msg.unpack(ErrorResponse::class.java)
                // Codes 1 and 3 share one branch: with code 3, isExpire is true and 5202 is
                // posted; with code 1, it is false and 5201 is posted.
                when (response.errorCodeValue) {
                    1, 3 -> {
                        val isExpire = response.errorCodeValue == 3
                        Log.i("WebSocketManager", "onTokenErrorOrExpire:$isExpire")
                        val message = EventMessage()
                        message.code = if (isExpire) 5202 else 5201
                        EventBus.getDefault().post(message)
                    }

                    4 -> {
                        Log.i("WebSocketManager", "DeviceConflict")
                        val message = EventMessage()
                        message.code = 5203
                        EventBus.getDefault().post(message)
                    }

                    else -> handleUnknownCode(webSocket, response.errorCodeValue)
                }
            }

            else -> handleUnknownCode(webSocket, messageIn.pnValue)
        }
    }


    /**
     * Receives both unhandled pnValue numbers and unhandled ErrorResponse codes, with nothing to
     * tell which kind it is.
     */
    abstract fun handleUnknownCode(webSocket: WebSocket, pnValue: Int)

    abstract fun notifyClosed(webSocket: WebSocket, needReconnect: Boolean)

    /**
     * Text frames are ignored, and final keeps subclasses from handling them.
     */
    final override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
    }


    final override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        synchronized(WebscoketManager.lock) {
            WebscoketManager.apply {
                connected = true
                sendLogin()
            }
        }
    }

    final override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
    }

    final override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        notifyClosed(webSocket, true)
    }
}
