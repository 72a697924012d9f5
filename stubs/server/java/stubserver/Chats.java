// Stands in for the app's backend (stubs/server): what the chat screens ask besides the messages themselves.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Backend.integer;
import static stubserver.Backend.map;
import static stubserver.Backend.str;

/**
 * The chat screens' endpoints, with per-user state: uploaded chat media (served back under
 * /upload/), read reports, the do-not-disturb switch, added friends, intimacy with anchors (seeded
 * from seed.json's "chat"), likes, the chat lock for users who are no VIP once their free messages
 * are used, chat cards spent on locked videos and the scripted-story answers.
 */
public final class Chats {

    private final Backend backend;
    private final List<StubServer.Call> log;
    private final JsonObject seed;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** user -> peer -> read reports. */
    public final Map<Integer, Map<Integer, Integer>> reads = new HashMap<>();
    public final Set<Integer> disturb = new HashSet<>();
    public final Set<Integer> addedFriends = new HashSet<>();
    /** user -> anchor -> intimacy; a user's map starts as the seed's. */
    private final Map<Integer, Map<Integer, Integer>> intimacy = new HashMap<>();
    /** user -> videos unlocked with a card, oldest first. */
    private final Map<Integer, List<JsonObject>> unlocked = new HashMap<>();
    /** user -> answered story options. */
    public final Map<Integer, List<String>> answers = new HashMap<>();

    Chats(Backend backend, List<StubServer.Call> log) {
        this.backend = backend;
        this.log = log;
        this.seed = backend.seedSection("chat");
        backend.chats = this;
        Map<String, Backend.Handler> r = backend.routes;
        r.put("/v1/message/upload", this::upload);
        r.put("/v1/message/read", this::read);
        r.put("/v1/message/switch/list", (u, p) -> map("is_switch", disturb.contains(u.id)));
        r.put("/v1/message/switch/operation", (u, p) -> {
            if (!disturb.remove(u.id)) {
                disturb.add(u.id);
            }
            return map("is_switch", disturb.contains(u.id));
        });
        r.put("/v1/user/add_friends", (u, p) -> {
            addedFriends.add(u.id);
            return null;
        });
        r.put("/v1/user/all_intimacy_user_v2", this::intimacyUsers);
        r.put("/v1/user/intimacy_explain", this::intimacyExplain);
        r.put("/v1/anchor/list/like", this::likeList);
        r.put("/v1/anchor/list/like_me", this::likeMeList);
        r.put("/v1/user/view/pay", (u, p) -> {
            if (!u.vip()) {
                throw new Backend.ApiError("8001", "Become a VIP to see who likes you");
            }
            return null;
        });
        r.put("/v1/user/viplimit_check", this::vipLimitCheck);
        r.put("/v1/user/answer_script/v2", (u, p) -> {
            answers.computeIfAbsent(u.id, k -> new ArrayList<>()).add(str(p, "stay_option_id"));
            return map("ret", true, "isFinish", false);
        });
        r.put("/v1/user/card/add_order", this::addCardOrder);
        r.put("/v1/user/card/unlock_video_list", (u, p) -> map("card_type", str(p, "card_type"), "list", videos(u, unlockedOf(u))));
        r.put("/v1/user/card/list_order", this::listOrder);
    }

    // ---- media ----

    /** The multipart "file" (name and base64 content, as StubServer reads the form) kept under /upload/<id>/<name>. */
    private Object upload(Backend.User u, JsonObject p) {
        String name = str(p, "file");
        String data = str(p, "file_bytes");
        if (name.isEmpty() || data.isEmpty()) {
            throw new Backend.ApiError("4001", "file is required");
        }
        String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + "/" + name;
        uploads.put(path, Base64.getDecoder().decode(data));
        return map("url", backend.baseUrl() + path);
    }

    /** The bytes uploaded to this path, or null. */
    byte[] file(String path) {
        return uploads.get(path);
    }

    private Object read(Backend.User u, JsonObject p) {
        reads.computeIfAbsent(u.id, k -> new HashMap<>()).merge(integer(p, "send_id", -1), 1, Integer::sum);
        return null;
    }

    // ---- intimacy ----

