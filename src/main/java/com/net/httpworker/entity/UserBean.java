/*
 * Read-only user record: every field has a getter and none has a setter, so a change means a fresh
 * instance. Identity and login come from id, role and login_type, profile from nickname, avatar,
 * gender, birthday and location, and VIP from vip_state with vip_expire_at.
 */
package com.net.httpworker.entity;

/**
 * The signed-in user inside UserData (login, /v1/user/info): identity, profile and VIP state
 * (vip_state 1 lifetime, 2 active until vip_expire_at, 0/3 none or expired).
 */
public class UserBean {
    private int id;
    private String nickname;
    private String avatar;
    private String avatar_verify;
    private int gender;
    private String birthday;
    private int role;
    private int login_type;
    private String country_code;
    private Location location;
    private int vip_state;
    /**
     * Kept as a string; checking whether an active VIP (state 2) has lapsed means parsing it
     * outside this class.
     */
    private String vip_expire_at;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_verify() {
        return avatar_verify;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getRole() {
        return role;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public Location getLocation() {
        return location;
    }

    public int getVip_state() {
        return vip_state;
    }

    public String getVip_expire_at() {
        return vip_expire_at;
    }

    /**
     * Nested city and country name; location is null when nothing filled it.
     */
    public static class Location {
        private String city;
        private String country_name;

        public String getCity() {
            return city;
        }

        public String getCountry_name() {
            return country_name;
        }
    }
}
