// Stands in for the app's backend (stubs/server): video calls between users and anchors, their RTC channels and what they cost.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.Backend.integer;
import static stubserver.Backend.map;
import static stubserver.Backend.str;

/**
 * The /v2/call endpoints, the call's rating and program lists, and the RTC stand-in's /rtc/join and
 * /rtc/leave. A user calling an anchor gets a channel and its RTC token from /v2/call/invited, unless
 * the anchor is in another call (6015) or the user can pay neither with free call seconds nor with
 * one minute of the anchor's price in diamonds (8101). The anchor is in the channel once she accepted
 * the RTM invitation (RtmRelay.answerInvite), or, for her own call, once the user accepted it. The
 * call runs from the moment the user joins a channel the anchor is in: free seconds go first, then
 * every started minute costs the anchor's price, taken when it starts; a minute the balance can't pay
 * ends the call, which then goes into the user's call log. Tests move a running call's clock with {@link #age}.
 */
public final class Calls {

    /** One call; state "invited", "connected", "ended", "canceled" or "refused". */
    public static final class Call {
        public final String channel, token;
        public final int userId, anchorId, price;
        /** True when the user called the anchor. */
        public final boolean outgoing;
        public final int freeSeconds;
        public String state = "invited", closeReason = "";
        public long connectedAt, endedAt;
        public int consumed, minutesCharged, freeUsed;
        public final Set<Integer> inChannel = new HashSet<>();
        public JsonObject mark;

        Call(String channel, String token, int userId, int anchorId, int price, boolean outgoing, int freeSeconds) {
            this.channel = channel;
            this.token = token;
            this.userId = userId;
            this.anchorId = anchorId;
            this.price = price;
            this.outgoing = outgoing;
            this.freeSeconds = freeSeconds;
        }

        /** Seconds the call has run (until it ended). */
        public long duration() {
            if (connectedAt == 0) return 0;
            return ((endedAt == 0 ? System.currentTimeMillis() : endedAt) - connectedAt) / 1000;
        }
    }

    private final Backend backend;
    private final RtmRelay rtm;
    private final JsonObject seed;
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private int nextCall = 1;

