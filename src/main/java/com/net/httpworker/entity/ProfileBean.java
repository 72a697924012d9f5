/*
 * Carries an anchor's like count through a Parcel; the count is a nullable Integer, so a count
 * that was never given stays distinct from zero.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile counters of an anchor.
 */
public class ProfileBean implements Parcelable {
    private Integer like;

    public ProfileBean() {
    }

    protected ProfileBean(Parcel in) {
        // writeValue and readValue store a type tag with the value, which keeps a null count null
        // after the round trip instead of turning it into a number.
        like = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(like);
    }

    public static final Creator<ProfileBean> CREATOR = new Creator<ProfileBean>() {
        @Override
        public ProfileBean createFromParcel(Parcel source) {
            return new ProfileBean(source);
        }

        @Override
        public ProfileBean[] newArray(int size) {
            return new ProfileBean[size];
        }
    };
}
