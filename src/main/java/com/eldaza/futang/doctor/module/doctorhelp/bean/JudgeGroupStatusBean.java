/*
 * Holds the two integer flags, required and showFlag, returned by the group status request;
 * EditGroupPresenterImpl.judgeGroupStatus passes the object unchanged to the view.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

public class JudgeGroupStatusBean {
    private int required;
    private int showFlag;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }
}
