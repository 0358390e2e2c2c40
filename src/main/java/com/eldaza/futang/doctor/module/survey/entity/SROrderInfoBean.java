/*
 * Field holder for one online survey report order, covering payment, patient, doctor and
 * department, status labels, complaint state, time counters, and counts of recipes and health
 * products. The int fields ending in Show or Enable sit beside the label strings and carry no
 * logic here. Every field is public and read directly.
 */
package com.eldaza.futang.doctor.module.survey.entity;

import com.eldaza.futang.doctor.module.order.entity.ImagesBean;

import java.util.List;

/*
 * 功能说明:在线问卷报告订单实体类
 * 依赖说明：无
 */
public class SROrderInfoBean {

    public String amount;
    public int payStatus;
    public String medCardId;
    public int doctorId;
    public String deptName;
    public String patName;
    public String profTitle;
    public int complainShow;
    public String mrId;
    public String disposeResult;
    public int quitBtnShow;
    public int inqAgainBtnShow;
    public int recipeCount;
    public int orderCloseBtnShow;
    public String diseaseName;
    public String refuseReason;
    public String mcid;
    public int replyTimeLeft;
    public int patId;
    public String doctorName;
    public int inquiryCloseBtnShow;
    public String avatarUrl;
    public String submitTime;
    public String userid;
    public int complainStatus;
    public int inqStatus;
    public String complainStatusLabel;
    public String telNumber;
    public String finishedTime;
    public int healthProductCount;
    public int payBtnShow;
    public String diseaseDescri;
    public String patAge;
    public int patGender;
    public String inqStatusLabel;
    public int acceptTimeLeft;
    public String orderId;
    public String payStatusLabel;
    public int packageType;
    public String startTime;
    public String validTime;
    public String birthDay;
    /**
     * Attached images reuse ImagesBean from the order module.
     */
    public List<ImagesBean> images;
    public int payEnable;
    public int serviceType;
}
