/*
 * Holds a name, a tag list and user text, plus a groupId that can only be set. Being Serializable,
 * it can go into an Intent or Bundle as an extra. The list given to tags must then be serializable
 * itself, as ArrayList is.
 */
package com.eldaza.futang.doctor.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class HealthyInfoBean implements Serializable {
    private String name;
    private List<String> tags;
    private String userContent;
    private int groupId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
