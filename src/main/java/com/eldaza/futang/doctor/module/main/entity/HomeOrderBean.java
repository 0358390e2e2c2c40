/*
 * Holds counts and on/off flags for the home screen's order summary, one int per field, each
 * behind a plain getter and setter with no validation and no derived values. Fields are grouped by
 * service: a dredge or show flag alongside one or more order counts. Every field defaults to 0
 * when the server leaves it out. Several fields are declared after their accessors, which Java
 * permits.
 */
package com.eldaza.futang.doctor.module.main.entity;

/**
 * 首页订单数量
 */
public class HomeOrderBean {

    /**
     * 语音干预
     */
    private int pesWaitAcceptOrderNum;

    /**
     * Returns the raw stored count without clamping, so a negative value sent by the server passes
     * straight through.
     */
    public int getPesWaitAcceptOrderNum() {
        return pesWaitAcceptOrderNum;
    }

    public void setPesWaitAcceptOrderNum(int pesWaitAcceptOrderNum) {
        this.pesWaitAcceptOrderNum = pesWaitAcceptOrderNum;
    }



    /**
     * Accessors for pesDredge, whose field is declared just below them.
     */
    public int getPesDredge() {
        return pesDredge;
    }

    public void setPesDredge(int pesDredge) {
        this.pesDredge = pesDredge;
    }

    private int pesDredge;

    /**
     * Getter and setter pairs for imitateLianouBtnShow and imitateLianouNum; both fields are
     * declared below them.
     */
    public int getImitateLianouBtnShow() {
        return imitateLianouBtnShow;
    }

    public void setImitateLianouBtnShow(int imitateLianouBtnShow) {
        this.imitateLianouBtnShow = imitateLianouBtnShow;
    }

    public int getImitateLianouNum() {
        return imitateLianouNum;
    }

    public void setImitateLianouNum(int imitateLianouNum) {
        this.imitateLianouNum = imitateLianouNum;
    }

    /**
     * 是否开通 视频咨询
     */
    private int imitateLianouBtnShow;

    /**
     * 视频咨询的单子数量
     */
    private int imitateLianouNum;

    /**
     * 健康评估
     */
    private int healthAssessDredge;
    /**
     * 健康评估数量
     */
    private int healthAssessNum;

    /**
     * The health assess flag and its count are independent ints; nothing here forces the count to
     * 0 when the flag is off.
     */
    public int getHealthAssessDredge() {
        return healthAssessDredge;
    }

    public void setHealthAssessDredge(int healthAssessDredge) {
        this.healthAssessDredge = healthAssessDredge;
    }

    public int getHealthAssessNum() {
        return healthAssessNum;
    }

    public void setHealthAssessNum(int healthAssessNum) {
        this.healthAssessNum = healthAssessNum;
    }


    /**
     * 视频会诊数量
     */
    private int remconsNum;

    /**
     * 是否且能开通视频会诊
     */
    private int remconsDredge;

    /**
     * The remconsDredge accessors come before remconsNum's, although the two fields are declared
     * in the opposite order.
     */
    public int getRemconsDredge() {
        return remconsDredge;
    }

    public void setRemconsDredge(int remconsDredge) {
        this.remconsDredge = remconsDredge;
    }

    public int getRemconsNum() {
        return remconsNum;
    }

    public void setRemconsNum(int remconsNum) {
        this.remconsNum = remconsNum;
    }




    /**
     * 面对面开方服务是否现实
     */
    private int facedPrescDredge;
    /**
     * facedPrescDredge has only a getter and setter; no order count is paired with it in this
     * class.
     */
    public int getFacedPrescDredge() {
        return facedPrescDredge;
    }

    public void setFacedPrescDredge(int facedPrescDredge) {
        this.facedPrescDredge = facedPrescDredge;
    }


    /**
     * 图文服务是否开通
     */
    private int inqDredge;

    /**
     * The two image-text counts that go with this flag, inqWaitAcceptOrderNum and
     * inqWillCloseOrderNum, are declared further down.
     */
    public int getInqDredge() {
        return inqDredge;
    }

    public void setInqDredge(int inqDredge) {
        this.inqDredge = inqDredge;
    }

    /**
     * 面对面服务是否开通
     */
    private int checkInDredge;

