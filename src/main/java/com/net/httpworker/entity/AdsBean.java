/*
 * Parcelable advert holding only the wide picture address, so it can travel inside a Parcel. The
 * Parcel constructor and writeToParcel move that one string, and CREATOR rebuilds beans and arrays
 * from a Parcel.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One advert of /v1/adverts/list.
 */
public class AdsBean implements Parcelable {
    private String wide_pic;

    public AdsBean() {
    }

    /**
     * readString gives back null when a null was written, so a missing picture survives the round
     * trip.
     */
    protected AdsBean(Parcel in) {
        wide_pic = in.readString();
    }

    public String getWide_pic() {
        return wide_pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wide_pic);
    }

    public static final Creator<AdsBean> CREATOR = new Creator<AdsBean>() {
        @Override
        public AdsBean createFromParcel(Parcel source) {
            return new AdsBean(source);
        }

        @Override
        public AdsBean[] newArray(int size) {
            return new AdsBean[size];
        }
    };
}
