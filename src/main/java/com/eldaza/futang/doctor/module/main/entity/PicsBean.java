package com.eldaza.futang.doctor.module.main.entity;

/**
 * One picture of a post: the full url and its thumbnail.
 */
public class PicsBean {
    private String url;
    private String thuUrl;

    public String getUrl() {
        return url;
    }

    public String getThuUrl() {
        return thuUrl;
    }
}
