package com.eldaza.futang.doctor.module.main.entity;

/**
 * 医生排班列表model
 */
public class WorkPlanOrderBean {


    public String orderId;
    public int doctorId;
    public String doctorName;
    public String patName;
    /**
     * 患者年龄
     */
    public String patAge;
    /**
     * 获取患者性别
     * 0 - 女
     * 1 - 男
     */
    public int patGender;
    /**
     * userId is a String while patId and doctorId are ints.
     */
    public String userId;
    public int patId;
    public String deptName;
    public String startTime;

    public String profTitle;
    public String avatarUrl;
    /**
     * 会话状态
     * 1-进行中
     * 2-暂停中
     * 3-准备开始
     */
    public String inqStatusLabel;
    /**
     * 聊天类型
     * 5复诊
     * 7 代下医嘱
     * 8 视频复诊
     * 9 免费咨询
     * 10 训后咨询
     * 11 康复怎么样
     * 17 视频咨询
     * 18 预咨询
     * 19 服务卡
     * 20 症状服务
     * 22 视频会诊
     */
    public int chatType;
    public int inquiryCloseBtnShow;
    public String diseaseDescri;
    public String teamName;//组名
    public String groupId;
    /**
     * A separate flag from inquiryCloseBtnShow above, and both must be checked on their own.
     */
    public int orderCloseBtnShow;//终止按钮是否显示 0--不显示 1--显示
    public String diseaseName;//疾病名称
    public String conversationTitle;
    public String inqType;
    /**
     * The int status and complainStatusLabel are separate fields, and neither is derived from the
     * other.
     */
    public int complainStatus;// 投诉状态 1-进行中 2-投诉有效 3-投诉无效
    public String complainStatusLabel;
    /**
     * The amount is kept as text.
     */
    public String amount;//支付金额

    public int payBtnShow;
    public int serviceId;
    /**
     * 咨询单状态
     * 1-未结束
     * 2-已结束
     */
    public int inqStatus;
    /**
     * 处置单状态
     * 1-未处置
     * 2-已处置
     */
    public int inqStage;
    /**
     * 申请状态（科室服务）
     * 0-待审核
     * 1-通过
     * 2-未通过
     */
    public String applyStatusLabel;//申请状态
    /**
     * submitTime and finishedTime are unparsed Strings.
     */
    public String submitTime;
    public String finishedTime;//完成时间
    /**
     * 过期时间
     **/
    public String validTime;//过期时间

}
