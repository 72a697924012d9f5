/*
 * Record of a played video: anchor and video ids, avatar, nickname, like and play counts, a liked
 * flag and an extra address. Only like_count and isLiked have setters, so a like tap can update
 * the record in place.
 */
package com.net.httpworker.entity;

/**
 * A played video of the card history.
 */
public class HistoryRecord {
    private int anchor_id;
    private int video_id;
    private String avatar;
    private String nickname;
    private int like_count;
    private int play_count;
    /**
     * Boolean named isLiked, whose accessors are isLiked and setLiked.
     */
    private boolean isLiked;
    private String extra_url;

    public int getAnchor_id() {
        return anchor_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getPlay_count() {
        return play_count;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getExtra_url() {
        return extra_url;
    }
}
