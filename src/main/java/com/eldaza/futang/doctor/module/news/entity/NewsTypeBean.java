/*
 * Read-only news type: a display name and a type string, with getters only.
 */
package com.eldaza.futang.doctor.module.news.entity;

public class NewsTypeBean {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
