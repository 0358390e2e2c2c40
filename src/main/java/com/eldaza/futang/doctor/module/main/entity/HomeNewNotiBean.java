/*
 * Represents a home-screen message, notice or announcement entry. It is Serializable for java.io,
 * and toMap flattens it into a HashMap. All fields are private and reached through paired getters
 * and setters. toMap copies every field except serviceOrderId.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 首页消息 通知 公告
 */
public class HomeNewNotiBean implements Serializable {

    /**
     * id
     */
    private int id;

    /**
     * 类型:0.无，1复诊服务，2 12320服务，3公告，4蒲公英 5,图文调理 6,电话调理 7,短信调理 8,视频调理  9视频义诊 10.康复资讯
     */
    private int noticeType;
    /**
     * 图标
     */
    private String noticeIcon;
    /**
     * 标题
     */
    private String title;
    /**
     * 副标题
     */
    private String subTitle;
    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 发布日期
     */
    private long lastMsgTime;

    /**
     * 读取状态 0 未读 1已读
     */
    private int readStatus;
    /**
     * 跳转的url
     */
    private String contentUrl;

    /**
     * 是否置顶 1 置顶  其他不处理
     */
    private int top;


    /**
     * Declared above the field it reads; in Java, the order of field and method declarations has
     * no effect.
     */
    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    /**
     * 服务单号 key 是否为唯一标示
     */
    private String serviceOrderId;


    /**
     * 最后一次对话时间
     */
    private String ts;

    /**
     * Written to the map under the key serviceId, separately from serviceOrderId, which the map
     * does not carry.
     */
    private int serviceId;

    /**
     * 是否转译了
     * 0: 未翻译  1：翻译
     */
    private int translateOnServer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeIcon() {
        return noticeIcon;
    }

    public void setNoticeIcon(String noticeIcon) {
        this.noticeIcon = noticeIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getTranslateOnServer() {
        return translateOnServer;
    }

    public void setTranslateOnServer(int translateOnServer) {
        this.translateOnServer = translateOnServer;
    }

    /**
     * Builds a new map on each call with thirteen entries keyed by field name. int and long values
     * are boxed to Integer and Long. Null strings are stored as null values, which HashMap
     * accepts.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("noticeType", noticeType);
        map.put("noticeIcon", noticeIcon);
        map.put("title", title);
        map.put("subTitle", subTitle);
        map.put("publishTime", publishTime);
        // Boxed as Long, unlike the other numeric entries, so readers of this key must cast to
        // Long rather than Integer.
        map.put("lastMsgTime", lastMsgTime);
        map.put("readStatus", readStatus);
        map.put("contentUrl", contentUrl);
        map.put("top", top);
        map.put("ts", ts);
        map.put("serviceId", serviceId);
        map.put("translateOnServer", translateOnServer);
        // Values are read at call time, so later setter calls on the bean do not change a map that
        // was already returned.
        return map;
    }
}
