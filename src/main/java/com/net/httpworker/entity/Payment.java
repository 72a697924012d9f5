/*
 * Carries one payment method between screens through a Parcel; the Parcel constructor reads name,
 * icon, settle_style, type and minimum_limit in exactly the order writeToParcel writes them.
 * settle_style and type are the only fields with setters, so a holder can change the route or type
 * of a method after receiving it.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment method. settle_style picks the route (1 Google Play, 2 Paytm, 3/4/7 web page, 6 app
 * intent).
 */
public class Payment implements Parcelable {
    private String name;
    private String icon;
    private int settle_style;
    private int type;
    /**
     * minimum_limit is held as a string, so any numeric comparison has to parse it first.
     */
    private String minimum_limit;

    public Payment() {
    }

    /**
     * Reads must follow the write order; swapping two reads of the same kind would put values in
     * the wrong fields without any error.
     */
    protected Payment(Parcel in) {
        name = in.readString();
        icon = in.readString();
        settle_style = in.readInt();
        type = in.readInt();
        minimum_limit = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getSettle_style() {
        return settle_style;
    }

    public void setSettle_style(int settle_style) {
        this.settle_style = settle_style;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMinimum_limit() {
        return minimum_limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(settle_style);
        dest.writeInt(type);
        dest.writeString(minimum_limit);
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
