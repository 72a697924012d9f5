/*
 * Carries one greeting candidate through a Parcel: id, nickname, avatar and hi_text are read back
 * in the order writeToParcel writes them, so the two methods must stay in step. SayHiData relies
 * on this CREATOR to rebuild whole lists of these entries.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An anchor offered for a greeting, with the greeting text.
 */
public class SayHiBean implements Parcelable {
    private int id;
    private String nickname;
    private String avatar;
    private String hi_text;

    public SayHiBean() {
    }

    /**
     * The int id comes first in the stream; reading a string before it would misalign every
     * following value.
     */
    protected SayHiBean(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        hi_text = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHi_text() {
        return hi_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(hi_text);
    }

    public static final Creator<SayHiBean> CREATOR = new Creator<SayHiBean>() {
        @Override
        public SayHiBean createFromParcel(Parcel source) {
            return new SayHiBean(source);
        }

        @Override
        public SayHiBean[] newArray(int size) {
            return new SayHiBean[size];
        }
    };
}
