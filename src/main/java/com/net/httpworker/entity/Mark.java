/*
 * One comment entry: who wrote it (avatar, nickname), its text, when it was written and a cost
 * figure; the class has only getters, so instances are filled from outside.
 */
package com.net.httpworker.entity;

/**
 * A comment on an anchor.
 */
public class Mark {
    private String avatar;
    private String nickname;
    private String content;
    private String created_time;
    private int cost;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getCost() {
        return cost;
    }
}
