package com.eldaza.futang.doctor.module.testreport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One lab report with its result lines. Fields are public and may be null.
 */
public class QiluReports implements Serializable {
    // 医院名称
    public String hospName;
    // NAME	姓名
    public String patName;
    // AGE	年龄
    public String age;
    // REPORT_TIME	报告时间
    public String reportTime;
    // REPROTS_NAME	报告名称
    public String projectName;
    // JSON	检验项目
    public List<LisReportItem> reportItems;

    /**
     * This is a non-static inner class. Serializing an item also serializes the enclosing
     * QiluReports, which is why both implement Serializable.
     */
    public class LisReportItem implements Serializable {
        // ITEM_ID	//项目ID
        public String itemId;
        // ITEM_NAME	//项目名称
        public String itemName;
        // RESULT	//结果
        public String result;
        // SPECIMEN_TYPE_NAME	//标本类型名称
        public String specimenTypeName;
        // REFERENCE_RANGE	//参考范围
        public String referenceRange;
        // UNIT	//单位
        public String unit;
        // STATUS	//状态 N正常 H高 L低
        public String status;
    }
}
