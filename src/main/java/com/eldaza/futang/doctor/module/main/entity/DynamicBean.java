/*
 * Holds a content id, an int contentStatus and a list of QiniuListBean entries, each pairing a key
 * with a token.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class DynamicBean {
    private int contentId;
    private int contentStatus;
    private List<QiniuListBean> qiniuList;

    public int getContentId() {
        return contentId;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    /**
     * Null when no list was set; the getter adds no default.
     */
    public List<QiniuListBean> getQiniuList() {
        return qiniuList;
    }

    public static class QiniuListBean {
        private String key;
        private String token;

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }
    }
}
