/*
 * Mutable gift effect: an int stay_time and the effect image address, each with a getter and
 * setter.
 */
package com.net.httpworker.entity;

/**
 * Display effect of a gift.
 */
public class Dynamic {
    private int stay_time;
    private String effect_img;

    public int getStay_time() {
        return stay_time;
    }

    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }

    public String getEffect_img() {
        return effect_img;
    }

    public void setEffect_img(String effect_img) {
        this.effect_img = effect_img;
    }
}
