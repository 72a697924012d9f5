/*
 * Carries a page of constellation match candidates: the same counters and config as a single
 * match, but with a list of anchors, for Gson parsing and Parcelable transfer. writeToParcel emits
 * the header primitives, then the list through writeTypedList, which delegates to each anchor's
 * writeToParcel, then the config. The Parcel constructor consumes the same sequence. The nested
 * types are distinct from those in ConstellationUser, and this anchor layout ends with
 * country_code.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstellationUserList implements Parcelable {

    @SerializedName("today_times")
    public int todayTimes;
    @SerializedName("count_down")
    public long countDown = 0;
    public int my_constellation;
    /**
     * writeTypedList stores a length first, or -1 when the list is null, so a null list comes back
     * null and an empty one comes back empty.
     */
    public List<ConstellationAnchor> list;
    public Config config;

    public ConstellationUserList(Parcel source) {
        todayTimes = source.readInt();
        countDown = source.readLong();
        my_constellation = source.readInt();
        // Uses the anchor CREATOR directly, so no class name is stored per element, unlike
        // writeParcelable for config.
        list = source.createTypedArrayList(ConstellationAnchor.CREATOR);
        // Must come last because config was written after the list; reading it earlier would
        // consume list bytes.
        config = source.readParcelable(Config.class.getClassLoader());
    }

    public static final Creator<ConstellationUserList> CREATOR = new Creator<ConstellationUserList>() {
        @Override
        public ConstellationUserList createFromParcel(Parcel source) {
            return new ConstellationUserList(source);
        }

        @Override
        public ConstellationUserList[] newArray(int size) {
            return new ConstellationUserList[size];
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
        dest.writeTypedList(list);
        dest.writeParcelable(config, flags);
    }

    /**
     * Same 16-value layout as ConstellationUser's anchor, plus country_code as a 17th value, a
     * string.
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
        @SerializedName("match_star_total_num")
        public int matchStarTotalNum = 6;
        /**
         * Read from the country_code JSON key; it is the last value in the parcel layout.
         */
        public String country_code;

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
            // A nonzero byte means true, matching the 1 or 0 written by writeToParcel.
            likeState = source.readByte() != 0;
            likeNum = source.readInt();
            constellation = source.readInt();
            constellationScore = source.readInt();
            matchStarNum = source.readInt();
            matchStarTotalNum = source.readInt();
            country_code = source.readString();
        }

        /**
         * Refills an existing instance from a parcel in the same 17-step order as the constructor.
         * The parcel must be positioned at the start of an anchor written by writeToParcel. Keep
         * this method in step with both the constructor and writeToParcel whenever fields change.
         */
        public void readFromParcel(Parcel in) {
            id = in.readInt();
            name = in.readString();
            coverUrl = in.readString();
            avatar = in.readString();
            coverVideoUrl = in.readString();
            gender = in.readInt();
            birthday = in.readString();
            online = in.readInt();
            countryImg = in.readString();
            price = in.readInt();
            likeState = in.readByte() != 0;
            likeNum = in.readInt();
            constellation = in.readInt();
            constellationScore = in.readInt();
            matchStarNum = in.readInt();
            matchStarTotalNum = in.readInt();
            country_code = in.readString();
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

        /**
         * Layout: id, four strings, gender, birthday, online, countryImg, price, the like byte,
         * five ints, then country_code. For example, the 11th value is the like byte, which
         * readers must take with readByte, not readInt.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
            dest.writeString(country_code);
        }
    }

    /**
     * A separate type from ConstellationUser.Config with the same three fields and the same
     * defaults of 7 and 8; writeParcelable records which class was written.
     */
    public static class Config implements Parcelable {
        public boolean voice = false;
        @SerializedName("like_rate")
        public int likeRate = 7;
        @SerializedName("call_page_rate")
        public int callPageRate = 8;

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
