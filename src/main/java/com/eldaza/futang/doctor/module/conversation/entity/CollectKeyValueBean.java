/*
 * Holds one id/content choice for collected information, with a flag for whether it is selected.
 * The two-argument constructor leaves isSelected false.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

/**
 * describe 收集资料 key value
 */
public class CollectKeyValueBean {
    public int id;
    public String content;
    public boolean isSelected;

    public CollectKeyValueBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public CollectKeyValueBean(int id, String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;
    }
}
