/*
 * Holds one health article with its id, title, like and read counts, publish flag, publish url and
 * update time, plus a select flag. Every field has a getter and setter. The class is Serializable,
 * so it can go into an Android Bundle or Intent extra.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.io.Serializable;

public class HealthAeticleBean implements Serializable {
    private String articleId;
    /**
     * articleTitle and publishUrl are also public, so direct writes bypass the setters; both
     * routes change the same field.
     */
    public String articleTitle;
    private int likeNum;
    private int publish;
    public String publishUrl;
    private int readNum;
    private String updateTime;
    /**
     * Serialized with the other fields, so a selection made before the object is passed along
     * arrives with it.
     */
    private boolean select;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
