package user;

import android.text.TextUtils;

import account.PrefsStore;
import app.action.AppContext;

/**
 * The signed-in user's state, kept in the "user_info" preferences. prefs, storage, preferences,
 * store and sp are the same store; getters of one value under several names read the same key.
 * Built on first use, after AppContext is set.
 */
public final class UserManager {

    /** The user's type code; 4 is the restricted mode (Google billing only, no offers, ads, rate or logout). */
    private static final String KEY_ROLE = "role";

    private static volatile UserManager instance;

    public final PrefsStore prefs = new PrefsStore(AppContext.context, "user_info");
    public final PrefsStore storage = prefs;
    public final PrefsStore preferences = prefs;
    public final PrefsStore store = prefs;
    public final PrefsStore sp = prefs;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static UserManager get() {
        return getInstance();
    }

    public static UserManager instance() {
        return getInstance();
    }

    public static UserManager currentUser() {
        return getInstance();
    }

    // token and login state

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.putString("token", token);
    }

    /** Signed in once a token is stored. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** Signed in as a visitor (login type 3). */
    public boolean isGuest() {
        return getLoginType() == 3;
    }

    // id

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void setUserId(String userId) {
        prefs.putString("user_id", userId);
    }

    public String userId() {
        return getUserId();
    }

    public String getUid() {
        return getUserId();
    }

    public void setUid(String uid) {
        setUserId(uid);
    }

    public String getSelf() {
        return getUserId();
    }

    /** Code shown on the share link; empty until one is stored. */
    public String getUserCode() {
        return prefs.getString("user_code", "");
    }

    // profile

    public String getNickname() {
        return prefs.getString("nickname", "");
    }

    public void setNickname(String nickname) {
        prefs.putString("nickname", nickname);
    }

    public String getNickName() {
        return getNickname();
    }

    public void setNickName(String nickname) {
        setNickname(nickname);
    }

    public String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        prefs.putString("avatar", avatar);
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public int getGender() {
        return prefs.getInt("gender", 0);
    }

    public void setGender(int gender) {
        prefs.putInt("gender", gender);
    }

    /** Stored as "user_age", which the profile screen reads directly; -1 when unknown. */
    public void setAge(int age) {
        prefs.putInt("user_age", age);
    }

    public void setVip(boolean vip) {
        prefs.putBoolean("is_vip", vip);
    }

    // login type and role

    public int getLoginType() {
        return prefs.getInt("login_type", 0);
    }

    public void setLoginType(int loginType) {
        prefs.putInt("login_type", loginType);
    }

    public int getRole() {
        return prefs.getInt(KEY_ROLE, 0);
    }

    public void setRole(int role) {
        prefs.putInt(KEY_ROLE, role);
    }

    public int getUserType() {
        return getRole();
    }

    public int getVariant() {
        return getRole();
    }

    public int getAccountType() {
        return getRole();
    }

    public int getUserVipType() {
        return getRole();
    }

    public int getAlbumStatus() {
        return getRole();
    }

    // album

    public boolean hasAlbum() {
        return prefs.getBoolean("has_album", false);
    }

    /** Set once the user ticked and confirmed the open-album tip. */
    public boolean isAlbumTipConfirmed() {
        return prefs.getBoolean("open_album_tip", false);
    }

    public boolean isAlbumTipShown() {
        return isAlbumTipConfirmed();
    }

    // discover page

    public void setShowDiscover(boolean show) {
        prefs.putBoolean("is_show_discover", show);
    }

    public void setDiscoverOpen(boolean open) {
        setShowDiscover(open);
    }

    // anchors already called, messaged or video-viewed: "<anchorId><userId>#" entries

    public String getCalledAnchorIds() {
        return prefs.getString("called_anchor_ids", "");
    }

    public String getVideoedAnchorIds() {
        return prefs.getString("videoed_anchor_ids", "");
    }

    /** Remaining count-down of an offer, per user and product sign (read back by HomeFragment). */
    public void saveCountDownTime(long time, String sign) {
        prefs.putLong("count_time_" + getUserId() + sign, time);
    }
}