    Calls(Backend backend, RtmRelay rtm) {
        this.backend = backend;
        this.rtm = rtm;
        try (Reader in = new InputStreamReader(Calls.class.getResourceAsStream("/stubserver/calls.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/calls.json not readable", e);
        }
        Map<String, Backend.Handler> r = backend.routes;
        r.put("/v2/call/invited", this::invited);
        r.put("/v2/call/cancel", (u, p) -> end(call(p, u), "canceled", "canceled by the caller"));
        // A receipt of an invitation (point_type "receive_invite"); the request log keeps it.
        r.put("/v2/call/point", (u, p) -> null);
        r.put("/v2/call/accept", this::accept);
        r.put("/v2/call/refused", (u, p) -> {
            Call c = calls.get(str(p, "channel_name"));
            return c == null ? null : end(c, "refused", "refused by the user");
        });
        // A GET with the channel only (no token).
        r.put("/v2/call/check", (u, p) -> {
            Call c = calls.get(str(p, "channel_name"));
            if (c == null) {
                throw new Backend.ApiError("4041", "No such call");
            }
            charge(c);
            return map("project", c.channel, "state", c.state.equals("connected") ? 2 : 3);
        });
        r.put("/v2/call/stop", (u, p) -> end(call(p, u), "ended", str(p, "close_reason")));
        r.put("/v2/call/close", (u, p) -> end(call(p, u), "ended", "closed by the user"));
        r.put("/v2/call/income", this::income);
        r.put("/v1/profile/mark/config", (u, p) -> seed.get("mark_config"));
        r.put("/v1/profile/mark/v3", this::mark);
        r.put("/v1/anchor/list/program_guides", this::programGuides);
    }

    // ---- what tests read or arrange ----

    /** The call of a channel, or null. */
    public synchronized Call get(String channel) {
        return calls.get(channel);
    }

    /** Every call so far, oldest first. */
    public synchronized List<Call> all() {
        return new ArrayList<>(calls.values());
    }

    /** Moves a running call's start back by seconds, as if that much time had passed. */
    public synchronized void age(String channel, long seconds) {
        Call c = calls.get(channel);
        if (c != null && c.connectedAt != 0) {
            c.connectedAt -= seconds * 1000;
        }
    }

    /** Makes an anchor a "fake" one (sub_item 2): her calls play her recorded call video instead of RTC. */
    public synchronized void recordedAnchor(int anchorId, String video) {
        JsonObject a = anchor(anchorId);
        a.addProperty("sub_item", 2);
        a.add("call_videos", Backend.GSON.toJsonTree(List.of(map("vid", anchorId, "video", video))));
    }

    // ---- the endpoints ----

    private Call call(JsonObject p, Backend.User u) {
        Call c = calls.get(str(p, "channel_name"));
        if (c == null || c.userId != u.id) {
            throw new Backend.ApiError("4041", "No such call");
        }
        return c;
    }

    private JsonObject anchor(int id) {
        JsonObject a = backend.anchorJson(id);
        if (a == null) {
            throw new Backend.ApiError("4040", "No such anchor");
        }
        return a;
    }

    private boolean busy(int anchorId) {
        for (Call c : calls.values()) {
            settle(c);
            if (c.anchorId == anchorId && (c.state.equals("invited") || c.state.equals("connected"))) {
                return true;
            }
        }
        return false;
    }

    /** An invited call whose RTM invitations all ended unanswered (refused, canceled, failed) is over. */
    private void settle(Call c) {
        String ended = null;
        for (RtmRelay.Invite i : rtm.invites().values()) {
            if (c.channel.equals(i.channel)) {
                if (i.state.equals("sent") || i.state.equals("accepted")) return;
                ended = i.state;
            }
        }
        if (ended != null && c.state.equals("invited")) {
            c.state = ended.equals("refused") ? "refused" : "canceled";
            c.closeReason = "invitation " + ended;
        }
    }

    /** A new call; free seconds first, else the balance must pay one minute. */
    private Call open(Backend.User u, int anchorId, String channel, boolean outgoing) {
        int price = anchor(anchorId).get("price").getAsInt();
        if (u.seconds <= 0 && u.diamonds < price) {
            throw new Backend.ApiError("8101", "Not enough diamonds for this call");
        }
        Call c = new Call(channel, "rtc" + UUID.randomUUID().toString().replace("-", ""), u.id, anchorId, price, outgoing, Math.max(0, u.seconds));
        calls.put(channel, c);
        return c;
    }

    private Object credentials(Call c) {
        return map("ago_id", backend.config().getAsJsonObject().get("agora").getAsString(), "project", c.channel, "rtc", c.token,
                "remote_id", String.valueOf(c.anchorId), "free_call", c.freeSeconds > 0, "free_call_second", c.freeSeconds);
    }

    /** CallBaseInfo of a user's call to remote_id. */
    private synchronized Object invited(Backend.User u, JsonObject p) {
        int anchorId = integer(p, "remote_id", -1);
        anchor(anchorId);
        if (busy(anchorId)) {
            throw new Backend.ApiError("6015", "The anchor is busy");
        }
        Call c = open(u, anchorId, "call_" + u.id + "_" + anchorId + "_" + nextCall++, true);
        return credentials(c);
    }

    /** The user answers the anchor's RTM invitation of channel_name: CallBaseInfo of that call. */
    private synchronized Object accept(Backend.User u, JsonObject p) {
        String channel = str(p, "channel_name");
        RtmRelay.Invite invite = null;
        for (RtmRelay.Invite i : rtm.invites().values()) {
            if (channel.equals(i.channel) && String.valueOf(u.id).equals(i.callee) && i.state.equals("sent")) {
                invite = i;
            }
        }
        if (invite == null) {
            throw new Backend.ApiError("6015", "The call has ended");
        }
        int anchorId = Integer.parseInt(invite.caller);
        Call c = calls.containsKey(channel) ? calls.get(channel) : open(u, anchorId, channel, false);
        c.inChannel.add(anchorId);
        return credentials(c);
    }

    private synchronized Object end(Call c, String state, String reason) {
        charge(c);
        if (c.state.equals("invited") || c.state.equals("connected")) {
            c.state = state;
            c.closeReason = reason;
            if (c.connectedAt != 0) {
                c.endedAt = System.currentTimeMillis();
                record(c);
            }
        }
        return null;
    }

    /** The ended call in its user's call log (/v1/user/profit), newest first: the anchor, when it started, how long it ran, what it cost. */
    private void record(Call c) {
        Map<String, Object> anchor = backend.anchorBean(c.anchorId, backend.user(c.userId));
        backend.user(c.userId).callRecords.add(0, map("src_avatar", anchor.get("avatar"), "src_name", anchor.get("nickname"), "deduction", c.duration(),
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(c.connectedAt)), "diamonds", c.consumed));
    }

