// Stand-in for the Agora RTM SDK (io.agora.rtm, not served). It carries login, peer messages,
// channel messages and call invitations as JSON text frames over one OkHttp WebSocket to the
// stand-in backend (stubs/server) at the URL in system property buzz.rtm_url (default
// ws://127.0.0.1:8080/rtm). Every request frame carries a "seq" that the backend answers with one
// {"type":"ack","seq":..,"ok":..} frame; everything else the backend sends is an event. The frames
// are described in the RTM protocol note of the project (rtm-protocol.md).
package io.agora.rtm;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_ABORTED = 5;

    public static final int CONNECTION_CHANGE_REASON_LOGIN = 1;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_FAILURE = 3;
    public static final int CONNECTION_CHANGE_REASON_INTERRUPTED = 5;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;

    /** The backend could not be reached, or the connection broke before the answer came. */
    public static final int ERR_CONNECTION = 1;
    /** A request named no invitation. */
    public static final int ERR_INVALID_ARGUMENT = 2;
    /** A peer message found its peer offline (and was not kept for it). */
    public static final int ERR_PEER_UNREACHABLE = 3;
    public static final int ERR_ALREADY_LOGGED_IN = 8;
    public static final int ERR_NOT_LOGGED_IN = 101;

    private static final String DEFAULT_URL = "ws://127.0.0.1:8080/rtm";

    private final OkHttpClient http = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private final RtmClientListener listener;
    private final Map<Integer, ResultCallback<JSONObject>> pending = new ConcurrentHashMap<>();
    final Map<String, RtmChannel> channels = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private volatile WebSocket socket;
    private volatile boolean loggedIn;
    private RtmCallManager callManager;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /** appId names the app at Agora; the stand-in backend serves one app, so it is not sent. */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        // Any appId, even null or empty, gives a client here, whereas Agora's createInstance
        // throws when it cannot initialize, as with an invalid app ID.
        return new RtmClient(listener);
    }

    public void login(String token, String userId, final ResultCallback<Void> callback) {
        if (socket != null) {
            fail(callback, ERR_ALREADY_LOGGED_IN, "already logged in");
            return;
        }
        listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
        String url = System.getProperty("buzz.rtm_url", DEFAULT_URL);
        final WebSocket ws = http.newWebSocket(new Request.Builder().url(url).build(), new Frames());
        socket = ws;
        // OkHttp queues frames sent before the handshake ends, so the login goes out at once.
        request(frame("login", "uid", userId, "token", token), new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject ack) {
                loggedIn = true;
                listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                ok(callback, null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (socket == ws) socket = null;
                ws.close(1000, "login failed");
                listener.onConnectionStateChanged(CONNECTION_STATE_ABORTED, CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
                if (callback != null) callback.onFailure(errorInfo);
            }
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        final WebSocket ws = socket;
        if (ws == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        request(frame("logout"), new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject ack) {
                closeSocket(ws);
                ok(callback, null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                closeSocket(ws);
                if (callback != null) callback.onFailure(errorInfo);
            }
        });
    }

    private void closeSocket(WebSocket ws) {
        if (socket != ws) return;
        socket = null;
        loggedIn = false;
        ws.close(1000, "logout");
        listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    /**
     * Succeeds once the backend has handed the message to the peer ("delivered") or kept it for
     * the peer's next login ("cached", only with options.enableOfflineMessaging); an offline peer
     * otherwise fails with ERR_PEER_UNREACHABLE.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, final ResultCallback<Void> callback) {
        if (!loggedIn) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        boolean offline = options != null && options.enableOfflineMessaging;
        request(frame("peer_message", "to", peerId, "text", message.getText(), "offline", offline), new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject ack) {
                // A message the backend keeps for an offline peer ("cached") counts as success
                // here; Agora's SDK reports that case through onFailure with
                // PEER_MESSAGE_ERR_CACHED_BY_SERVER.
                if ("offline".equals(ack.optString("state"))) {
                    fail(callback, ERR_PEER_UNREACHABLE, "peer offline");
                } else {
                    ok(callback, null);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (callback != null) callback.onFailure(errorInfo);
            }
        });
    }

    public synchronized RtmCallManager getRtmCallManager() {
        if (callManager == null) callManager = new RtmCallManager(this);
        return callManager;
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        // A channel ID used before replaces the earlier RtmChannel in channels, so channel
        // messages for that ID go only to the newest listener; Agora's createChannel instead
        // returns null when it cannot create the channel.
        channels.put(channelId, channel);
        return channel;
    }

    // ---- frames ----

    static JSONObject frame(String type, Object... keyValues) {
        JSONObject frame = new JSONObject();
        try {
            frame.put("type", type);
            for (int i = 0; i < keyValues.length; i += 2) {
                frame.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return frame;
    }

    /** Sends a request frame; callback gets the backend's ack (ok) or its code and reason. */
    void request(JSONObject frame, ResultCallback<JSONObject> callback) {
        WebSocket ws = socket;
        if (ws == null) {
            callback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        int s = seq.incrementAndGet();
        try {
            frame.put("seq", s);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        pending.put(s, callback);
        if (!ws.send(frame.toString()) && pending.remove(s) != null) {
            callback.onFailure(new ErrorInfo(ERR_CONNECTION, "connection closed"));
        }
    }

    static <T> void ok(ResultCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, description));
    }

    private void connectionLost(WebSocket ws, String reason) {
        if (socket != ws) return;
        socket = null;
        boolean wasLoggedIn = loggedIn;
        loggedIn = false;
        List<ResultCallback<JSONObject>> waiting = new ArrayList<>(pending.values());
        pending.clear();
        for (ResultCallback<JSONObject> callback : waiting) {
            callback.onFailure(new ErrorInfo(ERR_CONNECTION, reason));
        }
        if (wasLoggedIn) {
            // After a broken connection the stub reports DISCONNECTED and stays logged out,
            // opening no new socket, whereas Agora's SDK moves to a reconnecting state and
            // reconnects by itself; here the app must call login again.
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_INTERRUPTED);
        }
    }

    private class Frames extends WebSocketListener {
        @Override
        public void onMessage(WebSocket ws, String text) {
            JSONObject frame;
            try {
                frame = new JSONObject(text);
            } catch (JSONException e) {
                return;
            }
            String type = frame.optString("type");
            switch (type) {
                case "ack": {
                    ResultCallback<JSONObject> callback = pending.remove(frame.optInt("seq"));
                    if (callback == null) return;
                    if (frame.optBoolean("ok")) {
                        callback.onSuccess(frame);
                    } else {
                        callback.onFailure(new ErrorInfo(frame.optInt("code"), frame.optString("reason")));
                    }
                    break;
                }
                case "peer_message":
                    listener.onMessageReceived(new RtmMessage(frame.optString("text")), frame.optString("from"));
                    break;
                case "channel_message": {
                    RtmChannel channel = channels.get(frame.optString("channel"));
                    if (channel != null) channel.deliver(frame);
                    break;
                }
                case "token_expired":
                    listener.onTokenExpired();
                    break;
                default:
                    getRtmCallManager().onEvent(type, frame);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            connectionLost(ws, "closed by backend: " + code + " " + reason);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            connectionLost(ws, "closed: " + code);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            connectionLost(ws, String.valueOf(t));
        }
    }
}
