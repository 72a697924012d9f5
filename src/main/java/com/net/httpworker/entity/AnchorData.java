/*
 * Parcelable profile answer that bundles the anchor bean, the like flag, a profile bean, two call
 * settings, and the label and album lists. Nested beans go through writeParcelable with their
 * class loaders and lists through typed lists, in one order shared by the Parcel constructor and
 * writeToParcel. checkLike is the only field with a setter.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Answer of /v1/user/profile: the anchor, whether the user likes them (checkLike 1), fans, call
 * settings, labels and album.
 */
public class AnchorData implements Parcelable {
    private AnchorBean anchor;
    private int checkLike;
    private ProfileBean profile;
    /**
     * config and call_config share the Config type, and each holds only the voice flag.
     */
    private Config config;
    private Config call_config;
    private List<LabelParent> labels;
    private List<AlbumBean> albums;

    public AnchorData() {
    }

    protected AnchorData(Parcel in) {
        // Each readParcelable names the nested class's loader so that its CREATOR resolves; a bean
        // written as null reads back as null.
        anchor = in.readParcelable(AnchorBean.class.getClassLoader());
        checkLike = in.readInt();
        profile = in.readParcelable(ProfileBean.class.getClassLoader());
        config = in.readParcelable(Config.class.getClassLoader());
        call_config = in.readParcelable(Config.class.getClassLoader());
        // The lists are rebuilt through their element CREATORs, and a list written as null reads
        // back as null.
        labels = in.createTypedArrayList(LabelParent.CREATOR);
        albums = in.createTypedArrayList(AlbumBean.CREATOR);
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public int getCheckLike() {
        return checkLike;
    }

    /**
     * Lets the like flag change in place, for example from 0 to 1 after a like, without loading
     * the profile again.
     */
    public void setCheckLike(int checkLike) {
        this.checkLike = checkLike;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public Config getConfig() {
        return config;
    }

    public Config getCall_config() {
        return call_config;
    }

    public List<LabelParent> getLabels() {
        return labels;
    }

    public List<AlbumBean> getAlbums() {
        return albums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(anchor, flags);
        dest.writeInt(checkLike);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(config, flags);
        dest.writeParcelable(call_config, flags);
        dest.writeTypedList(labels);
        dest.writeTypedList(albums);
    }

    public static final Creator<AnchorData> CREATOR = new Creator<AnchorData>() {
        @Override
        public AnchorData createFromParcel(Parcel source) {
            return new AnchorData(source);
        }

        @Override
        public AnchorData[] newArray(int size) {
            return new AnchorData[size];
        }
    };

    /**
     * Parcelable call setting whose voice flag is public and also readable through isVoice; it is
     * parcelled as byte 1 or 0.
     */
    public static class Config implements Parcelable {
        public boolean voice;

        public Config() {
        }

        protected Config(Parcel in) {
            voice = in.readByte() != 0;
        }

        public boolean isVoice() {
            return voice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(voice ? (byte) 1 : (byte) 0);
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel source) {
                return new Config(source);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
