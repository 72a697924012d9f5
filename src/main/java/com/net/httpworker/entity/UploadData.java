package com.net.httpworker.entity;

/**
 * Answer of /v1/message/upload: where the file now lives.
 */
public class UploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}
