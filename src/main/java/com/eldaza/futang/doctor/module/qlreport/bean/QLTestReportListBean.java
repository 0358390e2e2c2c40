package com.eldaza.futang.doctor.module.qlreport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the inspect bean, no field has a default, so absent values stay null or 0.
 */
public class QLTestReportListBean implements Serializable {
    public int id;
    public int reportId;
    public String hospMedcardid;//医疗卡号
    public String hospEmedcardid;//体检卡号
    public String patAge; // 年龄
    public String addressId; // 用户账号id
    public String patName; //患者姓名
    public String projectName; //报告名称
    public int status; //状态
    public String deptName; //科室
    public String deptId; //科室id
    public String doctorName; //医生
    public String requestTime; //申请时间
    public String reportTime; //接收时间
    public String sourceName; //院区
    public String deviceInfo; //检验设备
    public List<ResultListItem> resultList;


    /**
     * A non-static inner class. Each item holds its enclosing bean, so serializing an item also
     * serializes that bean.
     */
    public class ResultListItem implements Serializable {
        public String id;
        public String name;//项目名称
        public String value;//	检验结果
        public String unit;//	单位
        public String refRange;//	参考范围
        public String result;//	异常提示，上下箭头等
    }


}
