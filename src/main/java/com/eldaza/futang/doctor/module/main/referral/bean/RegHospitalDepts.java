/*
 * Holds a hospital department's id and name plus its sub-departments, each with the same two
 * fields.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.util.List;

public class RegHospitalDepts {
    public int hospDeptId;
    public String hospDeptName;
    public List<SubDepts> subDepts;

    public class SubDepts {
        public int hospDeptId;
        public String hospDeptName;
    }
}
