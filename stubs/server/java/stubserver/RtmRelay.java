// Stands in for the app's backend side of RTM (stubs/server): relays the RTM replacement's frames between connected clients on /rtm.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Connected clients by user id, and frames kept for users who are offline.
 * PROVISIONAL frame set until /work/notes/rtm-protocol.md exists (see {@link #onFrame}).
 */
public final class RtmRelay {

    private final Backend backend;
    private final List<StubServer.Call> log;
    private final Map<String, WebSocket> online = new HashMap<>();
    private final Map<String, List<String>> offline = new HashMap<>();

    RtmRelay(Backend backend, List<StubServer.Call> log) {
        this.backend = backend;
        this.log = log;
    }

    WebSocketListener connection(HttpUrl url) {
        return new WebSocketListener() {
            String uid;

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                log.add(new StubServer.Call("RTM", "/rtm", frame, uid == null ? "" : uid));
                uid = onFrame(socket, uid, frame);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(uid, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                drop(uid, socket);
            }
        };
    }

    /** Handles one frame of a client logged in as uid (null before login); returns the uid afterwards. */
    private String onFrame(WebSocket socket, String uid, JsonObject frame) {
        // HOOK: the frame set of /work/notes/rtm-protocol.md goes here.
        return uid;
    }

    private synchronized void drop(String uid, WebSocket socket) {
        if (uid != null && online.get(uid) == socket) {
            online.remove(uid);
        }
    }

    /** Sends a frame to uid now, or keeps it until uid logs in. */
    synchronized boolean send(String uid, String frame) {
        WebSocket socket = online.get(uid);
        if (socket != null && socket.send(frame)) {
            return true;
        }
        offline.computeIfAbsent(uid, k -> new ArrayList<>()).add(frame);
        return false;
    }

    public synchronized boolean isOnline(String uid) {
        return online.containsKey(uid);
    }
}
