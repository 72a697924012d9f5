/*
 * Wraps the greeting list so it can be parceled as one object; writeTypedList and
 * createTypedArrayList with SayHiBean.CREATOR flatten and rebuild each entry through SayHiBean's
 * own parcel code.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Answer of /v1/anchor/index/say_hi.
 */
public class SayHiData implements Parcelable {
    private List<SayHiBean> list;

    public SayHiData() {
    }

    protected SayHiData(Parcel in) {
        // A null list is written as a null marker and comes back null, not as an empty list.
        list = in.createTypedArrayList(SayHiBean.CREATOR);
    }

    public List<SayHiBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Creator<SayHiData> CREATOR = new Creator<SayHiData>() {
        @Override
        public SayHiData createFromParcel(Parcel source) {
            return new SayHiData(source);
        }

        @Override
        public SayHiData[] newArray(int size) {
            return new SayHiData[size];
        }
    };
}
