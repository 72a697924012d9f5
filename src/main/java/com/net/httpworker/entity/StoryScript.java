/*
 * Models one story step: an id, a finished flag, a question with answer options, and message and
 * stay ids. It can be serialised through Gson keys and through Android parcels. writeToParcel
 * writes the options with writeTypedList, which calls each Options.writeToParcel. The Parcel
 * constructor rebuilds them through Options.CREATOR at the same position in the sequence.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryScript implements Parcelable {

    public String id = "";
    public boolean finished = false;
    public List<Options> stay_options;

    public int stay_id;
    public String message_id = "";

    public String stay_question = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        // A null list is written as length -1 and read back as null; an empty list stays empty.
        dest.writeTypedList(this.stay_options);
        dest.writeInt(this.stay_id);
        dest.writeString(this.message_id);
        dest.writeString(this.stay_question);
    }

    public StoryScript(Parcel in) {
        this.id = in.readString();
        this.finished = in.readByte() != 0;
        // Must sit between the finished byte and stay_id, exactly where writeToParcel put the
        // list.
        this.stay_options = in.createTypedArrayList(Options.CREATOR);
        this.stay_id = in.readInt();
        this.message_id = in.readString();
        this.stay_question = in.readString();
    }

    public static final Parcelable.Creator<StoryScript> CREATOR = new Parcelable.Creator<StoryScript>() {
        @Override
        public StoryScript createFromParcel(Parcel source) {
            return new StoryScript(source);
        }

        @Override
        public StoryScript[] newArray(int size) {
            return new StoryScript[size];
        }
    };

    /**
     * Keeps the declared initial values: empty strings for id, message_id and stay_question, and
     * false for finished.
     */
    public StoryScript() {
    }

    public static class Options implements Parcelable {

        /**
         * The JSON key id maps to answer_story_id, and the key text maps to answer.
         */
        @SerializedName("id")
        public int answer_story_id;
        @SerializedName("text")
        public String answer;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.answer_story_id);
            dest.writeString(this.answer);
        }

        public Options(Parcel in) {
            this.answer_story_id = in.readInt();
            this.answer = in.readString();
        }

        public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel source) {
                return new Options(source);
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };
    }
}
