/*
 * Holds an application configuration record that Gson fills from JSON, and each getter returns
 * exactly what was parsed or last set. Fields marked with @SerializedName read snake_case keys.
 * The others, such as album_price or cost_timing, read keys that equal their own names, so
 * renaming any of them changes which JSON key is matched.
 */
package com.net.httpworker.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AppConfigData {

    /**
     * Starts at 0, so a missing stay_time key reads as zero.
     */
    @SerializedName("stay_time")
    private long stayTime = 0;
    private int album_price;
    private long cost_timing, first_timing, call_transfer;
    /**
     * Only whatsapp has an initializer, so agora stays null until it is parsed or set.
     */
    private String agora, whatsapp = "";
    private int official;

    /**
     * The ad id arrays stay null when their keys are absent, so callers must check them before
     * indexing.
     */
    @SerializedName("interstitial_ad_ids")
    private String[] interstitialAdIds;
    @SerializedName("reward_ad_ids")
    private String[] rewardAdIds;//激励视频广告位
    @SerializedName("fb_report")
    private boolean fbReport = false;
    private long heartbeat;
    /**
     * Nullable because the matching_config key may be missing from the JSON.
     */
    @SerializedName("matching_config")
    @Nullable
    private MatchingConfig matchingConfig;

    private int msg_notice_duration;

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public String getAgora() {
        return agora;
    }

    public void setAgora(String agora) {
        this.agora = agora;
    }

    public int getAlbum_price() {
        return album_price;
    }

    public void setAlbum_price(int album_price) {
        this.album_price = album_price;
    }

    public long getCall_transfer() {
        return call_transfer;
    }

    public void setCall_transfer(long call_transfer) {
        this.call_transfer = call_transfer;
    }

    public long getCost_timing() {
        return cost_timing;
    }

    public void setCost_timing(long cost_timing) {
        this.cost_timing = cost_timing;
    }

    public long getFirst_timing() {
        return first_timing;
    }

    public void setFirst_timing(long first_timing) {
        this.first_timing = first_timing;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public String[] getInterstitialAdIds() {
        return interstitialAdIds;
    }

    public void setInterstitialAdIds(String[] interstitialAdIds) {
        this.interstitialAdIds = interstitialAdIds;
    }

    public String[] getRewardAdIds() {
        return rewardAdIds;
    }

    public void setRewardAdIds(String[] rewardAdIds) {
        this.rewardAdIds = rewardAdIds;
    }

    public boolean isFbReport() {
        return fbReport;
    }

    public void setFbReport(boolean fbReport) {
        this.fbReport = fbReport;
    }

    public long getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(long heartbeat) {
        this.heartbeat = heartbeat;
    }

    /**
     * Returns null when matching_config was absent or was set to null, so check the result before
     * use.
     */
    @Nullable
    public MatchingConfig getMatchingConfig() {
        return matchingConfig;
    }

    public void setMatchingConfig(@Nullable MatchingConfig matchingConfig) {
        this.matchingConfig = matchingConfig;
    }

    public int getMsg_notice_duration() {
        return msg_notice_duration;
    }

    public void setMsg_notice_duration(int msg_notice_duration) {
        this.msg_notice_duration = msg_notice_duration;
    }
}