    /** DeductionData of the call: this user's balance, what the call cost and how long it ran. */
    private synchronized Object income(Backend.User u, JsonObject p) {
        Call c = call(p, u);
        charge(c);
        return map("diamonds", u.diamonds, "consumed", c.consumed, "duration", c.duration(), "project", c.channel,
                "free_call", c.freeSeconds > 0, "price", c.price);
    }

    private synchronized Object mark(Backend.User u, JsonObject p) {
        Call c = calls.get(str(p, "project"));
        if (c == null || c.userId != u.id) {
            throw new Backend.ApiError("4041", "No such call");
        }
        c.mark = p.deepCopy();
        return null;
    }

    /** ProgramList: the anchor's programs as one album. */
    private Object programGuides(Backend.User u, JsonObject p) {
        anchor(integer(p, "anchor_id", -1));
        return map("id", 0, "title", "", "diamonds", 0, "second", 0, "type", 2, "list", seed.get("programs"));
    }

    /** Takes what the call has cost up to now; a started minute the balance can't pay ends the call. */
    private synchronized void charge(Call c) {
        if (!c.state.equals("connected")) return;
        Backend.User u = backend.user(c.userId);
        long elapsed = c.duration();
        int free = (int) Math.min(elapsed, c.freeSeconds);
        u.seconds = Math.max(0, u.seconds - (free - c.freeUsed));
        c.freeUsed = free;
        long paid = elapsed - c.freeSeconds;
        long due = paid < 0 ? 0 : paid / 60 + 1;
        while (c.minutesCharged < due) {
            if (u.diamonds < c.price) {
                c.state = "ended";
                c.closeReason = "balance";
                c.endedAt = c.connectedAt + (c.freeSeconds + c.minutesCharged * 60L) * 1000;
                record(c);
                return;
            }
            u.diamonds -= c.price;
            c.consumed += c.price;
            c.minutesCharged++;
        }
    }

    // ---- the RTC stand-in ----

    /**
     * POST /rtc/join {channel, uid, rtc}: a party of the call with its RTC token joins; the answer lists
     * who else is in the channel. The call starts when the user joins a channel the anchor is in.
     * POST /rtc/leave {channel, uid}.
     */
    synchronized Object rtc(String path, JsonObject p) {
        Call c = calls.get(str(p, "channel"));
        int uid = integer(p, "uid", -1);
        if (c == null || (uid != c.userId && uid != c.anchorId)) {
            return map("ok", false, "reason", "no such channel member");
        }
        if (path.equals("/rtc/leave")) {
            c.inChannel.remove(uid);
            return map("ok", true);
        }
        if (!c.token.equals(str(p, "rtc"))) {
            return map("ok", false, "reason", "invalid token");
        }
        if (c.outgoing) {
            for (RtmRelay.Invite i : rtm.invites().values()) {
                if (c.channel.equals(i.channel) && i.state.equals("accepted")) {
                    c.inChannel.add(c.anchorId);
                }
            }
        }
        c.inChannel.add(uid);
        if (c.state.equals("invited") && c.inChannel.contains(c.userId) && c.inChannel.contains(c.anchorId)) {
            c.state = "connected";
            c.connectedAt = System.currentTimeMillis();
            charge(c);
        }
        List<Integer> others = new ArrayList<>(c.inChannel);
        others.remove(Integer.valueOf(uid));
        return map("ok", true, "users", others);
    }

}
