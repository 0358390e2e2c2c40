package com.eldaza.futang.doctor.module.prescribing.bean;

/**
 * One picture of a prescription case (a thumbnail url).
 */
public class ImagesBean {
    /**
     * imageUrl : https://...
     */

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
