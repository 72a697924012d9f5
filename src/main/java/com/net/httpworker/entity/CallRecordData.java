package com.net.httpworker.entity;

import java.util.List;

/**
 * A page of the call log (/v1/user/profit).
 */
public class CallRecordData {
    private List<CallRecord> records;

    public List<CallRecord> getRecords() {
        return records;
    }
}
