/*
 * Mutable gift record with a getter and setter for every field, so one bean serves both the list
 * answer and an outgoing send. The catalogue part covers id, name, picture, state, sort value,
 * price, a double pallocate, app id, timestamps, a display Dynamic and labels. The send part
 * covers sendType, messageId, scene, count and ask_message_id, which the client fills in before
 * sending. The class is not Parcelable, so it cannot be put into a Parcel or Bundle directly.
 */
package com.net.httpworker.entity;

/**
 * A gift of the gift list, plus what the client adds when it sends one (count, scene, message ids).
 */
public class GiftsBean {
    private int id;
    private String name;
    private String mid_pic;
    private int state;
    private int sortv;
    private int price;
    /**
     * Held as a double, unlike the int price, so keep the type when copying or comparing values.
     */
    private double pallocate;
    private int app_id;
    /**
     * Both timestamps are kept as raw strings, with no parsing or checks here.
     */
    private String created_at;
    private String updated_at;
    /**
     * Stays null until it is set, so check it before reading stay_time or effect_img.
     */
    private Dynamic dynamic;
    /**
     * Boolean named isSuper, whose accessors are isSuper and setSuper rather than isIsSuper.
     */
    private boolean isSuper;
    private int sendType;
    private String labels;
    private String labels_desc;
    private String messageId;
    private String scene;
    /**
     * Defaults to 0 until setCount is called.
     */
    private int count;
    private String ask_message_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid_pic() {
        return mid_pic;
    }

    public void setMid_pic(String mid_pic) {
        this.mid_pic = mid_pic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSortv() {
        return sortv;
    }

    public void setSortv(int sortv) {
        this.sortv = sortv;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getPallocate() {
        return pallocate;
    }

    public void setPallocate(double pallocate) {
        this.pallocate = pallocate;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getLabels_desc() {
        return labels_desc;
    }

    public void setLabels_desc(String labels_desc) {
        this.labels_desc = labels_desc;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAsk_message_id() {
        return ask_message_id;
    }

    public void setAsk_message_id(String ask_message_id) {
        this.ask_message_id = ask_message_id;
    }
}
