// Stands in for the app's own backend (stubs/server): the in-memory state and the /v1 endpoints the app calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users, tokens, likes and settings kept while the server runs, seeded from stubserver/seed.json.
 * Every handler gets the request's fields and returns the envelope's data, or throws {@link ApiError}.
 */
public final class Backend {

    /** A refusal the app reads from error_code and error_message. */
    public static final class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An app user (not an anchor). Public fields so tests can read or set balances. */
    public static final class User {
        public int id;
        public String nickname;
        public String avatar;
        public int gender;
        public String birthday = "";
        public int loginType;
        public int role = 1;
        public String countryCode = "";
        public String countryName = "";
        public String password;
        public String deviceToken;
        public String language = "";
        public String fcmToken;
        /** vipState: 0 none, 1 lifetime, 2 until vipExpireAt (yyyy-MM-dd), 3 expired. */
        public int diamonds, seconds, freeCards, cardNum, vipState;
        public String vipExpireAt = "";
        public String introduction = "";
        /** Level points; the level and its bounds come from the seed's level table. */
        public long experience;
        /** CallRecord maps (src_avatar, src_name, deduction, created_at, diamonds), newest first, for /v1/user/profit; Calls adds each call that ends. */
        public final List<Map<String, Object>> callRecords = new ArrayList<>();
        public final Set<Integer> blocked = new LinkedHashSet<>();
        public final Set<Integer> unlockedAlbums = new HashSet<>();
        /** Reports sent through /v1/user/inform/create: anchor_id, type, content. */
        public final List<Map<String, Object>> reports = new ArrayList<>();
        public long boxOpenedAt;
        public boolean signInShown;
        public JsonElement appList;
        /** From the realtime socket: the last heartbeat's calling status (Free/Busy) and app state (OnForeground/OnBackground). */
        public String callingStatus = "", appShowState = "";
        /** The longest stay on the main screen reported (/v1/user/stay), in minutes. */
        public int stayMinutes;
        /** Anchors whose paid album this user unlocked. */
        public final Set<Integer> greeted = new HashSet<>();
        public final Set<Integer> likes = new HashSet<>();
        /** Gifts sent (/v1/gifts/sendDemand) and programs ordered (/v1/user/program/add_order(_n)), oldest first. */
        public final List<Map<String, Object>> giftsSent = new ArrayList<>();
        public final List<Map<String, Object>> programOrders = new ArrayList<>();
        /** Ads watched towards the next reward, by ad task type ("coins", "vip"). */
        public final Map<String, Integer> adCounts = new HashMap<>();
        /** Whether the box opened at boxOpenedAt has been doubled; check-in days claimed and the epoch day of the last. */
        public boolean boxDoubled;
        public int checkinDays;
        public long lastCheckinDay = -1;

        /** A VIP now: lifetime, or a timed term still running. */
        public boolean vip() {
            return vipState == 1 || vipState == 2;
        }
    }

    interface Handler {
        Object handle(User user, JsonObject p);
    }

    private final JsonObject seed;
    private final JsonObject server;
    private final String baseUrl;
    private final Map<Integer, JsonObject> anchors = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Deleted accounts (/v1/user/destroy): their ids and device tokens, refused at login. */
    private final Set<Integer> destroyedIds = new HashSet<>();
    private final Set<String> destroyedDevices = new HashSet<>();
    /** RTM token by user id; read by the RTM relay without the backend's lock. */
    final Map<Integer, String> rtmTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 20001;