    private Map<Integer, Integer> intimacyOf(Backend.User u) {
        return intimacy.computeIfAbsent(u.id, k -> {
            Map<Integer, Integer> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("intimacy").entrySet()) {
                m.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
            }
            return m;
        });
    }

    int intimacy(Backend.User u, int anchorId) {
        return intimacyOf(u).getOrDefault(anchorId, 0);
    }

    /** IntimacyUser: the anchors of intimacy 1..99 ("friends") or of 100 and more ("super"). */
    private Object intimacyUsers(Backend.User u, JsonObject p) {
        boolean superList = str(p, "request_type").equals("super");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : intimacyOf(u).entrySet()) {
            int v = e.getValue();
            if (superList ? v >= 100 : v > 0 && v < 100) {
                list.add(map("anchor_id", String.valueOf(e.getKey()), "intimate_value", v));
            }
        }
        return map("list", list);
    }

    /** IntimacyExplain of peer_id: this user's value, the four level thresholds and the ways to raise it. */
    private Object intimacyExplain(Backend.User u, JsonObject p) {
        int value = intimacyOf(u).getOrDefault(integer(p, "peer_id", -1), 0);
        List<Object> levels = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("intimacy_levels")) {
            levels.add(map("intimacy_values", t.getAsInt()));
        }
        return map("intimacy_values", value, "type", "", "info", "", "gray_info", "",
                "tips_info_v1", levels, "detail_info", seed.get("intimacy_ways"));
    }

    // ---- likes ----

    private Object page(List<Object> all, JsonObject p, boolean unlock) {
        int page = Math.max(1, integer(p, "page", 1));
        int size = 20;
        List<Object> list = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return map("list", new ArrayList<>(list), "visitorslist", new ArrayList<>(), "total", all.size(), "unlock", unlock);
    }

    /** LikeVisitorData: the anchors this user likes (/v1/profile/like). */
    private Object likeList(Backend.User u, JsonObject p) {
        List<Object> all = new ArrayList<>();
        for (int id : u.likes) {
            all.add(backend.anchorBean(id, u));
        }
        return page(all, p, true);
    }

    /** LikeVisitorData: the anchors who like this user; unlock only for a VIP (the app blurs them otherwise). */
    private Object likeMeList(Backend.User u, JsonObject p) {
        List<Object> all = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("likes_me")) {
            all.add(backend.anchorBean(id.getAsInt(), u));
        }
        return page(all, p, u.vip());
    }

    // ---- chat lock and cards ----

    /** A user who is no VIP may chat until free_messages messages are sent; then 8001 (become a VIP). */
    private Object vipLimitCheck(Backend.User u, JsonObject p) {
        if (u.vip()) {
            return null;
        }
        int sent = 0;
        synchronized (log) {
            for (StubServer.Call c : log) {
                Backend.User sender = c.path().equals("/v1/message/sendV1") ? backend.userByToken(c.token()) : null;
                if (sender != null && sender.id == u.id) {
                    sent++;
                }
            }
        }
        if (sent >= seed.get("free_messages").getAsInt()) {
            throw new Backend.ApiError("8001", "Free messages are used up, become a VIP to keep chatting");
        }
        return null;
    }

    private List<JsonObject> unlockedOf(Backend.User u) {
        return unlocked.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The seed's video of this id, or null. */
    private JsonObject video(int id) {
        for (JsonElement v : seed.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("id").getAsInt() == id) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    /** BlurMsgVideoEntity of each video, as the unlocked-video player reads it: free once this user unlocked it. */
    private List<Object> videos(Backend.User u, List<JsonObject> videos) {
        List<Object> list = new ArrayList<>();
        for (JsonObject v : videos) {
            int anchorId = v.get("anchor_id").getAsInt();
            Map<String, Object> a = backend.anchorBean(anchorId, u);
            list.add(map("id", v.get("id").getAsInt(), "url", v.get("url").getAsString(),
                    "anchorAvatar", a == null ? "" : a.get("avatar"), "anchorName", a == null ? "" : a.get("nickname"),
                    "likeNum", v.get("like_num").getAsInt(), "playNum", v.get("play_num").getAsInt(), "commentNum", 0,
                    "isLiked", u.likes.contains(anchorId), "anchorId", String.valueOf(anchorId), "isFree", unlockedOf(u).contains(v)));
        }
        return list;
    }

    /**
     * Spends a chat card (free cards first) on message_id's locked content of anchor_id; 8201 when
     * the user has none. A video card unlocks video_id and answers with the anchor's other videos.
     */
    private Object addCardOrder(Backend.User u, JsonObject p) {
        if (u.freeCards > 0) {
            u.freeCards--;
        } else if (u.cardNum > 0) {
            u.cardNum--;
        } else {
            throw new Backend.ApiError("8201", "No chat card left");
        }
        String type = str(p, "card_type");
        int anchorId = integer(p, "anchor_id", -1);
        JsonObject v = video(integer(p, "video_id", -1));
        if (v != null && !unlockedOf(u).contains(v)) {
            unlockedOf(u).add(v);
        }
        List<JsonObject> more = new ArrayList<>();
        if (type.equals("video")) {
            for (JsonElement e : seed.getAsJsonArray("videos")) {
                if (e.getAsJsonObject().get("anchor_id").getAsInt() == anchorId && !e.equals(v)) {
                    more.add(e.getAsJsonObject());
                }
            }
        }
        return map("card_type", type, "list", videos(u, more));
    }

    /** PlayHistoryEntity: the videos this user unlocked. */
    private Object listOrder(Backend.User u, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (JsonObject v : unlockedOf(u)) {
            int anchorId = v.get("anchor_id").getAsInt();
            Map<String, Object> a = backend.anchorBean(anchorId, u);
            list.add(map("anchor_id", anchorId, "video_id", v.get("id").getAsInt(),
                    "avatar", a == null ? "" : a.get("avatar"), "nickname", a == null ? "" : a.get("nickname"),
                    "like_count", v.get("like_num").getAsInt(), "play_count", v.get("play_num").getAsInt(),
                    "isLiked", u.likes.contains(anchorId), "extra_url", v.get("url").getAsString()));
        }
        return map("list", list, "total", list.size());
    }
}
