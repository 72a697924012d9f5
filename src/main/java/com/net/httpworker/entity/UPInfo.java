/*
 * Carries a version string and its notes through a Parcel; the Parcel constructor reads version
 * then tips, matching the write order in writeToParcel.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Newest app version and its notes, from the update check.
 */
public class UPInfo implements Parcelable {
    /**
     * version is kept as text, so deciding whether it is newer than the installed app takes a
     * comparison outside this class.
     */
    private String version;
    private String tips;

    public UPInfo() {
    }

    protected UPInfo(Parcel in) {
        version = in.readString();
        tips = in.readString();
    }

    public String getVersion() {
        return version;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(tips);
    }

    public static final Creator<UPInfo> CREATOR = new Creator<UPInfo>() {
        @Override
        public UPInfo createFromParcel(Parcel source) {
            return new UPInfo(source);
        }

        @Override
        public UPInfo[] newArray(int size) {
            return new UPInfo[size];
        }
    };
}
