package com.eldaza.futang.doctor.module.followup.bean;

/**
 * A sub-department under an InqDeptBean (queryUniDepts).
 */
public class InqChildrenBean {
    /**
     * deptId : 12
     * deptName : 心血管内科
     */

    private int deptId;
    private String deptName;

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
