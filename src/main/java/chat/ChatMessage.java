/*
 * Holds one chat message as a greenDAO entity and turns it into the JSON text it is sent as. Every
 * column other than the public status is private, and most have several accessors (snake_case,
 * camelCase and a few short forms) over one field, so any of them reads or writes the same value.
 * The transient content exists only in memory: toMessageText merges it into the header JSON, while
 * content_text keeps whatever text was set, and no method here copies one into the other. Status
 * is stored as its ordinal through StatusConverter.
 */
package chat;

import com.cb.rtm.im.entity.Status;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One IM message, stored in IM_MESSAGE (com.database.im.IMMessageDao) and sent as one JSON text:
 * the header fields below plus the fields of its {@link MessageContent} at the same level. The
 * stored text (content_text, also read as rawJson) is that JSON, so a message read back from the
 * database gets its content again through MessageUtils.parseContent.
 */
@Entity(nameInDb = "IM_MESSAGE")
public class ChatMessage {
    /**
     * Null until greenDAO inserts the row and assigns the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The unique index stops two rows from sharing a message_id, so a second insert with the same
     * id is refused by SQLite, although rows with a null message_id are not held to this.
     */
    @Index(unique = true)
    private String message_id;
    private String channel_id;
    private String sender_id;
    private String receiver_id;
    private String sender_name;
    private String receiver_name;
    private long time_stamp;
    private int message_type;
    private int app_id;
    /** Public: Java callers set it directly (msg.status = ...). */
    @Convert(converter = StatusConverter.class, columnType = Integer.class)
    public Status status;
    private boolean read;
    private boolean auto;
    private String content_text;
    private String extra_id;
    private String strategy_type;
    private String strategy_data;
    private String scene;
    private String custom_type;

    /**
     * Never stored, so a message loaded from the database has null content until something calls
     * setContent.
     */
    @Transient
    private MessageContent content;

    /**
     * Takes every column in declaration order; content is not among the parameters, so it stays
     * null here.
     */
    public ChatMessage(Long id, String message_id, String channel_id, String sender_id, String receiver_id,
            String sender_name, String receiver_name, long time_stamp, int message_type, int app_id, Status status,
            boolean read, boolean auto, String content_text, String extra_id, String strategy_type,
            String strategy_data, String scene, String custom_type) {
        this.id = id;
        this.message_id = message_id;
        this.channel_id = channel_id;
        this.sender_id = sender_id;
        this.receiver_id = receiver_id;
        this.sender_name = sender_name;
        this.receiver_name = receiver_name;
        this.time_stamp = time_stamp;
        this.message_type = message_type;
        this.app_id = app_id;
        this.status = status;
        this.read = read;
        this.auto = auto;
        this.content_text = content_text;
        this.extra_id = extra_id;
        this.strategy_type = strategy_type;
        this.strategy_data = strategy_data;
        this.scene = scene;
        this.custom_type = custom_type;
    }

    /**
     * Leaves every field at its default: null strings, null status, 0 for time_stamp and the ids,
     * false for read and auto.
     */
    public ChatMessage() {
    }

    /**
     * The JSON text of this message: header fields, then the content's fields (which win on a
     * shared name).
     */
    public String toMessageText() {
        // id, time_stamp, status, read and content_text are not written, so the text carries only
        // the header columns and the content.
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null header field is
            // simply absent from the text.
            json.put("message_id", message_id);
            json.put("channel_id", channel_id);
            json.put("app_id", app_id);
            json.put("message_type", message_type);
            json.put("sender_id", sender_id);
            json.put("receiver_id", receiver_id);
            json.put("sender_name", sender_name);
            json.put("receiver_name", receiver_name);
            json.put("auto", auto);
            json.put("extra_id", extra_id);
            json.put("strategy_type", strategy_type);
            json.put("strategy_data", strategy_data);
            json.put("scene", scene);
            json.put("custom_type", custom_type);
            // With no content, or a content whose toJson returns null, the result is the header
            // alone.
            JSONObject body = content == null ? null : content.toJson();
            if (body != null) {
                for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // A content key overwrites the header key of the same name: if the header has
                    // message_type 1 and the content's JSON has message_type 3, the text says 3.
                    json.put(key, body.get(key));
                }
            }
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the text of whatever was put so
            // far is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Same text as toMessageText, under another name.
     */
    public String toJsonString() {
        return toMessageText();
    }

    public String getJson() {
        return toMessageText();
    }

    /** story_id of the strategy data, "" when there is none. */
    public String getStoryId() {
        // Null or empty data is answered with "" without any parsing.
        if (strategy_data == null || strategy_data.isEmpty()) return "";
        try {
            // optString gives "" when story_id is missing, so {"story_id":"s1"} gives "s1", {}
            // gives "", and text that is not JSON falls to the catch and also gives "".
            return new JSONObject(strategy_data).optString("story_id");
        } catch (JSONException e) {
            return "";
        }
    }

