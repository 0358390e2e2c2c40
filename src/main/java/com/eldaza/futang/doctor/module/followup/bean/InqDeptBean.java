/*
 * Holds a department's id and name with its InqChildrenBean sub-departments. The fields are
 * read-only, and children stays null if it is never set.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class InqDeptBean {
    private List<InqChildrenBean> children;
    private int deptId;
    private String deptName;

    public List<InqChildrenBean> getChildren() {
        return children;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
