/*
 * Carries one constellation match result: daily counters and the caller's sign, one matched anchor
 * profile, and display settings. It can be read from JSON through Gson keys and passed between
 * Android components as a Parcelable. Writing goes from outer to inner: writeToParcel writes its
 * own primitives, then hands the anchor and the config to writeParcelable, which calls their own
 * writeToParcel. Reading retraces that path through each CREATOR. Each nested class repeats the
 * pattern, so adding a field means updating its constructor and writeToParcel at the same
 * position.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: int,
 * long, int, then the nested anchor, then the nested config.
 */
public class ConstellationUser implements Parcelable {

    @SerializedName("today_times")
    public int todayTimes;
    @SerializedName("count_down")
    public long countDown = 0;
    public int my_constellation;
    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null.
     */
    public ConstellationAnchor user;
    public Config config;

    public ConstellationUser(Parcel source) {
        todayTimes = source.readInt();
        countDown = source.readLong();
        my_constellation = source.readInt();
        // The class loader lets readParcelable find ConstellationAnchor by the class name that
        // writeParcelable stored.
        user = source.readParcelable(ConstellationAnchor.class.getClassLoader());
        config = source.readParcelable(Config.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<ConstellationUser> CREATOR = new Creator<ConstellationUser>() {
        @Override
        public ConstellationUser createFromParcel(Parcel source) {
            return new ConstellationUser(source);
        }

        @Override
        public ConstellationUser[] newArray(int size) {
            return new ConstellationUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(todayTimes);
        dest.writeLong(countDown);
        dest.writeInt(my_constellation);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(config, flags);
    }

    /**
     * Profile of the matched anchor. Its parcel layout is separate from the same-named class in
     * ConstellationUserList, which appends country_code, so neither class can read the other's
     * parcels.
     */
    public static class ConstellationAnchor implements Parcelable {
        public int id;
        @SerializedName("nickname")
        public String name;
        @SerializedName("cover_url")
        public String coverUrl;
        public String avatar;
        @SerializedName("cover_video_url")
        public String coverVideoUrl;
        public int gender;
        public String birthday;
        public int online;
        @SerializedName("country_icon")
        public String countryImg;
        public int price;
        @SerializedName("like_state")
        public boolean likeState;
        @SerializedName("likes")
        public int likeNum = 0;
        public int constellation;
        @SerializedName("constellation_score")
        public int constellationScore;
        @SerializedName("match_star_num")
        public int matchStarNum = 0;
        /**
         * Initial values such as 6 here are overwritten whenever the Parcel constructor runs.
         */
        @SerializedName("match_star_total_num")
        public int matchStarTotalNum = 6;

        public ConstellationAnchor(Parcel source) {
            id = source.readInt();
            name = source.readString();
            coverUrl = source.readString();
            avatar = source.readString();
            coverVideoUrl = source.readString();
            gender = source.readInt();
            birthday = source.readString();
            online = source.readInt();
            countryImg = source.readString();
            price = source.readInt();
            // A boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or
            // 0 written below.
            likeState = source.readByte() != 0;
            likeNum = source.readInt();
            constellation = source.readInt();
            constellationScore = source.readInt();
            matchStarNum = source.readInt();
            matchStarTotalNum = source.readInt();
        }

        public static final Creator<ConstellationAnchor> CREATOR = new Creator<ConstellationAnchor>() {
            @Override
            public ConstellationAnchor createFromParcel(Parcel source) {
                return new ConstellationAnchor(source);
            }

            @Override
            public ConstellationAnchor[] newArray(int size) {
                return new ConstellationAnchor[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here defines the wire layout of 16 values, starting with an int. The
            // constructor reads them back in the same sequence, so swapping two strings would, for
            // example, put the name into coverUrl.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(coverUrl);
            dest.writeString(avatar);
            dest.writeString(coverVideoUrl);
            dest.writeInt(gender);
            dest.writeString(birthday);
            dest.writeInt(online);
            dest.writeString(countryImg);
            dest.writeInt(price);
            dest.writeByte((byte) (likeState ? 1 : 0));
            dest.writeInt(likeNum);
            dest.writeInt(constellation);
            dest.writeInt(constellationScore);
            dest.writeInt(matchStarNum);
            dest.writeInt(matchStarTotalNum);
        }
    }

    /**
     * Display settings with defaults of false, 7 and 8; the parcel order is byte, int, int.
     */
    public static class Config implements Parcelable {
        public boolean voice = false;
        @SerializedName("like_rate")
        public int likeRate = 7;
        @SerializedName("call_page_rate")
        public int callPageRate = 8;

        /**
         * Reads the three values back in the order writeToParcel emits them.
         */
        public Config(Parcel source) {
            voice = source.readByte() != 0;
            likeRate = source.readInt();
            callPageRate = source.readInt();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (voice ? 1 : 0));
            dest.writeInt(likeRate);
            dest.writeInt(callPageRate);
        }
    }
}
