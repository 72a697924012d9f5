/*
 * Wraps a single diamond count so it can pass through an Android Parcel. The parcel constructor
 * reads exactly one int to match the single writeInt in writeToParcel. Any added field must be
 * written and read in the same order.
 */
package com.net.httpworker.entity

import android.os.Parcel
import android.os.Parcelable

data class StageDetail(var diamond: Int) :Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(diamond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StageDetail> {
        override fun createFromParcel(parcel: Parcel): StageDetail {
            return StageDetail(parcel)
        }

        override fun newArray(size: Int): Array<StageDetail?> {
            return arrayOfNulls(size)
        }
    }

}
