/*
 * Holds the favourite-language answer: a set flag, the selected language, the choice list and a
 * default-check string, all read through getters. Only the nested FavLanguageBean is Parcelable,
 * so a single choice can be put into a Parcel but the outer answer cannot. Each choice carries a
 * code, names, a description, an icon and a checked flag that the client can flip through its
 * setter.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Answer of /v1/user/language/getNew: whether a favourite language is set, which one, and the
 * choices.
 */
public class FavLanguage {
    private boolean is_set;
    private String selectLanguage;
    private List<FavLanguageBean> list;
    /**
     * Typed as a String, so compare it as text, not as a boolean.
     */
    private String isDefaultCheck;

    public boolean isIs_set() {
        return is_set;
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public List<FavLanguageBean> getList() {
        return list;
    }

    public String getIsDefaultCheck() {
        return isDefaultCheck;
    }

    public static class FavLanguageBean implements Parcelable {
        private String code;
        private String name;
        private String en_name;
        private String describe;
        private String icon;
        /**
         * Selection state, changed through setChecked; it is parcelled as byte 1 or 0 and reads
         * back as true for any non-zero byte.
         */
        private boolean checked;

        public FavLanguageBean() {
        }

        /**
         * Reads the five strings and then the flag, in the exact order writeToParcel writes them;
         * any mismatch would shift every value that follows.
         */
        protected FavLanguageBean(Parcel in) {
            code = in.readString();
            name = in.readString();
            en_name = in.readString();
            describe = in.readString();
            icon = in.readString();
            checked = in.readByte() != 0;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(en_name);
            dest.writeString(describe);
            dest.writeString(icon);
            dest.writeByte(checked ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcel reads and typed-list creation use this to rebuild choices and arrays of choices.
         */
        public static final Creator<FavLanguageBean> CREATOR = new Creator<FavLanguageBean>() {
            @Override
            public FavLanguageBean createFromParcel(Parcel source) {
                return new FavLanguageBean(source);
            }

            @Override
            public FavLanguageBean[] newArray(int size) {
                return new FavLanguageBean[size];
            }
        };
    }
}
