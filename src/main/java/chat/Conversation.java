/*
 * Maps one chat row of the CONVERSATION table for greenDAO, which fills it through the all-field
 * constructor or the setters and reads it back through the getters. Most columns are exposed under
 * two or more getter names, and every alias reads or writes the same single field, so a change
 * made through one name is seen through all the others. The hidden flag is also reached as
 * flagged, and the removed flag as deleted. The unread flag and the unread count are separate
 * fields that no method keeps in step.
 */
package chat;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One chat of the logged-in user (user_id) with a peer, stored in CONVERSATION
 * (com.database.im.ConversationDao) under its channel id (MessageUtils.buildConversationId of the
 * two ids): last message preview and time, unread count and the user's marks (blocked, pinned,
 * hidden, removed).
 */
@Entity(nameInDb = "CONVERSATION")
public class Conversation {
    /**
     * Null on a new row; on insert the database assigns it through autoincrement.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique index: at most one row per channel id, so a second insert with the same value breaks
     * the constraint instead of adding a duplicate chat.
     */
    @Index(unique = true)
    private String channel_id;
    private String user_id;
    private String peer_id;
    private long time_stamp;
    private int unread_count;
    private String last_message;
    private boolean unread;
    private boolean blocked;
    private boolean top;
    private boolean hidden;
    private boolean removed;
    private String type;

    /**
     * Arguments follow the field order exactly; the five booleans compile in any order, so a swap
     * between them goes unnoticed.
     */
    public Conversation(Long id, String channel_id, String user_id, String peer_id, long time_stamp, int unread_count,
            String last_message, boolean unread, boolean blocked, boolean top, boolean hidden, boolean removed,
            String type) {
        this.id = id;
        this.channel_id = channel_id;
        this.user_id = user_id;
        this.peer_id = peer_id;
        this.time_stamp = time_stamp;
        this.unread_count = unread_count;
        this.last_message = last_message;
        this.unread = unread;
        this.blocked = blocked;
        this.top = top;
        this.hidden = hidden;
        this.removed = removed;
        this.type = type;
    }

    /**
     * Leaves id and the strings null, the time and count at 0 and every flag false.
     */
    public Conversation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Same value as getChannel_id and getChannelId; all three read channel_id.
     */
    public String getConversationId() {
        return channel_id;
    }

    public String getChannelId() {
        return channel_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /** The peer, under the name the conversation lists read it by (their rows show and open this user). */
    public String getUserId() {
        return peer_id;
    }

    public String getPeer_id() {
        return peer_id;
    }

    public void setPeer_id(String peer_id) {
        this.peer_id = peer_id;
    }

    public String getPeerId() {
        return peer_id;
    }

    /** Id of this chat's system notification (one per peer, so a newer one replaces it). */
    public String getNotifyId() {
        return peer_id;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * getTimestamp, getLastTime and getLastMessageTime all return time_stamp, so ordering by any
     * of them gives the same result.
     */
    public long getTimestamp() {
        return time_stamp;
    }

    public long getLastTime() {
        return time_stamp;
    }

    public long getLastMessageTime() {
        return time_stamp;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getUnreadCount() {
        return unread_count;
    }

    /**
     * Writes the same field as setUnread_count and leaves the unread flag as it was, so a count of
     * 0 does not clear it.
     */
    public void setUnreadCount(int unreadCount) {
        this.unread_count = unreadCount;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public String getLastMessage() {
        return last_message;
    }

    public String getContent() {
        return last_message;
    }

    public boolean getUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean getTop() {
        return top;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean getHidden() {
        return hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Flagged is the hidden field under another name, so setFlagged(true) makes isHidden() true as
     * well.
     */
    public boolean getFlagged() {
        return hidden;
    }

    public void setFlagged(boolean flagged) {
        this.hidden = flagged;
    }

    public boolean getRemoved() {
        return removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * Reads the same field as isRemoved.
     */
    public boolean getDeleted() {
        return removed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
