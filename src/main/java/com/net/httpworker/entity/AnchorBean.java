/*
 * Parcelable anchor record carrying identity, display, profile, pricing, like and intimacy values,
 * plus two nested typed lists: the call videos and the album items. The Parcel constructor and
 * writeToParcel walk all twenty-one fields in one fixed order, nesting Location through
 * writeParcelable and CallVideo and AlbumVideoBean through typed lists, so a new field must go in
 * at the same position in both. Identity is the id alone, since equals and hashCode both use only
 * it. Only like_num and like_state can change after the bean is built.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * An anchor (host) as the lists, the profile and the chat header show it. Two beans are equal when
 * their ids are.
 */
public class AnchorBean implements Parcelable {
    private int id;
    private int sub_item;
    private String nickname;
    private String avatar;
    private String country_icon;
    /**
     * A nested Parcelable that may be null; writeParcelable and readParcelable carry a null
     * through as null.
     */
    private Location location;
    private String birthday;
    private String height;
    private String weight;
    private int levels;
    private int online;
    private int is_free;
    private int price;
    private int like_num;
    /**
     * Kept in the Parcel as a byte, 1 for true and 0 for false.
     */
    private boolean like_state;
    private int intimate_value;
    private int max_show_intimate_value;
    private String introduction;
    private String offical_desc;
    private List<CallVideo> call_videos;
    /**
     * createTypedArrayList rebuilds this as an ArrayList, which matches the declared type.
     */
    private ArrayList<AlbumVideoBean> albumVideo;

    public AnchorBean() {
    }

    protected AnchorBean(Parcel in) {
        id = in.readInt();
        sub_item = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        country_icon = in.readString();
        // Passes Location's class loader so the nested bean's CREATOR can be found while
        // unparcelling.
        location = in.readParcelable(Location.class.getClassLoader());
        birthday = in.readString();
        height = in.readString();
        weight = in.readString();
        levels = in.readInt();
        online = in.readInt();
        is_free = in.readInt();
        price = in.readInt();
        like_num = in.readInt();
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        like_state = in.readByte() != 0;
        intimate_value = in.readInt();
        max_show_intimate_value = in.readInt();
        introduction = in.readString();
        offical_desc = in.readString();
        // A list that was written as null comes back null, not empty, so callers still have to
        // null-check both lists.
        call_videos = in.createTypedArrayList(CallVideo.CREATOR);
        albumVideo = in.createTypedArrayList(AlbumVideoBean.CREATOR);
    }

    public int getId() {
        return id;
    }

    public int getSub_item() {
        return sub_item;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    public Location getLocation() {
        return location;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getLevels() {
        return levels;
    }

    public int getOnline() {
        return online;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getPrice() {
        return price;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * Changing the like count leaves id alone, so equality and hash stay stable while the bean
     * sits in a set or map.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public boolean isLike_state() {
        return like_state;
    }

    /**
     * Like the count setter, this leaves id untouched, so the bean keeps its place in any hashed
     * collection.
     */
    public void setLike_state(boolean like_state) {
        this.like_state = like_state;
    }

    public int getIntimate_value() {
        return intimate_value;
    }

    public int getMax_show_intimate_value() {
        return max_show_intimate_value;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getOffical_desc() {
        return offical_desc;
    }

    public List<CallVideo> getCall_videos() {
        return call_videos;
    }

    public ArrayList<AlbumVideoBean> getAlbumVideo() {
        return albumVideo;
    }

    @Override
    public boolean equals(Object o) {
        // Compares id only: two beans with id 42 but different nicknames are equal, so contains or
        // remove on a list matches a refreshed copy of the same anchor. A null argument fails the
        // instanceof test and gives false.
        return o instanceof AnchorBean && ((AnchorBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so beans that equals treats as the same always land in the same
        // hash bucket.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sub_item);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(country_icon);
        dest.writeParcelable(location, flags);
        dest.writeString(birthday);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeInt(levels);
        dest.writeInt(online);
        dest.writeInt(is_free);
        dest.writeInt(price);
        dest.writeInt(like_num);
        dest.writeByte(like_state ? (byte) 1 : (byte) 0);
        dest.writeInt(intimate_value);
        dest.writeInt(max_show_intimate_value);
        dest.writeString(introduction);
        dest.writeString(offical_desc);
        // The typed lists go last, call_videos before albumVideo, in the same order the
        // constructor reads them.
        dest.writeTypedList(call_videos);
        dest.writeTypedList(albumVideo);
    }

    public static final Creator<AnchorBean> CREATOR = new Creator<AnchorBean>() {
        @Override
        public AnchorBean createFromParcel(Parcel source) {
            return new AnchorBean(source);
        }

        @Override
        public AnchorBean[] newArray(int size) {
            return new AnchorBean[size];
        }
    };

    /**
     * Parcelable wrapper for the anchor's location that holds only the country name.
     */
    public static class Location implements Parcelable {
        private String country_name;

        public Location() {
        }

        protected Location(Parcel in) {
            country_name = in.readString();
        }

        public String getCountry_name() {
            return country_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(country_name);
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    /**
     * A recorded call video of the anchor.
     */
    public static class CallVideo implements Parcelable {
        private int vid;
        private String video;

        public CallVideo() {
        }

        /**
         * Reads vid and then video, the order in which writeToParcel writes them.
         */
        protected CallVideo(Parcel in) {
            vid = in.readInt();
            video = in.readString();
        }

        public int getVid() {
            return vid;
        }

        public String getVideo() {
            return video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vid);
            dest.writeString(video);
        }

        public static final Creator<CallVideo> CREATOR = new Creator<CallVideo>() {
            @Override
            public CallVideo createFromParcel(Parcel source) {
                return new CallVideo(source);
            }

            @Override
            public CallVideo[] newArray(int size) {
                return new CallVideo[size];
            }
        };
    }
}
