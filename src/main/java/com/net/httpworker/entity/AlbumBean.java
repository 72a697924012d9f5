/*
 * Parcelable album photo holding the owner user id, a resource address and an int state, each with
 * a getter and setter. writeToParcel writes user_id, resource and state in that order, and the
 * Parcel constructor reads them back in the same order; CREATOR rebuilds beans and arrays from a
 * Parcel.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a profile album.
 */
public class AlbumBean implements Parcelable {
    private int user_id;
    private String resource;
    private int state;

    public AlbumBean() {
    }

    /**
     * Reads must follow writeToParcel's order of int, string, int; swapping two reads would shift
     * every later value.
     */
    protected AlbumBean(Parcel in) {
        user_id = in.readInt();
        resource = in.readString();
        state = in.readInt();
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(resource);
        dest.writeInt(state);
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel source) {
            return new AlbumBean(source);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };
}
