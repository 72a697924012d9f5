// Stands in for the app's backend side of RTM (stubs/server): relays the RTM replacement's frames between connected clients on /rtm.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The backend end of the io.agora.rtm stand-in (stubs/sdk): JSON text frames, each request with a
 * "seq" answered by one {"type":"ack","seq","ok"[,"code","reason"]}. Users log in with the token of
 * /v1/token/rtm. Anchors are not connected clients: what users send them is kept in their inbox,
 * and tests speak for them through {@link #sendFromAnchor}, {@link #inviteFromAnchor} and
 * {@link #answerInvite}. Peer messages for an offline user are kept until the user logs in when the
 * sender asked for offline delivery (an anchor's always are).
 */
public final class RtmRelay {

    /** A call invitation between caller and callee; state "sent", "accepted", "refused" or "canceled". */
    public static final class Invite {
        public final String id, caller, callee, channel, content;
        public String state = "sent", response = "";

        Invite(String id, String caller, String callee, String channel, String content) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.channel = channel;
            this.content = content;
        }
    }

    private final Backend backend;
    private final List<StubServer.Call> log;
    private final Map<String, WebSocket> online = new HashMap<>();
    private final Map<String, List<JsonObject>> offline = new HashMap<>();
    private final Map<String, List<JsonObject>> inbox = new HashMap<>();
    private final Map<String, Set<String>> channels = new HashMap<>();
    private final Map<String, Invite> invites = new HashMap<>();

    RtmRelay(Backend backend, List<StubServer.Call> log) {
        this.backend = backend;
        this.log = log;
    }

    WebSocketListener connection() {
        return new WebSocketListener() {
            String uid;

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                JsonObject logged = frame.deepCopy();
                logged.addProperty("from", uid);
                log.add(new StubServer.Call("RTM", "/rtm/" + Backend.str(frame, "type"), logged, ""));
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
    private synchronized String onFrame(WebSocket socket, String uid, JsonObject f) {
        String type = Backend.str(f, "type");
        int seq = Backend.integer(f, "seq", 0);
        if (type.equals("login")) {
            String id = Backend.str(f, "uid");
            Backend.User user;
            synchronized (backend) {
                user = backend.user(Backend.integer(f, "uid", -1));
            }
            if (user == null || user.rtmToken == null || !user.rtmToken.equals(Backend.str(f, "token"))) {
                socket.send(nack(seq, 5, "invalid token").toString());
                return uid;
            }
            WebSocket old = online.put(id, socket);
            if (old != null && old != socket) {
                old.close(1000, "logged in elsewhere");
            }
            socket.send(ack(seq).toString());
            for (JsonObject kept : offline.getOrDefault(id, new ArrayList<>())) {
                socket.send(kept.toString());
            }
            offline.remove(id);
            return id;
        }
        if (uid == null) {
            socket.send(nack(seq, 101, "not logged in").toString());
            return null;
        }
        String channel = Backend.str(f, "channel");
        Invite invite = invites.get(Backend.str(f, "invitation_id"));
        switch (type) {
            case "logout":
                socket.send(ack(seq).toString());
                drop(uid, socket);
                socket.close(1000, "logout");
                return null;
            case "peer_message": {
                JsonObject ack = ack(seq);
                ack.addProperty("state", deliver(uid, Backend.str(f, "to"), Backend.str(f, "text"), f.has("offline") && f.get("offline").getAsBoolean()));
                socket.send(ack.toString());
                break;
            }
            case "channel_join":
                channels.computeIfAbsent(channel, k -> new HashSet<>()).add(uid);
                socket.send(ack(seq).toString());
                break;
            case "channel_leave":
                channels.getOrDefault(channel, new HashSet<>()).remove(uid);
                socket.send(ack(seq).toString());
                break;
            case "channel_message":
                for (String member : channels.getOrDefault(channel, new HashSet<>())) {
                    if (!member.equals(uid) && online.containsKey(member)) {
                        online.get(member).send(event("channel_message", "channel", channel, "from", uid, "text", Backend.str(f, "text")).toString());
                    }
                }
                socket.send(ack(seq).toString());
                break;
            case "invite_send": {
                Invite sent = new Invite(Backend.str(f, "invitation_id"), uid, Backend.str(f, "callee"), channel, Backend.str(f, "content"));
                invites.put(sent.id, sent);
                socket.send(ack(seq).toString());
                invite(sent);
                break;
            }
            case "invite_cancel":
            case "invite_accept":
            case "invite_refuse":
                if (invite == null) {
                    socket.send(nack(seq, 2, "no such invitation").toString());
                    break;
                }
                socket.send(ack(seq).toString());
                if (type.equals("invite_cancel")) {
                    invite.state = "canceled";
                    push(invite.callee, event("remote_invite_canceled", "invitation_id", invite.id));
                } else {
                    answer(invite, type.equals("invite_accept"), Backend.str(f, "response"));
                }
                break;
            default:
                socket.send(nack(seq, 2, "unknown frame type " + type).toString());
        }
        return uid;
    }

    /** A peer message from one id to another: "delivered", "cached" (kept for the next login) or "offline". */
    private String deliver(String from, String to, String text, boolean keep) {
        JsonObject frame = event("peer_message", "from", from, "text", text);
        if (isAnchor(to)) {
            inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
            return "delivered";
        }
        WebSocket socket = online.get(to);
        if (socket != null && socket.send(frame.toString())) {
            return "delivered";
        }
        if (keep) {
            offline.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
            return "cached";
        }
        return "offline";
    }

    /** Rings the callee, and tells the caller whether it rings (or that the callee is offline, code 1). */
    private void invite(Invite i) {
        if (isAnchor(i.callee) || online.containsKey(i.callee)) {
            push(i.callee, event("remote_invite", "invitation_id", i.id, "caller", i.caller, "channel", i.channel, "content", i.content));
            push(i.caller, event("local_invite_received", "invitation_id", i.id));
        } else {
            i.state = "failed";
            push(i.caller, event("local_invite_failure", "invitation_id", i.id, "code", 1));
        }
    }

    private void answer(Invite i, boolean accept, String response) {
        i.state = accept ? "accepted" : "refused";
        i.response = response;
        push(i.caller, event(accept ? "local_invite_accepted" : "local_invite_refused", "invitation_id", i.id, "response", response));
    }

    /** Sends an event to a connected client; events for anchors and offline users are dropped (anchors' land in their inbox). */
    private void push(String to, JsonObject event) {
        WebSocket socket = online.get(to);
        if (socket != null) {
            socket.send(event.toString());
        } else if (isAnchor(to)) {
            inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(event);
        }
    }

    private boolean isAnchor(String id) {
        try {
            return backend.isAnchor(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private synchronized void drop(String uid, WebSocket socket) {
        if (uid != null && online.get(uid) == socket) {
            online.remove(uid);
            for (Set<String> members : channels.values()) {
                members.remove(uid);
            }
        }
    }

    private static JsonObject ack(int seq) {
        return event("ack", "seq", seq, "ok", true);
    }

    private static JsonObject nack(int seq, int code, String reason) {
        return event("ack", "seq", seq, "ok", false, "code", code, "reason", reason);
    }

    private static JsonObject event(String type, Object... kv) {
        Object[] all = new Object[kv.length + 2];
        all[0] = "type";
        all[1] = type;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return Backend.GSON.toJsonTree(Backend.map(all)).getAsJsonObject();
    }

    // ---- what tests do in an anchor's place ----

    /** A message from an anchor to a user: delivered now if the user is logged in to RTM, else kept for the next login. */
    public synchronized boolean sendFromAnchor(int anchorId, int userId, String text) {
        return deliver(String.valueOf(anchorId), String.valueOf(userId), text, true).equals("delivered");
    }

    /** What users sent to an anchor (peer_message frames with "from" and "text", and invitation events). */
    public synchronized List<JsonObject> inbox(int anchorId) {
        return new ArrayList<>(inbox.getOrDefault(String.valueOf(anchorId), new ArrayList<>()));
    }

    /** An anchor calls a logged-in user; returns the invitation id. */
    public synchronized String inviteFromAnchor(int anchorId, int userId, String channel, String content) {
        Invite i = new Invite(UUID.randomUUID().toString(), String.valueOf(anchorId), String.valueOf(userId), channel, content);
        invites.put(i.id, i);
        invite(i);
        return i.id;
    }

    /** An anchor accepts or refuses a user's call invitation. */
    public synchronized void answerInvite(String invitationId, boolean accept, String response) {
        answer(invites.get(invitationId), accept, response);
    }

    /** Every invitation so far, by id. */
    public synchronized Map<String, Invite> invites() {
        return new HashMap<>(invites);
    }

    public synchronized boolean isOnline(int userId) {
        return online.containsKey(String.valueOf(userId));
    }
}