    /** A message sent by a server strategy (story script) rather than typed by a person. */
    public boolean getIs_strategy() {
        // Compared exactly and case-sensitively: null, "" and "normal" give false, while "story"
        // or "Normal" give true.
        return strategy_type != null && !strategy_type.isEmpty() && !"normal".equals(strategy_type);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    /**
     * The same field as getMessage_id; getMsg_id below is a third, read-only name for it.
     */
    public String getMessageId() {
        return message_id;
    }

    public void setMessageId(String messageId) {
        this.message_id = messageId;
    }

    public String getMsg_id() {
        return message_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannelId() {
        return channel_id;
    }

    public void setChannelId(String channelId) {
        this.channel_id = channelId;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSenderId() {
        return sender_id;
    }

    public void setSenderId(String senderId) {
        this.sender_id = senderId;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiverId() {
        return receiver_id;
    }

    public void setReceiverId(String receiverId) {
        this.receiver_id = receiverId;
    }

    /** The receiver: the peer of the user who sends this message. */
    public String getPeerId() {
        return receiver_id;
    }

    /**
     * Writes receiver_id, just like setReceiverId and setReceiver_id.
     */
    public void setPeerId(String peerId) {
        this.receiver_id = peerId;
    }

    /** The sender and receiver under the names the chat list's click handlers read. */
    public String getFromId() {
        return sender_id;
    }

    public String getToId() {
        return receiver_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSenderName() {
        return sender_name;
    }

    public void setSenderName(String senderName) {
        this.sender_name = senderName;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiverName() {
        return receiver_name;
    }

    public void setReceiverName(String receiverName) {
        this.receiver_name = receiverName;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public long getTimestamp() {
        return time_stamp;
    }

    public void setTimestamp(long timestamp) {
        this.time_stamp = timestamp;
    }

    /**
     * The same value as getTime_stamp and getTimestamp, read-only.
     */
    public long getTime() {
        return time_stamp;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getMessageType() {
        return message_type;
    }

    public void setMessageType(int messageType) {
        this.message_type = messageType;
    }

    /**
     * getType, getMsg_type and getIdentity all return message_type.
     */
    public int getType() {
        return message_type;
    }

    public int getMsg_type() {
        return message_type;
    }

    public int getIdentity() {
        return message_type;
    }

    /**
     * Writes message_type, so setting the identity also changes the type that toMessageText sends.
     */
    public void setIdentity(int identity) {
        this.message_type = identity;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public int getAppId() {
        return app_id;
    }

    public void setAppId(int appId) {
        this.app_id = appId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public String getContentText() {
        return content_text;
    }

    public void setContentText(String contentText) {
        this.content_text = contentText;
    }

    /**
     * The same field as content_text; setting it does not touch content, and setContent does not
     * change it.
     */
    public String getRawJson() {
        return content_text;
    }

    public void setRawJson(String rawJson) {
        this.content_text = rawJson;
    }

    public String getExtra_id() {
        return extra_id;
    }

    public void setExtra_id(String extra_id) {
        this.extra_id = extra_id;
    }

    public String getExtraId() {
        return extra_id;
    }

    public void setExtraId(String extraId) {
        this.extra_id = extraId;
    }

    public String getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(String strategy_type) {
        this.strategy_type = strategy_type;
    }

    public String getStrategyType() {
        return strategy_type;
    }

    public void setStrategyType(String strategyType) {
        this.strategy_type = strategyType;
    }

    public String getStrategy_data() {
        return strategy_data;
    }

    public void setStrategy_data(String strategy_data) {
        this.strategy_data = strategy_data;
    }

    public String getStrategyData() {
        return strategy_data;
    }

    public void setStrategyData(String strategyData) {
        this.strategy_data = strategyData;
    }

    /** The strategy data (story ids of a strategy message). */
    public String getExtra() {
        return strategy_data;
    }

    /**
     * Writes strategy_data, which getStoryId reads; getIs_strategy looks only at strategy_type, so
     * it is not affected.
     */
    public void setExtra(String extra) {
        this.strategy_data = extra;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** The scene under the name the chat screen reports it with (gift source, pay source). */
    public String getSource() {
        return scene;
    }

    public String getCustom_type() {
        return custom_type;
    }

    public void setCustom_type(String custom_type) {
        this.custom_type = custom_type;
    }

    public String getCustomType() {
        return custom_type;
    }

    public void setCustomType(String customType) {
        this.custom_type = customType;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /**
     * Returns the same transient content as getContent.
     */
    public MessageContent getMessage() {
        return content;
    }

    public void setMessage(MessageContent message) {
        this.content = message;
    }

    /** Status in the database: its ordinal. */
    public static class StatusConverter implements PropertyConverter<Status, Integer> {
        /**
         * The stored number is the position of the constant in Status, so reordering or inserting
         * constants changes what existing rows read back as.
         */
        @Override
        public Status convertToEntityProperty(Integer databaseValue) {
            // A stored number outside Status.values() throws ArrayIndexOutOfBoundsException, and a
            // null column stays null.
            return databaseValue == null ? null : Status.values()[databaseValue];
        }

        @Override
        public Integer convertToDatabaseValue(Status entityProperty) {
            // A null status is stored as null, not as ordinal 0.
            return entityProperty == null ? null : entityProperty.ordinal();
        }
    }
}
