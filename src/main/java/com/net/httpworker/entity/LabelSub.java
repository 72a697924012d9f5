/*
 * Holds one label name and carries it through a Parcel, so it can travel in an Intent or Bundle;
 * the Parcel constructor and writeToParcel read and write the single string in the same slot.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label of an anchor profile.
 */
public class LabelSub implements Parcelable {
    private String name;

    public LabelSub() {
    }

    protected LabelSub(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Android uses CREATOR to rebuild a LabelSub from a Parcel; newArray only sizes an empty
     * array.
     */
    public static final Creator<LabelSub> CREATOR = new Creator<LabelSub>() {
        @Override
        public LabelSub createFromParcel(Parcel source) {
            return new LabelSub(source);
        }

        @Override
        public LabelSub[] newArray(int size) {
            return new LabelSub[size];
        }
    };
}
