/*
 * Mutable model behind one row of InqDiseaseListAdapter. id and content are public and set at
 * construction. The selected flag and the two child lists have setters, so the caller can fill and
 * toggle them after building.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;

import java.util.List;

/**
 * One group of the disease screen dialog: a department (its sub-departments in
 * mCollectKeyValueBean) or a hot-disease tag (its diseases in diseaseValueBean).
 */
public class InqMyDiseaseCollectBean {
    public int id;
    public String content;
    /**
     * Starts false. InqDiseaseListAdapter reads it to colour the row and to decide whether to
     * unfold the children.
     */
    private boolean isSelected;
    /**
     * Null until it is set. The adapter treats null and empty alike and shows no child list.
     */
    private List<InqCollectKeyValueBean> mCollectKeyValueBean;
    private List<InqCollectKeyValueBean> diseaseValueBean;

    public InqMyDiseaseCollectBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<InqCollectKeyValueBean> getmCollectKeyValueBean() {
        return mCollectKeyValueBean;
    }

    public void setmCollectKeyValueBean(List<InqCollectKeyValueBean> mCollectKeyValueBean) {
        this.mCollectKeyValueBean = mCollectKeyValueBean;
    }

    public List<InqCollectKeyValueBean> getDiseaseValueBean() {
        return diseaseValueBean;
    }

    public void setDiseaseValueBean(List<InqCollectKeyValueBean> diseaseValueBean) {
        this.diseaseValueBean = diseaseValueBean;
    }
}
