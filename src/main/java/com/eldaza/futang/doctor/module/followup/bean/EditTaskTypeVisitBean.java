/*
 * Holds the visit notice payload that a type 3 task item decodes from taskContent.
 * SendTaskProjectAdapter shows typeCn, inspect, summary and risk, and does not read the numeric
 * type.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class EditTaskTypeVisitBean {
    /**
     * summary : 本年参加体检结果：血压录入
     * type : 1
     * typeCn : 复诊
     * risk : 未出现异常，暂无风险
     * inspect : 体检项目：心电、血常规、生化
     */

    public String summary;
    /**
     * The field names match the JSON keys, so Gson fills them directly; the getters and setters
     * only pass values through.
     */
    public int type;
    public String risk;
    public String inspect;
    public String typeCn;

    public String getTypeCn() {
        return typeCn;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInspect() {
        return inspect;
    }

    public void setInspect(String inspect) {
        this.inspect = inspect;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

}
