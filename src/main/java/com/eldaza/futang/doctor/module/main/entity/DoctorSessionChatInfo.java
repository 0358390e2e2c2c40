package com.eldaza.futang.doctor.module.main.entity;

/**
 * 医生会话信息
 */
public class DoctorSessionChatInfo {
    /**
     * groupName : 测试群
     * groupAvatar : https://www.baidu.com/img/bd_logo1.png
     */

    /**
     * 是否显示长按按钮
     * 0-不显示
     * 1-显示
     */
    public int bottomLayoutShow;

    /**
     * 是否显示时间操作布局
     * 0-不显示
     * 1-显示
     */
    public int updateDateLayoutShow;

    /**
     * 聊天会话类型
     * 0-未确定
     * 5-复诊 has updated packageId
     * 7-代下医嘱 has updated packageId
     * 8-视频复诊 has updated
     * 9-免费咨询
     * 10-训后咨询
     * 11-康复怎么做
     * 14-精神科群组（收费)
     * 17-企业咨询
     * 18-单次咨询
     * 19-服务卡
     * 20-干预
     * 21-预咨询 22-仅在线 24-全年通 25-全程护航 26-一对多 27-企业健管 28-文图 29-中药 30-免费咨询 31-出院 32 视频咨询 33 中药调理
     */
    public int packageType;

    /**
     * 对应服务id
     */
    public int serviceId;

    /**
     * 服务单号或者包号
     */
    public String serviceOrderId;

    /**
     * 聊天会话状态（针对后端）
     * 0-未确定
     * 1-待接单
     * 2-接单
     * 3-暂停
     * 4-重启
     * 5-提醒
     * 6-关闭
     * 7-结束
     * 8-审核通过
     * 9-退款
     * 10-推送记录（从护理进入，自动推送一条已有记录）
     * 11-客服转移
     */
    public int chatStatus;

    /**
     * 聊天标签名称
     */
    public String chatStatusLabel;
    /**
     * 前端会话类型
     * 0 未定义
     * 1 单聊
     * 2 群聊
     */
    public int sessionType;

    /**
     * sessionId is an int. The targetId below, documented as the session id, is a String.
     */
    public int sessionId;
    /**
     * 会话id
     */
    public String targetId;

    public int recipeCount;


    public int patId;
    public String patName;//后台没有 。。。显示
    public String birthDay;


    //多医生会话信息
    public String groupName;
    public String groupAvatar;


    public int showPsInviteRegBtn;
    public String patAvatar;
    /**
     * Here 0 means male and 1 female. WorkPlanOrderBean.patGender uses the reverse, so check which
     * bean a value came from.
     */
    public int patGender;//0： 男；1:女
    /**
     * Kept apart from patName. Neither one is derived from the other in this class.
     */
    public String patRealName;
    public int patVerifyStatus;//认证状态，0未认证，1认证
    public int maxCount;
    public int currentCount;
    public int smallVideoEnable;//视频治疗是否显示

    public String validTime;

    public int isGrowthHormone;


    public int collected;


    public String callRealPhoneNo;//有可能 拨打电话不是原来的 弹窗提示

    public int checkInStatus;

    public String groupMembers;


    /* 后台没有 前端显示------------------------ */
    public int orderDoctorId;

    public int hospId;
    public String hospName;

    public int orgDoctorQiluPrescEnable;

    public String verifiedNoticeMsg;
    /**
     * 服务端当前时间
     */
    public String serverTime;

    /**
     * 自提中心id
     */
    public int clinicId;

    /**
     * 健康产品数
     */
    public int healthProductCount;

    /**
     * 医生类型
     */
    public int doctorType;
    /**
     * Only 1 and 0 are documented.
     */
    public int outpatient;//问诊 和 不开方  1 是     0 不是

}
