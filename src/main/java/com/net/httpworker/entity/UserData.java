/*
 * Carries one account payload: the nested UserBean profile, a token, call and duration counters,
 * earnings, diamonds, registration, share link, VIP and card flags and level info, each behind a
 * plain getter and setter. The static saveUser copies the profile into the UserManager singleton,
 * partly through its setters and partly as raw prefs strings, so other code reads user state from
 * there rather than from this object. It writes field by field, so a failure midway leaves the
 * values already written stored.
 */
package com.net.httpworker.entity;

import android.text.TextUtils;

import com.facebook.appevents.l_2;

import user.UserManager;

public class UserData {
    private UserBean user;
    private String token;
    private int total_calls;
    private int total_connected;
    private int total_duration;
    private float earned;
    private int diamonds;
    private boolean register;
    private String share_link;
    private boolean is_vip_flag;
    private int card_num;
    private boolean is_card_flag;
    private UserLevel user_levels_info;

    public UserLevel getUser_levels_info() {
        return user_levels_info;
    }

    public void setUser_levels_info(UserLevel user_levels_info) {
        this.user_levels_info = user_levels_info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotal_calls() {
        return total_calls;
    }

    public void setTotal_calls(int total_calls) {
        this.total_calls = total_calls;
    }

    public int getTotal_connected() {
        return total_connected;
    }

    public void setTotal_connected(int total_connected) {
        this.total_connected = total_connected;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public float getEarned() {
        return earned;
    }

    public void setEarned(float earned) {
        this.earned = earned;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public boolean isIs_vip_flag() {
        return is_vip_flag;
    }

    public void setIs_vip_flag(boolean is_vip_flag) {
        this.is_vip_flag = is_vip_flag;
    }

    public int getCard_num() {
        return card_num;
    }

    public void setCard_num(int card_num) {
        this.card_num = card_num;
    }

    public boolean isIs_card_flag() {
        return is_card_flag;
    }

    public void setIs_card_flag(boolean is_card_flag) {
        this.is_card_flag = is_card_flag;
    }


    /**
     * Requires a non-null userData holding a non-null user; if either is null, the first two lines
     * throw NullPointerException. The numeric id is stored as a string, e.g. 42 becomes "42".
     */
    public static void saveUser(UserData userData) {
        UserBean bean = userData.getUser();
        UserManager.getInstance().setUserId(bean.getId() + "");
        UserManager.getInstance().setNickname(bean.getNickname());
        // Stays -1 when the birthday is null or empty. If the birthday is non-empty but its
        // converted form is not an integer string, parseInt throws NumberFormatException, and by
        // then only the id and nickname have been saved.
        int age = -1;
        // age is derived from the birthday string
        if (!TextUtils.isEmpty(bean.getBirthday()))
            age = Integer.parseInt(l_2.o(bean.getBirthday()));
        UserManager.getInstance().prefs.putString("user_share_link", userData.getShare_link());
        UserManager.getInstance().setAge(age);
        UserManager.getInstance().setGender(bean.getGender());
        UserManager.getInstance().setLoginType(bean.getLogin_type());
        UserManager.getInstance().setRole(bean.getRole());
        UserManager.getInstance().prefs.putString("user_country_code", bean.getCountry_code());
        // With no location, the city and country-name prefs are not written, so any values from an
        // earlier save stay in place.
        if (null != bean.getLocation()) {
            UserManager.getInstance().prefs.putString("user_city", bean.getLocation().getCity());
            UserManager.getInstance().prefs.putString("user_country_name", bean.getLocation().getCountry_name());
        }
        // The verified avatar wins whenever it is non-empty; otherwise the plain avatar is stored,
        // even if that is null or empty.
        if (!TextUtils.isEmpty(bean.getAvatar_verify())) {
            UserManager.getInstance().setAvatar(bean.getAvatar_verify());
        } else {
            UserManager.getInstance().setAvatar(bean.getAvatar());
        }
        // Only states 1 and 2 turn VIP on; 0, 3 and every other value, such as 5, store false.
        switch (bean.getVip_state()) {
            case 0:
            default:
                UserManager.getInstance().setVip(false);
                break;
            case 1:
                UserManager.getInstance().setVip(true);
                break;
            case 2:
                UserManager.getInstance().setVip(true);
                break;
            case 3:
                UserManager.getInstance().setVip(false);
                break;
        }
    }
}
