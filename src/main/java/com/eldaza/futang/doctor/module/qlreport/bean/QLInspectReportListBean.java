/*
 * Serializable holder for the fields of one inspection report. Its string fields start as "" and
 * its ints as 0, so a newly created object reads as empty rather than null.
 */
package com.eldaza.futang.doctor.module.qlreport.bean;

import java.io.Serializable;
import java.util.List;

public class QLInspectReportListBean implements Serializable {
    public String id = "";
    public int medCardId = 0;//就诊卡号：
    public String hospPMedCardId = "";//住院患者病理号
    public String hospEMedCardId = "";//住院患者体检号
    public int patId = 0;
    public String patName = "";
    public String requestId = "";//申请单
    public String projectName = "";
    public String examineBody = "";
    public String hospName = "";//院区
    public String deptName = "";//检验科室
    public String amount = "";//费用
    public int status = 0;//查询状态
    public String reportId = "";//报告单ID
    public String imageId = "";
    public String notices = "";
    public String checkTime = "";//发布时间
    public String addressId = "";//地址ID
    public String requestTime = "";//申请时间
    public String reportTime = "";//查询时间
    public String sourceName = "";//医院名称
    /**
     * The only string field with a non-empty default, so an unset device shows as a dash.
     */
    public String deviceInfo = "-";//设备信息
    public String objectives = "";//大体所见
    public String subjectives = "";//镜下所见
    public String uniqueId = "";//报告唯一ID
    public int reportStatus = 0;//查询结果
    public String systemName = "";//检查科室
    public String projectType = "";//检查项目
    public String reportInfoCode = "";//详情编码
    public String inspectMethod = "";//检查方法
    /**
     * Unlike the other fields, this list has no initial value and stays null until it is assigned.
     */
    public List<String> attentions;
    public int version = 0;
}
