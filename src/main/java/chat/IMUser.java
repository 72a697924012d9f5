/*
 * Maps a cached peer profile to the IM_USER table for greenDAO. The nested converter turns the
 * free-form extras into one JSON text column on every write and back into a map on every read.
 * Identity, name and fetch time are each reachable under several getter and setter names that all
 * touch one field. Two times are kept: time_stamp, which is persisted and set by updateTimestamp,
 * and accessedAt, which is held only in memory and set by markAccessed, so it reads 0 on any
 * instance freshly loaded from the table.
 */
package chat;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A chat peer's profile as cached in IM_USER (com.database.im.IMUserDao): uid, name, avatar, the
 * time it was last fetched (time_stamp) and loose extras (online status, country icon, intimacy,
 * level) stored as one JSON text.
 */
@Entity(nameInDb = "IM_USER")
public class IMUser {
    /**
     * Row key stored in the column _id; it is null until insert, when autoincrement assigns it.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long dbId;
    /**
     * Unique index: at most one cached row per uid.
     */
    @Index(unique = true)
    private String uid;
    private String nickname;
    private String avatar;
    private long time_stamp;
    /**
     * Stored as text through ExtraConverter; it is null when the column is null.
     */
    @Convert(converter = ExtraConverter.class, columnType = String.class)
    private Map<String, Object> extra;

    /** When this cached profile was last handed out (not stored). */
    @Transient
    private long accessedAt;

    public IMUser(Long dbId, String uid, String nickname, String avatar, long time_stamp, Map<String, Object> extra) {
        this.dbId = dbId;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.time_stamp = time_stamp;
        this.extra = extra;
    }

    public IMUser() {
    }

    public void markAccessed() {
        accessedAt = System.currentTimeMillis();
    }

    public long getAccessedAt() {
        return accessedAt;
    }

    /** Marks the profile as fetched now. */
    public void updateTimestamp() {
        // Wall-clock milliseconds, the value that getUpdatedAt and getTime then return.
        time_stamp = System.currentTimeMillis();
    }

    public long getUpdatedAt() {
        return time_stamp;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return uid;
    }

    public void setUserId(String userId) {
        this.uid = userId;
    }

    public String getId() {
        return uid;
    }

    public void setId(String id) {
        this.uid = id;
    }

    public String getNickname() {
        return nickname;
    }

    /** The nickname under the name the message banner reads. */
    public String getName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public long getTime() {
        return time_stamp;
    }

    public void setTime(long time) {
        this.time_stamp = time;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public Map<String, Object> getExtras() {
        return extra;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extra = extras;
    }

    /** The extras, created empty when there are none, so values can be put into it. */
    public Map<String, Object> getExtraMap() {
        // The created map is kept in the field, so entries put into it stay with this instance;
        // getExtra and getExtras can still return null before the first call.
        if (extra == null) extra = new HashMap<>();
        return extra;
    }

    /** The extras in the database: one JSON object text. */
    public static class ExtraConverter implements PropertyConverter<Map<String, Object>, String> {
        @Override
        public Map<String, Object> convertToEntityProperty(String databaseValue) {
            // A null column gives a null map, not an empty one.
            if (databaseValue == null) return null;
            Map<String, Object> map = new HashMap<>();
            try {
                // Text that is not a JSON object throws here, before any key is read, so it ends
                // as an empty map after the stack trace is printed.
                JSONObject json = new JSONObject(databaseValue);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = json.get(key);
                    // JSONObject.NULL becomes a plain null; other values keep their org.json
                    // types, so a nested object stays a JSONObject.
                    map.put(key, value == JSONObject.NULL ? null : value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }

        @Override
        public String convertToDatabaseValue(Map<String, Object> entityProperty) {
            // For example, a map of online to 1 is written as the text {"online":1}; a null map
            // stays a null column.
            return entityProperty == null ? null : new JSONObject(entityProperty).toString();
        }
    }
}
