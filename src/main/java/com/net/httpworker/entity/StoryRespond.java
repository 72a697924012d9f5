/*
 * Holds a reply status from a story step: a result flag and whether the story finished, sent
 * across components as two bytes.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoryRespond implements Parcelable {

    public boolean ret = false;
    /**
     * Declared true, but the Parcel constructor overwrites it with the stored byte.
     */
    @SerializedName("finished")
    public boolean isFinish = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is ret, then isFinish; the constructor reads the two bytes in that order, with
        // nonzero meaning true.
        dest.writeByte(this.ret ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
    }

    public StoryRespond(Parcel in) {
        this.ret = in.readByte() != 0;
        this.isFinish = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StoryRespond> CREATOR = new Parcelable.Creator<StoryRespond>() {
        @Override
        public StoryRespond createFromParcel(Parcel source) {
            return new StoryRespond(source);
        }

        @Override
        public StoryRespond[] newArray(int size) {
            return new StoryRespond[size];
        }
    };
}
