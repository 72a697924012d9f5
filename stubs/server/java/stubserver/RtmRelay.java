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
 * "seq" answered by one {"type":"ack","seq","ok"[,"code","reason"]}. Users log in with the token of /v1/token/rtm. Anchors are not connected clients: they
 * count as online when the seed says so, what reaches them is kept in their inbox, and tests speak
 * for them through {@link #sendFromAnchor}, {@link #inviteFromAnchor} and {@link #answerInvite}.
 * Peer messages for an offline user are kept until the user logs in when the sender asked for that
 * (the backend's own always are).
 */
public final class RtmRelay {

    /** A call invitation between caller and callee; state "sent" (pending), "accepted", "refused", "canceled" or "failed". */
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
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
                drop(uid, socket);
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
            String token = backend.rtmTokens.get(Backend.integer(f, "uid", -1));
            if (token == null || !token.equals(Backend.str(f, "token"))) {
                socket.send(nack(seq, 2, "invalid uid or token").toString());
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
        boolean member = channels.getOrDefault(channel, Set.of()).contains(uid);
        switch (type) {
            case "logout":
                socket.send(ack(seq).toString());
                drop(uid, socket);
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
                if (!member) {
                    socket.send(nack(seq, 5, "not in channel").toString());
                    break;
                }
                for (String other : channels.get(channel)) {
                    if (!other.equals(uid)) {
                        push(other, event("channel_message", "channel", channel, "from", uid, "text", Backend.str(f, "text")));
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
                if (invite == null || !invite.state.equals("sent") || !uid.equals(type.equals("invite_cancel") ? invite.caller : invite.callee)) {
                    socket.send(nack(seq, 6, "no such invitation").toString());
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
        if (isOnline(to) && push(to, frame)) {
            return "delivered";
        }
        if (keep) {
            offline.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
            return "cached";
        }
        return "offline";
    }

    /** Rings the callee, and tells the caller it rings, or that the callee is offline (code 4). */
    private void invite(Invite i) {
        if (isOnline(i.callee)) {
            push(i.callee, event("remote_invite", "invitation_id", i.id, "caller", i.caller, "channel", i.channel, "content", i.content));
            push(i.caller, event("local_invite_received", "invitation_id", i.id));
        } else {
            i.state = "failed";
            push(i.caller, event("local_invite_failure", "invitation_id", i.id, "code", 4));
        }
    }

    private void answer(Invite i, boolean accept, String response) {
        i.state = accept ? "accepted" : "refused";
        i.response = response;
        push(i.caller, event(accept ? "local_invite_accepted" : "local_invite_refused", "invitation_id", i.id, "response", response));
    }

    /** Sends an event to a connected user, or into an anchor's inbox; false when it reached neither. */
    private boolean push(String to, JsonObject event) {
        WebSocket socket = online.get(to);
        if (socket != null) {
            return socket.send(event.toString());
        }
        if (anchor(to) != null) {
            return inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(event);
        }
        return false;
    }

    /** A connected user, or an anchor the seed has online. */
    private boolean isOnline(String id) {
        Boolean anchor = anchor(id);
        return online.containsKey(id) || Boolean.TRUE.equals(anchor);
    }

    /** Whether the anchor of this id is online; null when it is no anchor. */
    private Boolean anchor(String id) {
        try {
            return backend.anchorOnline(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The session of uid ends: it leaves its channels, and its pending invitations fail (code 4) on the other side. */
    private synchronized void drop(String uid, WebSocket socket) {
        if (uid != null && online.get(uid) == socket) {
            online.remove(uid);
            for (Set<String> members : channels.values()) {
                members.remove(uid);
            }
            for (Invite i : invites.values()) {
                if (i.state.equals("sent") && (uid.equals(i.caller) || uid.equals(i.callee))) {
                    i.state = "failed";
                    push(uid.equals(i.callee) ? i.caller : i.callee, event(uid.equals(i.callee) ? "local_invite_failure" : "remote_invite_failure", "invitation_id", i.id, "code", 4));
                }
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

    /**
     * A message from an anchor (or the backend's own account) to a user: delivered now if the user is
     * logged in to RTM, else kept for the next login. text is the app's chat-message JSON.
     */
    public synchronized boolean sendFromAnchor(int anchorId, int userId, String text) {
        return deliver(String.valueOf(anchorId), String.valueOf(userId), text, true).equals("delivered");
    }

    /**
     * POST /v1/message/sendV1: the sender's chat message (payload) goes to its receiver_id, kept while they are offline;
     * refused (10001) with chat_friends_only when the sender has no intimacy with the receiver.
     */
    synchronized Object post(Backend.User sender, JsonObject p) {
        String payload = Backend.str(p, "payload");
        JsonObject message;
        try {
            message = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Backend.ApiError("4001", "payload must be the message JSON");
        }
        String to = Backend.str(message, "receiver_id");
        if (to.isEmpty()) {
            throw new Backend.ApiError("4001", "receiver_id is required");
        }
        // with chat_friends_only, an anchor takes messages only from users it has intimacy with (a friend)
        if (backend.settings().get("chat_friends_only").getAsBoolean() && backend.chats.intimacy(sender, Backend.integer(message, "receiver_id", -1)) == 0) {
            throw new Backend.ApiError("10001", "Add her as a friend to chat");
        }
        deliver(String.valueOf(sender.id), to, payload, true);
        return null;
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

    /** An anchor accepts or refuses a user's pending call invitation; false when there is none of that id. */
    public synchronized boolean answerInvite(String invitationId, boolean accept, String response) {
        Invite i = invites.get(invitationId);
        if (i == null || !i.state.equals("sent")) {
            return false;
        }
        answer(i, accept, response);
        return true;
    }

    /** Every invitation so far, by id. */
    public synchronized Map<String, Invite> invites() {
        return new HashMap<>(invites);
    }

    /** Whether a user is logged in to RTM now. */
    public synchronized boolean isOnline(int userId) {
        return online.containsKey(String.valueOf(userId));
    }
}
