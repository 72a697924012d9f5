package com.db.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo or video the user picked for the profile album, kept in PROFILE_ALBUM
 * (com.valtazo.greendao.ProfileAlbumDao) under its media-store id until it is uploaded: local path,
 * uploaded url, kind and size.
 */
@Entity
public class ProfileAlbum {
    @Id
    private Long imageId;
    private String uid;
    private String path;
    private String url;
    private boolean isVideo;
    private long size;

    public ProfileAlbum(Long imageId, String uid, String path, String url, boolean isVideo, long size) {
        this.imageId = imageId;
        this.uid = uid;
        this.path = path;
        this.url = url;
        this.isVideo = isVideo;
        this.size = size;
    }

    public ProfileAlbum() {
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
