/*
 * Serializable holder for one image's id, three URLs and original file size, with plain getters,
 * setters and a text form for logging.
 */
package com.eldaza.futang.doctor.module.order.entity;

import java.io.Serializable;

public class ImagesBean implements Serializable {

    private String originalImageUrl;
    private String largeImageUrl;
    private long originalFileSize;
    private int id;
    private String thumbnailUrl;

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public long getOriginalFileSize() {
        return originalFileSize;
    }

    public void setOriginalFileSize(long originalFileSize) {
        this.originalFileSize = originalFileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        // Strings and the long size alike are wrapped in single quotes; for id 3 with no thumbnail
        // it yields "ImagesBean{id=3, thumbnailUrl='null', ...}" because concatenation turns null
        // into the word null.
        return "ImagesBean{"+
                "id=" + id +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", originalImageUrl='" + originalImageUrl + '\'' +
                ", largeImageUrl='" + largeImageUrl + '\'' +
                ", originalFileSize='" + originalFileSize + '\'' +
                '}';
    }
}
