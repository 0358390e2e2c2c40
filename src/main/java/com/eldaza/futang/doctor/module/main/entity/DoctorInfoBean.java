package com.eldaza.futang.doctor.module.main.entity;

import com.eldaza.futang.doctor.module.order.entity.ServicesDataBean;

import java.util.List;

/**
 * 医生信息
 */
public class DoctorInfoBean {

    public String doctorName;
    /**
     * 医生职称名
     */
    public String proTitle;
    /**
     * 医生的科室名
     */
    public String deptName;
    /**
     * 医生头像
     */
    public String doctorAvatar;
    /**
     * 个人简述
     */
    public String introduce;
    public String majorIn;
    /**
     * 好评率
     */
    public String evaluateRate;
    /**
     * 健康评估次数
     */
    public String healthAssessNum;
    /**
     * 健康评估是否开通 非0 开通，否则不开通
     */
    public int healthAssessDredge;
    public String recoveryRate;
    /**
     * 康复天数
     */
    public String recoveryTime;
    /**
     * 助理数
     */
    public int assistNum;
    public int ref;
    public int refToBch;
    /**
     * 添加到家园 非0 在家园
     */
    public int aptInvite;
    public int hospId;
    /**
     * 专属客户经理姓名 当此字段有值时，显示专属客户经理为x,联系电话line
     */
    public String customerName;
    /**
     * 联系电话号码
     */
    public String customerPhoneNo;

    public int serverStatus;

    /**
     * 专属客户经理 联系方式
     */
    public List<CustomerInfo> customers;

    /**
     * 是否能预约视频会诊
     *
     */
    public int remoteConsultEnable;
    public int remoteConsultPartnerId;

    /**
     *             serviceType: 1,    // 1复诊 2咨询 3语音干预 4 视频问诊 5 语音治疗  6 图文咨询 7师徒互动 9视频义诊
     * status: 0,    // 0未开启(隐藏) 1在线 2忙碌 3休息
     */
    public List<ServicesDataBean.ServicesBean> services;
    public int voiceIntervene;
    public int voiceTreat;

    // 机构类型
    public int organizationType;

    /**
     * Returns healthAssessNum as an int. For example, "12" gives 12. Null, empty or non-numeric
     * text such as "12.0" prints the stack trace and gives 0, so a failed parse never reaches the
     * caller.
     */
    public int getHealthAssessNumInt() {
        try {
            return Integer.parseInt(healthAssessNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