    /** Paths answered without a token: the logins, and what the app sends with app_id or a call's channel only (the chat's media upload form). */
    final Set<String> open = Set.of("/v1/user/socialLogin", "/v1/user/accountLogin", "/v1/index/languages", "/v1/index/labels",
            "/v2/call/check", "/v1/message/upload");
    final Map<String, Handler> routes = new HashMap<>();
    /** The chat module's state (set by Chats), for the intimacy an anchor's profile carries. */
    Chats chats;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not readable", e);
        }
        localize(seed);
        server = seed.getAsJsonObject("server");
        for (JsonElement a : seed.getAsJsonArray("anchors")) {
            anchors.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = newUser(a.get("id").getAsInt(), a.get("login_type").getAsInt());
            u.password = a.get("pwd").getAsString();
            u.nickname = a.get("nickname").getAsString();
            u.gender = a.get("gender").getAsInt();
            u.birthday = a.get("birthday").getAsString();
            setCountry(u, a.get("country_code").getAsString());
            if (a.has("vip_state")) {
                u.vipState = a.get("vip_state").getAsInt();
                u.vipExpireAt = a.has("vip_expire_at") ? a.get("vip_expire_at").getAsString() : "";
            }
        }
        routes();
    }

    private void routes() {
        routes.put("/v1/user/socialLogin", this::socialLogin);
        routes.put("/v1/user/accountLogin", this::accountLogin);
        routes.put("/v1/user/token", (u, p) -> map("token", issueToken(u)));
        routes.put("/v1/user/pwd", (u, p) -> map("id", u.id, "pwd", u.password));
        routes.put("/v1/user/info", (u, p) -> userData(u, null, false));
        routes.put("/v1/user/system_setting", (u, p) -> map("discover_is_open", server.get("discover_is_open").getAsBoolean()));
        routes.put("/v1/user/language/getNew", this::favLanguage);
        routes.put("/v1/user/language/set", this::setLanguage);
        routes.put("/v1/config", (u, p) -> seed.get("config"));
        routes.put("/v1/user/ab/config", (u, p) -> map("index_list", server.get("index_list").getAsString()));
        routes.put("/v1/index/languages", (u, p) -> map("languages", seed.get("countries"), "new_languages", seed.get("countries")));
        routes.put("/v1/index/labels", (u, p) -> map("labels", seed.get("labels")));
        routes.put("/v1/index/show", (u, p) -> {
            boolean first = !u.signInShown;
            u.signInShown = true;
            return map("first", first, "checkin", false);
        });
        routes.put("/v1/anchor/list/v3", this::anchorList);
        routes.put("/v1/anchor/list/v4", this::anchorList);
        routes.put("/v1/anchor/list_card/v1", this::anchorList);
        routes.put("/v1/user/account", (u, p) -> map("diamonds", u.diamonds, "props", map("prop_num", 0), "seconds", u.seconds, "free_cards", u.freeCards));
        routes.put("/v1/adverts/list", this::adverts);
        routes.put("/v1/user/broadcast/list", (u, p) -> map("list", seed.get("broadcasts")));
        routes.put("/v1/token/rtm", this::rtmToken);
        routes.put("/v1/user/fcmcode", (u, p) -> {
            u.fcmToken = str(p, "fcm_token");
            return null;
        });
        routes.put("/v1/user/task/box_config", this::boxConfig);
        routes.put("/v1/user/profile", this::profile);
        routes.put("/v1/profile/like", this::like);
        routes.put("/v1/anchor/list/close_call", this::closeCall);
        routes.put("/v1/anchor/index/say_hi", this::sayHi);
        routes.put("/v1/anchor/index/say_hi_do", this::sayHiDo);
        routes.put("/v1/user/stay", (u, p) -> {
            u.stayMinutes = Math.max(u.stayMinutes, integer(p, "stay_time", 0));
            return null;
        });
        routes.put("/v1/user/profile/marks", this::marks);
        routes.put("/v1/anchor/list/income_ranking", this::incomeRanking);
        routes.put("/v1/user/recharge/list", this::rechargeRanking);
        routes.put("/v1/config/version", (u, p) -> server.has("version") ? map("version", server.get("version").getAsString(), "tips", server.get("version_tips").getAsString())
                : map("version", str(p, "version"), "tips", ""));
        routes.put("/v1/user/dataReport/userAppList", (u, p) -> {
            u.appList = p.get("app_list");
            return null;
        });
        routes.put("/v1/user/update", this::updateUser);
        routes.put("/v1/user/destroy", this::destroyUser);
        routes.put("/v1/user/levels/config", (u, p) -> map("list", levelTable()));
        routes.put("/v1/user/profit", this::profit);
        routes.put("/v1/user/block", this::block);
        routes.put("/v1/user/block/check", (u, p) -> map("block", u.blocked.contains(integer(p, "block_id", -1)), "uid", str(p, "block_id")));
        routes.put("/v1/user/block/list", this::blockList);
        routes.put("/v1/user/inform/create", this::inform);
        routes.put("/v1/user/album/unlock", this::unlockAlbum);
        routes.put("/v1/config/help", (u, p) -> map("link", baseUrl + server.get("help_path").getAsString()));
        storeRoutes();
        routes.put("/v1/user/task/open_box", this::openBox);
        routes.put("/v1/user/task/checkin", this::checkinList);
        routes.put("/v1/user/task/checkin_receive", this::checkinReceive);
        routes.put("/v1/user/ad/view", (u, p) -> map("view", !u.vip() && server.getAsJsonArray("ad_view_pages").contains(new JsonPrimitive(str(p, "page_type")))));
        routes.put("/v1/user/ad/viewConfig", this::adViewConfig);
        routes.put("/v1/user/ad/report", this::adReport);
        routes.put("/v1/gifts/demandList", (u, p) -> map("gifts", seed.get("gifts")));
        routes.put("/v1/gifts/sendDemand", this::sendGift);
        routes.put("/v1/user/program/add_order", (u, p) -> addProgramOrder(u, p, "6003"));
        routes.put("/v1/user/program/add_order_n", (u, p) -> addProgramOrder(u, p, "8101"));
    }

    // ---- store: products, payment channels, orders and their queries ----

    /** An order made by /v1/payment/pay. Only a verified payment may set paid; nothing here does. */
    public static final class Order {
        public String orderNo;
        public int userId;
        public JsonObject product;
        public int payment;
        public boolean paid;
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Popup shows counted by /diamondPopupTimes and /vipPopupTimes, by user id. */
    public final Map<Integer, Integer> diamondPopupTimes = new HashMap<>(), vipPopupTimes = new HashMap<>();

    private void storeRoutes() {
        for (String list : new String[]{"diamondStore", "vipStore", "diamondPopup", "vipPopup", "diamondWill", "vipWill",
                "newUser", "newUserProductList", "CardPopup"}) {
            routes.put("/v1/payment/product/" + list, (u, p) -> map("list", store().getAsJsonObject("products").get(list)));
        }
        routes.put("/v1/payment/product/ways", (u, p) -> store().get("ways"));
        routes.put("/v1/payment/product/diamondPopupTimes", (u, p) -> {
            diamondPopupTimes.merge(u.id, 1, Integer::sum);
            return null;
        });
        routes.put("/v1/payment/product/vipPopupTimes", (u, p) -> {
            vipPopupTimes.merge(u.id, 1, Integer::sum);
            return null;
        });
        routes.put("/v1/payment/pay", this::createOrder);
        routes.put("/v1/payment/query", this::queryOrder);
        routes.put("/v1/payment/query/google", this::queryOrder);
        routes.put("/v1/payment/query/paytm", this::queryOrder);
        routes.put("/v1/user/dataReport/pageLocation", (u, p) -> null);
    }

    JsonObject settings() {
        return server;
    }

    private JsonObject store() {
        return seed.getAsJsonObject("store");
    }

    /** An unpaid order for the product and payment channel (settle_style) asked for. */
    private Object createOrder(User u, JsonObject p) {
        int id = integer(p, "id", -1);
        JsonObject product = null;
        for (Map.Entry<String, JsonElement> list : store().getAsJsonObject("products").entrySet()) {
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    product = e.getAsJsonObject();
                }
            }
        }
        if (product == null) {
            throw new ApiError("4001", "No such product");
        }
        Order order = new Order();
        order.orderNo = "P" + System.currentTimeMillis() + random.nextInt(1000);
        order.userId = u.id;
        order.product = product;
        order.payment = integer(p, "payment", 0);
        orders.put(order.orderNo, order);
        String orderString = "upi://pay?pa=store@local&tr=" + order.orderNo + "&am=" + product.get("goo_price").getAsString();
        return map("order_no", order.orderNo, "order_string", orderString, "product", product);
    }

    /** The order's real state: paid only if a payment was verified for it. */
    private Object queryOrder(User u, JsonObject p) {
        Order order = orders.get(str(p, "order_no"));
        if (order == null || order.userId != u.id) {
            throw new ApiError("4040", "No such order");
        }
        if (!order.paid) {
            throw new ApiError("4020", "The order is not paid");
        }
        return map("order", map("order_no", order.orderNo, "payment", String.valueOf(order.payment),
                "product_name", order.product.get("name").getAsString()), "product", order.product);
    }

    /** The order of this number, or null; tests read what the app created. */
    public Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** Orders the app created, oldest first. */
    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    // ---- state lookups used by StubServer and the RTM relay ----

    /** The user a token belongs to, or null. */
    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : settleVip(users.get(id));
    }

    /** A timed VIP (2) whose date has passed is expired (3). */
    private static User settleVip(User u) {
        if (u != null && u.vipState == 2 && LocalDate.parse(u.vipExpireAt).isBefore(LocalDate.now())) {
            u.vipState = 3;
        }
        return u;
    }

    /** A timed VIP term: it runs from today, or from the end of the term still running; a lifetime VIP stays. */
    static void addVip(User u, long amount, ChronoUnit unit) {
        if (u.vipState != 1) {
            LocalDate from = u.vipState == 2 ? LocalDate.parse(u.vipExpireAt) : LocalDate.now();
            u.vipExpireAt = from.plus(amount, unit).toString();
            u.vipState = 2;
        }
    }

    User user(int id) {
        return settleVip(users.get(id));
    }

    /** The seed entry of an anchor (price, sub_item, ...), or null (for the call endpoints). */
    JsonObject anchorJson(int id) {
        return anchors.get(id);
    }

    /** AnchorBean of an anchor as this user sees it, or null when it is no anchor (for the chat lists). */
    Map<String, Object> anchorBean(int id, User u) {
        JsonObject a = anchors.get(id);
        return a == null ? null : anchorBean(a, u);
    }

    /** A top-level section of the seed (for the chat endpoints' "chat"). */
    JsonObject seedSection(String name) {
        return seed.getAsJsonObject(name);
    }

    /** The base address files and images are served from. */
    String baseUrl() {
        return baseUrl;
    }

    /** The data of /v1/config (its "agora" is the RTC app id). */
    JsonElement config() {
        return seed.get("config");
    }

    /** Whether the anchor of this id is online; null when it is no anchor. */
    Boolean anchorOnline(int id) {
        JsonObject a = anchors.get(id);
        return a == null ? null : a.get("online").getAsInt() == 1;
    }

    // ---- login ----

    private Object socialLogin(User none, JsonObject p) {
        int type = integer(p, "type_id", 0);
        if (type < 1 || type > 3) {
            throw new ApiError("4001", "Unknown login type " + type);
        }
        // The visitor's device token, the Google id token or the Facebook access token: the same one finds the same user.
        String device = str(p, "third_token");
        if (device.isEmpty()) {
            throw new ApiError("4001", "third_token is required");
        }
        if (destroyedDevices.contains(device)) {
            throw new ApiError("7000", "This account has been cancelled");
        }
        User u = null;
        for (User each : users.values()) {
            if (device.equals(each.deviceToken) && each.loginType == type) {
                u = each;
            }
        }
        boolean register = u == null;
        if (register) {
            u = newUser(nextUserId++, type);
            u.deviceToken = device;
            u.password = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
            String locale = str(p, "locale");
            int cut = Math.max(locale.indexOf('_'), locale.indexOf('-'));
            setCountry(u, cut > 0 ? locale.substring(cut + 1).toUpperCase(Locale.US) : "");
            JsonObject fresh = server.getAsJsonObject("new_user");
            u.diamonds = fresh.get("diamonds").getAsInt();
            u.seconds = fresh.get("seconds").getAsInt();
            u.freeCards = fresh.get("free_cards").getAsInt();
        }
        String fav = str(p, "favorite_language");
        if (!fav.isEmpty() && u.language.isEmpty()) {
            u.language = fav;
        }
        return userData(u, issueToken(u), register);
    }

    private Object accountLogin(User none, JsonObject p) {
        if (destroyedIds.contains(integer(p, "id", -1))) {
            throw new ApiError("7000", "This account has been cancelled");
        }
        User u = users.get(integer(p, "id", -1));
        if (u == null || u.password == null || !u.password.equals(str(p, "pwd"))) {
            throw new ApiError("4010", "Incorrect ID or password");
        }
        return userData(u, issueToken(u), false);
    }

    /** A fresh token for the user; earlier tokens stay valid, since requests already sent still carry them. */
    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private User newUser(int id, int loginType) {
        User u = new User();
        u.id = id;
        u.loginType = loginType;
        u.nickname = "User" + id;
        u.avatar = baseUrl + "/static/avatar/user.png";
        users.put(id, u);
        return u;
    }

    private void setCountry(User u, String code) {
        u.countryCode = code;
        u.countryName = code.isEmpty() ? "" : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    /** UserData: the profile (UserBean), the token when one was issued, balances and levels. */
    private Object userData(User u, String token, boolean register) {
        settleVip(u);
        Map<String, Object> bean = map("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "avatar_verify", "",
                "gender", u.gender, "birthday", u.birthday, "introduction", u.introduction, "login_type", u.loginType, "role", u.role,
                "country_code", u.countryCode, "location", map("city", "", "country_name", u.countryName),
                "vip_state", u.vipState, "vip_expire_at", u.vipExpireAt);
        return map("user", bean, "token", token, "total_calls", 0, "total_connected", 0, "total_duration", 0,
                "earned", 0, "diamonds", u.diamonds, "register", register, "share_link", baseUrl + "/share/" + u.id,
                "is_vip_flag", u.vip(), "card_num", u.cardNum, "is_card_flag", u.cardNum > 0,
                "user_levels_info", levelInfo(u));
    }

    // ---- own account (mine, profile, safety) ----

    /** UserLevel: the highest level whose threshold the points reach, with that threshold and the next one. */
    private Object levelInfo(User u) {
        JsonArray table = server.getAsJsonArray("levels");
        int level = 0;
        for (int i = 0; i < table.size(); i++) {
            if (u.experience >= table.get(i).getAsLong()) {
                level = i;
            }
        }
        long next = table.get(Math.min(level + 1, table.size() - 1)).getAsLong();
        return map("empirical_cur", String.valueOf(next), "empirical_prv", table.get(level).getAsString(),
                "user_levels", level, "empirical_value", u.experience);
    }

    /** LevelData's list: each level with the points it starts at. */
    private List<Object> levelTable() {
        List<Object> list = new ArrayList<>();
        JsonArray table = server.getAsJsonArray("levels");
        for (int i = 0; i < table.size(); i++) {
            list.add(map("levels", i, "empirical_value", table.get(i).getAsString()));
        }
        return list;
    }

    /** Sets the fields sent: nickname, gender, introduction, birthday, pic (a data URI; the avatar becomes this user's image). */
    private Object updateUser(User u, JsonObject p) {
        if (p.has("nickname")) {
            if (str(p, "nickname").trim().isEmpty()) {
                throw new ApiError("4001", "nickname must not be empty");
            }
            u.nickname = str(p, "nickname").trim();
        }
        if (p.has("gender")) {
            u.gender = integer(p, "gender", u.gender);
        }
        if (p.has("introduction")) {
            u.introduction = str(p, "introduction");
        }
        if (p.has("birthday")) {
            u.birthday = str(p, "birthday");
        }
        if (p.has("pic")) {
            if (!str(p, "pic").startsWith("data:image/")) {
                throw new ApiError("4001", "pic must be an image data URI");
            }
            u.avatar = baseUrl + "/static/avatar/user-" + u.id + "-" + UUID.randomUUID().toString().substring(0, 8) + ".png";
        }
        return null;
    }

    /** Deletes the account: its tokens stop working and logging in with its id or device is refused (7000). */
    private Object destroyUser(User u, JsonObject p) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        rtmTokens.remove(u.id);
        destroyedIds.add(u.id);
        if (u.deviceToken != null) {
            destroyedDevices.add(u.deviceToken);
        }
        return null;
    }

    /** CallRecordData: a page of this user's call records, newest first. */
    private Object profit(User u, JsonObject p) {
        int page = Math.max(1, integer(p, "page", 1));
        int size = server.get("page_size").getAsInt();
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(u.callRecords.size(), page * size); i++) {
            records.add(u.callRecords.get(i));
        }
        return map("records", records);
    }

    /** Blocks block_id, or unblocks it when it is blocked already (the blacklist's remove sends the same request). */
    private Object block(User u, JsonObject p) {
        int id = integer(p, "block_id", -1);
        if (anchors.get(id) == null && users.get(id) == null) {
            throw new ApiError("4040", "No such user");
        }
        if (!u.blocked.remove(id)) {
            u.blocked.add(id);
        }
        return null;
    }

    /** AnchorListData: a page of the blocked anchors, latest block last. */
    private Object blockList(User u, JsonObject p) {
        int page = Math.max(1, integer(p, "page", 1));
        int size = server.get("page_size").getAsInt();
        List<Integer> ids = new ArrayList<>(u.blocked);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject a = anchors.get(ids.get(i));
            if (a != null) {
                list.add(anchorBean(a, u));
            }
        }
        return map("list", list, "recommend_list", new ArrayList<>(), "total", ids.size(), "isRecommend", false);
    }

    private Object inform(User u, JsonObject p) {
        if (str(p, "content").isEmpty()) {
            throw new ApiError("4001", "content is required");
        }
        u.reports.add(map("anchor_id", integer(p, "anchor_id", 0), "type", integer(p, "type", 1), "content", str(p, "content")));
        return null;
    }

    /** Unlocks be_like's paid album for the config's album price; refused with 6003 when the coins are short. */
    private Object unlockAlbum(User u, JsonObject p) {
        int id = anchor(p).get("id").getAsInt();
        if (u.unlockedAlbums.contains(id)) {
            return null;
        }
        int price = seed.getAsJsonObject("config").get("album_price").getAsInt();
        if (u.diamonds < price) {
            throw new ApiError("6003", "Not enough coins");
        }
        u.diamonds -= price;
        u.unlockedAlbums.add(id);
        return null;
    }

    // ---- language ----

    private Object favLanguage(User u, JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("checked", l.get("code").getAsString().equals(u.language));
            list.add(l);
        }
        return map("is_set", !u.language.isEmpty(), "selectLanguage", u.language, "list", list, "isDefaultCheck", u.language);
    }

    private Object setLanguage(User u, JsonObject p) {
        String code = str(p, "favorite_language");
        if (code.isEmpty()) {
            throw new ApiError("4001", "favorite_language is required");
        }
        boolean offered = false;
        for (JsonElement l : seed.getAsJsonArray("languages")) {
            offered |= l.getAsJsonObject().get("code").getAsString().equals(code);
        }
        if (!offered) {
            throw new ApiError("4002", "favorite_language is not offered");
        }
        u.language = code;
        return null;
    }

    // ---- anchors ----

    /** A page of anchors narrowed by country (user_country_code), language (language_code) and label (label_id). */
    private Object anchorList(User u, JsonObject p) {
        String country = str(p, "user_country_code");
        String language = str(p, "language_code");
        int label = integer(p, "label_id", 0);
        int page = Math.max(1, integer(p, "page", 1));
        int size = server.get("page_size").getAsInt();
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> online = new ArrayList<>();
        for (JsonObject a : sorted()) {
            if (a.get("online").getAsInt() == 1) {
                online.add(a);
            }
            if (!country.isEmpty() && !country.equalsIgnoreCase("ALL") && !country.equalsIgnoreCase(a.get("country_code").getAsString())) {
                continue;
            }
            if (!language.isEmpty() && !language.equalsIgnoreCase(a.get("language").getAsString())) {
                continue;
            }
            if (label != 0 && !a.getAsJsonArray("label_ids").contains(new JsonPrimitive(label))) {
                continue;
            }
            hits.add(a);
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            list.add(anchorBean(hits.get(i), u));
        }
        List<Object> recommend = new ArrayList<>();
        if (hits.isEmpty()) {
            for (int i = 0; i < Math.min(size, online.size()); i++) {
                recommend.add(anchorBean(online.get(i), u));
            }
        }
        return map("list", list, "recommend_list", recommend, "total", hits.size(), "isRecommend", hits.isEmpty());
    }

    /** Online anchors first, then by id. */
    private List<JsonObject> sorted() {
        List<JsonObject> all = new ArrayList<>(anchors.values());
        all.sort((a, b) -> a.get("online").getAsInt() != b.get("online").getAsInt()
                ? b.get("online").getAsInt() - a.get("online").getAsInt()
                : a.get("id").getAsInt() - b.get("id").getAsInt());
        return all;
    }

    /** AnchorBean as the lists and the profile read it; like_state is this user's. */
    private Map<String, Object> anchorBean(JsonObject a, User u) {
        int id = a.get("id").getAsInt();
        String country = a.get("country_code").getAsString();
        String countryName = country, icon = "";
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(country)) {
                countryName = c.getAsJsonObject().get("name").getAsString();
                icon = c.getAsJsonObject().get("icon").getAsString();
            }
        }
        // A seed album item is a photo's path, or {"img", "video"}, a video and its cover image: albumVideo holds the videos.
        List<Object> videos = new ArrayList<>();
        for (JsonElement item : a.getAsJsonArray("albums")) {
            if (item.isJsonObject()) {
                videos.add(map("img", item.getAsJsonObject().get("img").getAsString(), "video", item.getAsJsonObject().get("video").getAsString()));
            }
        }
        return map("id", id, "sub_item", a.get("sub_item").getAsInt(), "nickname", a.get("nickname").getAsString(),
                "avatar", baseUrl + "/static/avatar/" + id + ".png", "country_icon", icon,
                "location", map("country_name", countryName), "birthday", a.get("birthday").getAsString(),
                "height", a.get("height").getAsString(), "weight", a.get("weight").getAsString(),
                "levels", a.get("levels").getAsInt(), "online", a.get("online").getAsInt(),
                "is_free", a.get("is_free").getAsInt(), "price", a.get("price").getAsInt(),
                "like_num", a.get("like_num").getAsInt(), "like_state", u.likes.contains(id),
                "intimate_value", chats == null ? 0 : chats.intimacy(u, id), "max_show_intimate_value", 100,
                "introduction", a.get("introduction").getAsString(), "offical_desc", "",
                "call_videos", a.has("call_videos") ? a.get("call_videos") : new ArrayList<>(), "albumVideo", videos);
    }

    private JsonObject anchor(JsonObject p) {
        JsonObject a = anchors.get(integer(p, "be_like", -1));
        if (a == null) {
            throw new ApiError("4040", "No such anchor");
        }
        return a;
    }

    /** AnchorData of be_like. */
    private Object profile(User u, JsonObject p) {
        JsonObject a = anchor(p);
        int id = a.get("id").getAsInt();
        List<Object> labels = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("labels")) {
            List<Object> sub = new ArrayList<>();
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("sub")) {
                if (a.getAsJsonArray("label_ids").contains(s.getAsJsonObject().get("id"))) {
                    sub.add(map("name", s.getAsJsonObject().get("name").getAsString()));
                }
            }
            labels.add(map("name", g.getAsJsonObject().get("name").getAsString(), "sub", sub));
        }
        // The album's photos (its videos go in anchorBean's albumVideo).
        List<Object> albums = new ArrayList<>();
        for (JsonElement item : a.getAsJsonArray("albums")) {
            if (!item.isJsonObject()) {
                albums.add(map("user_id", id, "resource", item.getAsString(), "state", 1));
            }
        }
        return map("anchor", anchorBean(a, u), "checkLike", u.likes.contains(id) ? 1 : 0,
                "profile", map("like", a.get("like_num").getAsInt()), "config", map("voice", true),
                "call_config", map("voice", true), "labels", labels, "albums", albums);
    }

    /** Likes be_like, or takes the like back when this user already likes them. */
    private Object like(User u, JsonObject p) {
        JsonObject a = anchor(p);
        int id = a.get("id").getAsInt();
        boolean liked = !u.likes.remove(id);
        if (liked) {
            u.likes.add(id);
        }
        a.addProperty("like_num", a.get("like_num").getAsInt() + (liked ? 1 : -1));
        return map("like_state", liked, "like_num", a.get("like_num").getAsInt());
    }

    /** RecommendAnchorData: the online anchors, after a call ends. */
    private Object closeCall(User u, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : sorted()) {
            if (a.get("online").getAsInt() == 1) {
                list.add(anchorBean(a, u));
            }
        }
        return map("list", list, "anchor_count", list.size());
    }

    /** SayHiData: up to 3 online anchors this user has not greeted yet. */
    private Object sayHi(User u, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : sorted()) {
            int id = a.get("id").getAsInt();
            if (list.size() < 3 && a.get("online").getAsInt() == 1 && !u.greeted.contains(id)) {
                list.add(map("id", id, "nickname", a.get("nickname").getAsString(),
                        "avatar", baseUrl + "/static/avatar/" + id + ".png", "hi_text", server.get("say_hi_text").getAsString()));
            }
        }
        return map("list", list);
    }

    /** Records the greetings of anchor_id_list. */
    private Object sayHiDo(User u, JsonObject p) {
        JsonElement ids = p.get("anchor_id_list");
        if (ids == null || !ids.isJsonArray()) {
            throw new ApiError("4001", "anchor_id_list is required");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonNull()) {
                u.greeted.add(id.getAsInt());
            }
        }
        return null;
    }

    /** AnchorCommentEntity of anchor_id: the seed's ratings, their average and a count per tag. */
    private Object marks(User u, JsonObject p) {
        JsonArray marks = seed.getAsJsonObject("marks").getAsJsonArray(str(p, "anchor_id"));
        List<Object> list = new ArrayList<>();
        Map<String, Integer> tags = new LinkedHashMap<>();
        double sum = 0;
        for (JsonElement e : marks == null ? new JsonArray() : marks) {
            JsonObject m = e.getAsJsonObject();
            sum += m.get("score").getAsInt();
            tags.merge(m.get("tag").getAsString(), 1, Integer::sum);
            list.add(map("avatar", baseUrl + "/static/avatar/user.png", "nickname", m.get("nickname").getAsString(),
                    "content", m.get("content").getAsString(), "created_time", m.get("created_time").getAsString(),
                    "cost", m.get("cost").getAsInt()));
        }
        List<Object> counts = new ArrayList<>();
        tags.forEach((tag, n) -> counts.add(map("content", tag, "mask_total", n)));
        double score = list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0;
        return map("mark_score", score, "list_total", list.size(), "mark_count", counts, "mark_list", list);
    }

    /** RankData: anchors by income over time_type (week or month), highest first. */
    private Object incomeRanking(User u, JsonObject p) {
        JsonObject income = seed.getAsJsonObject("ranking").getAsJsonObject("income").getAsJsonObject(timeType(p));
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(income.entrySet());
        entries.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : entries) {
            JsonObject a = anchors.get(Integer.parseInt(e.getKey()));
            String country = a.get("country_code").getAsString();
            list.add(map("user_id", e.getKey(), "nickname", a.get("nickname").getAsString(),
                    "avatar", baseUrl + "/static/avatar/" + e.getKey() + ".png", "country_code", country,
                    "country_img", countryIcon(country), "user_levels", a.get("levels").getAsInt(),
                    "anchor_income", String.valueOf(e.getValue().getAsInt()), "total_price", ""));
        }
        return map("list", list);
    }

    /** RankData: users by recharge over time_type (week or month), highest first. */
    private Object rechargeRanking(User u, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("ranking").getAsJsonObject("recharge").getAsJsonArray(timeType(p))) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> b.get("total").getAsInt() - a.get("total").getAsInt());
        List<Object> list = new ArrayList<>();
        for (JsonObject r : rows) {
            String country = r.get("country_code").getAsString();
            list.add(map("user_id", "", "nickname", r.get("nickname").getAsString(),
                    "avatar", baseUrl + "/static/avatar/user.png", "country_code", country,
                    "country_img", countryIcon(country), "user_levels", r.get("levels").getAsInt(),
                    "anchor_income", "", "total_price", String.valueOf(r.get("total").getAsInt())));
        }
        return map("list", list);
    }

    private static String timeType(JsonObject p) {
        return "month".equals(str(p, "time_type")) ? "month" : "week";
    }

    private String countryIcon(String code) {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(code)) {
                return c.getAsJsonObject().get("icon").getAsString();
            }
        }
        return "";
    }

    // ---- the rest of the main screen ----

    private Object adverts(User u, JsonObject p) {
        int type = integer(p, "type", 0);
        JsonElement list = seed.getAsJsonObject("adverts").get(String.valueOf(type));
        list = list == null ? new JsonArray() : list;
        // Type 4 is the Message tab's banner.
        return map("list", list, "msgBannerAds", type == 4 ? list : new JsonArray());
    }

    private Object rtmToken(User u, JsonObject p) {
        String token = "rtm" + UUID.randomUUID().toString().replace("-", "");
        rtmTokens.put(u.id, token);
        return map("rtm", token);
    }

    /** Seconds until the daily box opens again (0 = ready), the whole wait and the turntable multipliers. */
    private Object boxConfig(User u, JsonObject p) {
        long total = server.get("box_total_seconds").getAsLong();
        long left = u.boxOpenedAt == 0 ? 0 : Math.max(0, total - (System.currentTimeMillis() - u.boxOpenedAt) / 1000);
        return map("next_seconds", left, "total_seconds", total, "sign_turntable_config", server.get("sign_turntable_config"));
    }

    /**
     * Opens the daily box (ad_type 1) once it is ready: credits box_reward and offers up to 3 online anchors for a
     * free call; with box_offer_ad the first answer only offers the ad (view true) and the box stays shut. ad_type 2
     * opens it with the reward doubled, or doubles a box just opened (once).
     */
    private Object openBox(User u, JsonObject p) {
        int type = integer(p, "ad_type", 0);
        int reward = server.get("box_reward").getAsInt();
        long total = server.get("box_total_seconds").getAsLong();
        boolean cooling = u.boxOpenedAt != 0 && (System.currentTimeMillis() - u.boxOpenedAt) / 1000 < total;
        if (type == 1) {
            if (cooling) {
                throw new ApiError("4005", "The box is not ready yet");
            }
            if (server.get("box_offer_ad").getAsBoolean()) {
                return map("diamonds", 0, "view", true, "list", new ArrayList<>(), "multiple", 1);
            }
            u.boxOpenedAt = System.currentTimeMillis();
            u.boxDoubled = false;
            u.diamonds += reward;
            List<Object> list = new ArrayList<>();
            for (JsonObject a : sorted()) {
                if (list.size() < 3 && a.get("online").getAsInt() == 1) {
                    list.add(anchorBean(a, u));
                }
            }
            return map("diamonds", reward, "view", false, "list", list, "multiple", 1);
        }
        if (type == 2) {
            if (cooling && u.boxDoubled) {
                throw new ApiError("4005", "The box is not ready yet");
            }
            // a box just opened gets its reward again; a shut one opens with twice the reward
            u.diamonds += cooling ? reward : 2 * reward;
            u.boxOpenedAt = cooling ? u.boxOpenedAt : System.currentTimeMillis();
            u.boxDoubled = true;
            return map("diamonds", 2 * reward, "view", false, "multiple", 2);
        }
        throw new ApiError("4001", "Unknown ad_type " + type);
    }

    /** The 7 check-in days (checkin_prizes): which are claimed, and whether today's can be. */
    private Object checkinList(User u, JsonObject p) {
        long today = System.currentTimeMillis() / 86_400_000L;
        JsonArray prizes = server.getAsJsonArray("checkin_prizes");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < prizes.size(); i++) {
            list.add(map("id", i + 1, "day", i + 1, "diamonds", prizes.get(i).getAsInt(), "received", i < u.checkinDays % prizes.size(),
                    "today", i == u.checkinDays % prizes.size() && u.lastCheckinDay != today));
        }
        return map("list", list);
    }

    /** Claims task_id, which must be the next day and not claimed today; credits its diamonds. */
    private Object checkinReceive(User u, JsonObject p) {
        long today = System.currentTimeMillis() / 86_400_000L;
        JsonArray prizes = server.getAsJsonArray("checkin_prizes");
        int next = u.checkinDays % prizes.size() + 1;
        if (u.lastCheckinDay == today) {
            throw new ApiError("4007", "Already checked in today");
        }
        if (integer(p, "task_id", -1) != next) {
            throw new ApiError("4001", "task_id must be " + next);
        }
        u.diamonds += prizes.get(next - 1).getAsInt();
        u.checkinDays++;
        u.lastCheckinDay = today;
        return null;
    }

    private JsonObject adTask(JsonObject p) {
        JsonObject task = server.getAsJsonObject("ad_tasks").getAsJsonObject(str(p, "type"));
        if (task == null) {
            throw new ApiError("4001", "Unknown ad task " + str(p, "type"));
        }
        return task;
    }

    /** ViewConfig of an ad task (type coins or vip): ads watched so far of total_counts, and the reward. */
    private Object adViewConfig(User u, JsonObject p) {
        JsonObject task = adTask(p);
        return map("coins", task.get("coins").getAsInt(), "vip_days", task.get("vip_days").getAsInt(),
                "counts", u.adCounts.getOrDefault(str(p, "type"), 0), "total_counts", task.get("total_counts").getAsInt());
    }

    /** One ad watched for the task; the last of total_counts credits the coins or makes the user VIP. */
    private Object adReport(User u, JsonObject p) {
        JsonObject task = adTask(p);
        String type = str(p, "type");
        int counts = u.adCounts.getOrDefault(type, 0) + 1;
        if (counts >= task.get("total_counts").getAsInt()) {
            u.diamonds += task.get("coins").getAsInt();
            if (task.get("vip_days").getAsInt() > 0) {
                addVip(u, task.get("vip_days").getAsInt(), ChronoUnit.DAYS);
            }
            counts = 0;
        }
        u.adCounts.put(type, counts);
        return null;
    }

    /** Sends amount of gift_id to the anchor dst_id, paid in diamonds; 6003 when they do not cover it. */
    private Object sendGift(User u, JsonObject p) {
        JsonObject anchor = anchors.get(integer(p, "dst_id", -1));
        if (anchor == null) {
            throw new ApiError("4040", "No such anchor");
        }
        JsonObject gift = null;
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            if (g.getAsJsonObject().get("id").getAsInt() == integer(p, "gift_id", -1)) {
                gift = g.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new ApiError("4041", "No such gift");
        }
        int amount = Math.max(1, integer(p, "amount", 1));
        int cost = gift.get("price").getAsInt() * amount;
        if (u.diamonds < cost) {
            throw new ApiError("6003", "Insufficient diamonds, please recharge");
        }
        u.diamonds -= cost;
        u.giftsSent.add(map("message_id", str(p, "message_id"), "dst_id", anchor.get("id").getAsInt(), "gift_id", gift.get("id").getAsInt(),
                "amount", amount, "cost", cost, "demand_scene", str(p, "demand_scene")));
        return map("diamonds", u.diamonds, "props", map("prop_num", 0), "seconds", u.seconds, "free_cards", u.freeCards);
    }

    /**
     * Orders program_id of anchor_id at the price program_guides lists for it; needCoins when the balance is short
     * (add_order answers 6003; add_order_n, whose caller routes the store codes, 8101).
     */
    private Object addProgramOrder(User u, JsonObject p, String needCoins) {
        if (!anchors.containsKey(integer(p, "anchor_id", -1))) {
            throw new ApiError("4040", "No such anchor");
        }
        JsonObject program = null;
        JsonElement guides = GSON.toJsonTree(routes.get("/v1/anchor/list/program_guides").handle(u, p));
        for (JsonElement e : guides.getAsJsonObject().getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == integer(p, "program_id", -1)) {
                program = e.getAsJsonObject();
            }
        }
        if (program == null) {
            throw new ApiError("4041", "No such program");
        }
        int price = program.get("diamonds").getAsInt();
        if (u.diamonds < price) {
            throw new ApiError(needCoins, "Insufficient diamonds, please recharge");
        }
        u.diamonds -= price;
        u.programOrders.add(map("program_id", program.get("id").getAsInt(), "anchor_id", integer(p, "anchor_id", -1), "diamonds", price,
                "point_type", str(p, "point_type"), "project", str(p, "project")));
        return null;
    }

    /** The translate client's POST /translate {"text","target"}: a phrase of the seed's phrasebook, else null (not known). */
    String translate(JsonObject p) {
        JsonObject book = seed.getAsJsonObject("phrasebook").getAsJsonObject(str(p, "target"));
        JsonElement hit = book == null ? null : book.get(str(p, "text").trim().toLowerCase(Locale.ROOT));
        return hit == null ? null : hit.getAsString();
    }

    // ---- helpers ----

    /** Puts this server's address in front of every "/static/..." path of the seed. */
    private void localize(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (isStatic(m.getValue())) {
                    m.setValue(new JsonPrimitive(baseUrl + m.getValue().getAsString()));
                } else {
                    localize(m.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray arr = e.getAsJsonArray();
            for (int i = 0; i < arr.size(); i++) {
                if (isStatic(arr.get(i))) {
                    arr.set(i, new JsonPrimitive(baseUrl + arr.get(i).getAsString()));
                } else {
                    localize(arr.get(i));
                }
            }
        }
    }

    private static boolean isStatic(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/static/");
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject p, String key, int def) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static final Gson GSON = new Gson().newBuilder().serializeNulls().disableHtmlEscaping().create();
}
