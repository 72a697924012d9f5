/*
 * Reports the result of a charge: the remaining balance, the amount consumed, the duration, the
 * channel, a free-call flag and the price. It is parsed by Gson and passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor mirror each other field for field, in the
 * order int, int, long, string, byte, int.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeductionData implements Parcelable {

    /**
     * Gson fills balance from either a balance key or a diamonds key.
     */
    @SerializedName(value = "balance", alternate = "diamonds")
    private int balance;
    private int consumed;
    private long duration;
    /**
     * The channel field is read from the JSON key project.
     */
    @SerializedName(value = "project")
    private String channel;
    @SerializedName("free_call")
    private boolean freeCall = false;
    /**
     * Starts at 100; Gson builds through the empty constructor, so 100 remains when price is
     * absent.
     */
    private int price = 100;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBalance() {
        return balance;
    }

    public String getChannel() {
        return channel;
    }

    public int getConsumed() {
        return consumed;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isFreeCall() {
        return freeCall;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConsumed(int consumed) {
        this.consumed = consumed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFreeCall(boolean freeCall) {
        this.freeCall = freeCall;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.balance);
        dest.writeInt(this.consumed);
        dest.writeLong(this.duration);
        dest.writeString(this.channel);
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.freeCall ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
    }

    /**
     * Leaves every field at its declared initial value: 0, null and false, with price at 100.
     */
    public DeductionData() {
    }

    public DeductionData(Parcel in) {
        this.balance = in.readInt();
        this.consumed = in.readInt();
        this.duration = in.readLong();
        this.channel = in.readString();
        this.freeCall = in.readByte() != 0;
        this.price = in.readInt();
    }

    public static final Parcelable.Creator<DeductionData> CREATOR = new Parcelable.Creator<DeductionData>() {
        @Override
        public DeductionData createFromParcel(Parcel source) {
            return new DeductionData(source);
        }

        @Override
        public DeductionData[] newArray(int size) {
            return new DeductionData[size];
        }
    };
}
