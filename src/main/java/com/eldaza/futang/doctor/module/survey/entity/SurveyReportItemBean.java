/*
 * One row of the survey report list. SurveyReportListAdapter reads inqStatus to choose the time
 * text and the detail screen, and shows inqStatusLabel, name, age, gender and avatar. It also
 * prefixes diseaseDescri and sends orderId on click.
 */
package com.eldaza.futang.doctor.module.survey.entity;

public class SurveyReportItemBean {

    public String inqType;

    public String orderId;
    public String avatarUrl;
    public int complainStatus;
    public String complainStatusLabel;
    public String patAge;
    public int doctorId;
    public int inqStatus;
    public String amount;
    public int patGender;
    public String diseaseName;
    public int patId;
    public String doctorName;
    public int payBtnShow;
    public String submitTime;
    public String userId;
    public String deptName;
    public int acceptTimeLeft;  // 接单倒计时时间
    /**
     * The adapter formats this value as remaining time only when inqStatus is 6.
     */
    public int replyTimeLeft;   // 回复倒计时时间
    public String disposeResult;
    public String profTitle;
    public String inqStatusLabel;
    public String diseaseDescri;
    public String patName;

    public String applyStatusLabel;

    public String startTime;
    public String validTime;
    public String finishedTime;
    public int orderCloseBtnShow;
    public int inquiryCloseBtnShow;

}
