/*
 * Holds one entry of a health post list: ids, title, text, urls, creation date, counts, a PicsBean
 * list and int flags for publish, show and top, all read-only.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class HealthNumberLIstBean {
    private String articleId;
    private String articleTitle;
    private String content;
    private int contentId;
    private String contentUrl;
    private String createDate;
    /**
     * likeNum and readNum are strings here, unlike the int counts in HealthAeticleBean, so
     * arithmetic needs a parse first.
     */
    private String likeNum;
    private List<PicsBean> pics;
    private String picturelUrl;
    private int publish;
    private String readNum;
    private int showFlag;
    private int top;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getContent() {
        return content;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLikeNum() {
        return likeNum;
    }

    /**
     * May be null when no pictures were set; there is no empty default.
     */
    public List<PicsBean> getPics() {
        return pics;
    }

    public String getPicturelUrl() {
        return picturelUrl;
    }

    public int getPublish() {
        return publish;
    }

    public String getReadNum() {
        return readNum;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public int getTop() {
        return top;
    }
}
