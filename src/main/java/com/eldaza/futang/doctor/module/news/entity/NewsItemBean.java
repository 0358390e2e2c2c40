/*
 * Read-only news entry: title, subtitle, a picture URL and a publish URL, all strings with getters
 * only.
 */
package com.eldaza.futang.doctor.module.news.entity;

public class NewsItemBean {
    private String picturelUrl;
    private String publishUrl;
    private String subTitle;
    private String title;

    public String getPicturelUrl() {
        return picturelUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
