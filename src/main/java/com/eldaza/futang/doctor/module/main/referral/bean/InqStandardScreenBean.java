/*
 * Holds one selectable screening option: a numeric id, its display text, a selection flag and an
 * optional list of child key-value entries. The two-argument constructor leaves the flag false and
 * the child list null until their setters are called.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.util.List;

public class InqStandardScreenBean {
    public int id;
    public String content;
    private boolean isSelected;
    private List<InqCollectKeyValueBean> collectChildBeans;

    public List<InqCollectKeyValueBean> getCollectChildBeans() {
        return collectChildBeans;
    }

    public void setCollectChildBeans(List<InqCollectKeyValueBean> collectChildBeans) {
        this.collectChildBeans = collectChildBeans;
    }

    public InqStandardScreenBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public InqStandardScreenBean(int id, String content, boolean selected) {
        this.id = id;
        this.content = content;
        this.isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
