/*
 * Keeps one OkHttp WebSocket to a server and sends protobuf login, heartbeat and app-visibility
 * messages over it, each wrapped in a Basic.Message with a PbNum and a packed Any. Each send and
 * the connect path check enabled and connected under the shared lock; a heartbeat or app-state
 * send made before loggedIn is true sends a login instead. onHeartSuccess and onAppStateSuccess
 * schedule the next heartbeat or app-state send three seconds later. notifyClosed clears both
 * flags and, three seconds later, reconnects to the previous socket's URL if enabled is still true
 * and connected is still false.
 */
package com.app.websocket

import app.action.ActivityHolder
import android.util.Log
import com.cb.router.provider.CallingServiceProvider
import com.google.protobuf.Any
import app.notice.MessageView
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import toheart.pb.Basic

object WebscoketManager : WebSocketBaseListener(), ActivityHolder.VisibilityListener {

    var socket: WebSocket? = null

    @Volatile
    var enabled = false

    //是否与服务器连接
    @Volatile
    var connected = false

    //是否登入成功
    @Volatile
    var loggedIn = false
    private val gson: Gson by lazy { Gson() }

    /**
     * Guards enabled, connected, loggedIn and socket across connect, the sends and close handling;
     * the listeners set uses its own monitor instead.
     */
    val lock = Object()

    val listeners: HashSet<MessageView> = HashSet()

    val pushListeners: HashSet<PushListener?> = HashSet()

    var client: OkHttpClient? = null

    override fun onBecameForeground() {
    }

    override fun onBecameBackground() {
    }

    init {
        // Pinging every 10 seconds lets OkHttp notice a silent connection and fail the socket
        // instead of waiting forever.
        client = OkHttpClient.Builder()
            .pingInterval(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .callTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun onHeartSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            // The wait happens on Main, then the send moves to an IO thread because it blocks on
            // the lock and writes to the socket.
            delay(3000)
            withContext(Dispatchers.IO) {
                this@WebscoketManager.sendHeartBeat()
            }
        }
    }

    fun onAppStateSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            withContext(Dispatchers.IO) {
                this@WebscoketManager.sendAppState()
            }
        }
    }

    override fun handleUnknownCode(webSocket: WebSocket, code: Int) {
        Log.i("WebSocketManager", "onParseError:$code")
    }

    override fun notifyClosed(webSocket: WebSocket, failed: Boolean) {
        Log.i("WebSocketManager", "onConnectionCloseOrFailure:$failed")
        //更新状态
        synchronized(lock) {
            loggedIn = false
            connected = false
            // This coroutine starts while the lock is held but only runs after 3000 ms and takes
            // the lock again, so it sees current flags and skips the retry if enabled was cleared
            // or connected became true meanwhile.
            GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                withContext(Dispatchers.IO) {
                    synchronized(lock) {
                        if (enabled && !connected) {
                            // Reuses the URL of the socket that just closed; with no socket the
                            // URL is null, connect returns at once and retries stop.
                            connect(socket?.request()?.url?.toString())
                            Log.i("WebSocketManager", "reConnection:${socket?.request()?.url}")
                        }
                    }
                }
            }
        }
    }

    fun sendAppState() {
        synchronized(lock) {
            if (enabled && connected) {
                if (loggedIn) {
                    val visible: Basic.AppShowState = if (ActivityHolder.instance.isInBackground) {
                        Basic.AppShowState.OnBackground
                    } else {
                        Basic.AppShowState.OnForeground
                    }
                    val request =
                        Basic.AppShowStateRequest.newBuilder().setAppShowState(visible).build()
                    val message = Basic.Message.newBuilder().setPn(Basic.PbNum.AppState)
                        .setMsg(Any.pack(request)).build()
                    socket?.send(ByteString.of(*message.toByteArray()))
                } else {
                    sendLogin()
                }
            }
        }
    }


    fun connect(url: String?) {
        // A null or empty URL leaves all state untouched, so no socket is opened.
        if (url == null || url.isEmpty()) {
            return
        }
        synchronized(lock) {
            // Skips opening a socket while disabled or while already connected.
            if (enabled && !connected) {
                val request = Request.Builder()
                    .url(url)
                    .build()
                // This object is passed as the listener, so the socket's callbacks come back to
                // it.
                socket = client?.newWebSocket(request, this)
                Log.i("WebSocketManager", "connection:${socket?.request()?.url}")
            }
        }
    }

    fun notifyListeners(isSuccess: Boolean, message: String?) {
        val array = listeners
        // Iteration holds the set's own monitor, so code that adds or removes listeners must lock
        // the same set to avoid concurrent modification.
        synchronized(listeners) {
            for (l in array) {
                if (isSuccess) {
                    l?.showInfo(message)
                } else {
                    l?.showWarning(message)
                }
            }
        }
    }


    fun sendLogin() {
        synchronized(lock) {
            if (enabled && connected) {
                // The token is read from the current user at send time, so a changed user is
                // picked up on the next login.
                val token = UserManager.currentUser().token
                val request = Basic.LoginRequest.newBuilder().setToken(token).build()
                val message = Basic.Message.newBuilder().setPn(Basic.PbNum.Login)
                    .setMsg(Any.pack(request)).build()
                socket?.send(ByteString.of(*message.toByteArray()))
            }
        }
    }

    fun sendHeartBeat() {
        synchronized(lock) {
            if (enabled && connected) {
                if (loggedIn) {
                    val calling: Basic.CallingStatus =
                        if (CallingServiceProvider.isCalling()) {
                            Basic.CallingStatus.Busy
                        } else {
                            Basic.CallingStatus.Free
                        }
                    val request =
                        Basic.HeartBeatRequest.newBuilder().setCallingStatus(calling).build()
                    val message = Basic.Message.newBuilder().setPn(Basic.PbNum.HeartBeat)
                        .setMsg(Any.pack(request)).build()
                    socket?.send(ByteString.of(*message.toByteArray()))
                } else {
                    // Until login succeeds, each heartbeat attempt becomes a login attempt, so the
                    // heartbeat loop also retries login.
                    sendLogin()
                }
            }
        }
    }
}
