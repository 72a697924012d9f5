/*
 * Parcelable album item holding an image address and an optional video address; only img has a
 * setter. The two strings go into the Parcel img first, then video, and the Parcel constructor
 * reads them back in that order.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of an anchor's album: an image, and a video when video is set.
 */
public class AlbumVideoBean implements Parcelable {
    private String img;
    private String video;

    public AlbumVideoBean() {
    }

    protected AlbumVideoBean(Parcel in) {
        img = in.readString();
        video = in.readString();
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stays null for an item built without a video, and readString brings a written null back as
     * null.
     */
    public String getVideo() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(video);
    }

    public static final Creator<AlbumVideoBean> CREATOR = new Creator<AlbumVideoBean>() {
        @Override
        public AlbumVideoBean createFromParcel(Parcel source) {
            return new AlbumVideoBean(source);
        }

        @Override
        public AlbumVideoBean[] newArray(int size) {
            return new AlbumVideoBean[size];
        }
    };
}
