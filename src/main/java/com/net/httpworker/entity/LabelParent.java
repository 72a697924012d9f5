/*
 * Parcelable label group whose only content is a typed list of LabelSub. writeToParcel writes the
 * list with writeTypedList, and the Parcel constructor rebuilds it through LabelSub.CREATOR; a
 * null list comes back null rather than empty.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A label group of an anchor profile.
 */
public class LabelParent implements Parcelable {
    private List<LabelSub> sub;

    public LabelParent() {
    }

    protected LabelParent(Parcel in) {
        sub = in.createTypedArrayList(LabelSub.CREATOR);
    }

    /**
     * May be null, so check it before iterating.
     */
    public List<LabelSub> getSub() {
        return sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sub);
    }

    public static final Creator<LabelParent> CREATOR = new Creator<LabelParent>() {
        @Override
        public LabelParent createFromParcel(Parcel source) {
            return new LabelParent(source);
        }

        @Override
        public LabelParent[] newArray(int size) {
            return new LabelParent[size];
        }
    };
}
