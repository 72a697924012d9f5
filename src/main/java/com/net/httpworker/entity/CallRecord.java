/*
 * Read-only call log entry: caller avatar and name, call length, creation time string and
 * diamonds, with getters only.
 */
package com.net.httpworker.entity;

/**
 * One entry of the call log.
 */
public class CallRecord {
    private String src_avatar;
    private String src_name;
    // call length in seconds
    private long deduction;
    /**
     * Kept as the answer's raw string; nothing here parses it.
     */
    private String created_at;
    private int diamonds;

    public String getSrc_avatar() {
        return src_avatar;
    }

    public String getSrc_name() {
        return src_name;
    }

    public long getDeduction() {
        return deduction;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDiamonds() {
        return diamonds;
    }
}