    /**
     * 自提中心服务是否开通
     */
    private int clinicDredge;
    /**
     * 自提中心当日
     */
    private int clinicWaitAcceptOrderNum;

    /**
     * The setter for checkInDredge sits apart, after the clinic accessors, but it reads and writes
     * this same field.
     */
    public int getCheckInDredge() {
        return checkInDredge;
    }

    public int getClinicDredge() {
        return clinicDredge;
    }

    public void setClinicDredge(int clinicDredge) {
        this.clinicDredge = clinicDredge;
    }

    public int getClinicWaitAcceptOrderNum() {
        return clinicWaitAcceptOrderNum;
    }

    public void setClinicWaitAcceptOrderNum(int clinicWaitAcceptOrderNum) {
        this.clinicWaitAcceptOrderNum = clinicWaitAcceptOrderNum;
    }

    public void setCheckInDredge(int checkInDredge) {
        this.checkInDredge = checkInDredge;
    }


    /**
     * 电话服务是否开通
     */
    private int phoneDredge;

    public int getPhoneDredge() {
        return phoneDredge;
    }

    public void setPhoneDredge(int phoneDredge) {
        this.phoneDredge = phoneDredge;
    }

    /**
     * 图文今日接单
     */
    private int inqWaitAcceptOrderNum;
    /**
     * 图文8小时后必须完成服务
     */
    private int inqWillCloseOrderNum;

    /**
     * Waiting and soon-to-close inquiry counts are stored separately, so any total has to be
     * summed by the caller.
     */
    public int getInqWaitAcceptOrderNum() {
        return inqWaitAcceptOrderNum;
    }

    public void setInqWaitAcceptOrderNum(int inqWaitAcceptOrderNum) {
        this.inqWaitAcceptOrderNum = inqWaitAcceptOrderNum;
    }

    public int getInqWillCloseOrderNum() {
        return inqWillCloseOrderNum;
    }

    public void setInqWillCloseOrderNum(int inqWillCloseOrderNum) {
        this.inqWillCloseOrderNum = inqWillCloseOrderNum;
    }


    /**
     * 电话  今日订单
     */
    private int phoneWaitAcceptOrderNum;
    /**
     * 电话8小时后必须完成服务
     */
    private int phoneWillCloseOrderNum;

    public int getPhoneWaitAcceptOrderNum() {
        return phoneWaitAcceptOrderNum;
    }

    public void setPhoneWaitAcceptOrderNum(int phoneWaitAcceptOrderNum) {
        this.phoneWaitAcceptOrderNum = phoneWaitAcceptOrderNum;
    }

    public int getPhoneWillCloseOrderNum() {
        return phoneWillCloseOrderNum;
    }

    public void setPhoneWillCloseOrderNum(int phoneWillCloseOrderNum) {
        this.phoneWillCloseOrderNum = phoneWillCloseOrderNum;
    }


    /**
     * 档期默认12小时内必须接单
     */
    private int checkInWaitAcceptOrderNum;
    /**
     * 未处置   当日下单，已有处方单的服务，或已经在当前医生处拿过药，两种情况则无需进行处置
     */
    private int checkInNotDisposedNum;

    /**
     * The check-in waiting count and the not-disposed count are independent values; one is not a
     * subset computed from the other here.
     */
    public int getCheckInWaitAcceptOrderNum() {
        return checkInWaitAcceptOrderNum;
    }

    public void setCheckInWaitAcceptOrderNum(int checkInWaitAcceptOrderNum) {
        this.checkInWaitAcceptOrderNum = checkInWaitAcceptOrderNum;
    }

    public int getCheckInNotDisposedNum() {
        return checkInNotDisposedNum;
    }

    public void setCheckInNotDisposedNum(int checkInNotDisposedNum) {
        this.checkInNotDisposedNum = checkInNotDisposedNum;
    }

    /**
     * 是否显示导购入口
     * */
    private int showGideType;

    /**
     * showGideType is stored as a plain int; this class gives it no meaning beyond the value it
     * holds.
     */
    public int getShowGideType() {
        return showGideType;
    }

    public void setShowGideType(int showGideType) {
        this.showGideType = showGideType;
    }

    /**
     * 未读数量
     */
    private int notReadNum;

    /**
     * A plain unread count, 0 unless set, with no link to the order counts above.
     */
    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }


}
