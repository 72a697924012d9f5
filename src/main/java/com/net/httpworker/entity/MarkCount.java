package com.net.httpworker.entity;

/**
 * A rating tag and how often it was given.
 */
public class MarkCount {
    private String content;
    private int mask_total;

    public String getContent() {
        return content;
    }

    public int getMask_total() {
        return mask_total;
    }
}
