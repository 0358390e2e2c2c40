/*
 * One hospital department with optional nested subDepts, as delivered by
 * PlusHospDeptPresenterImpl.queryRefHospDept to setHospDeptListView; isSelected starts as false.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

import java.util.List;

public class PlusHospDeptBean {

    public int hospDeptId;
    public String hospDeptName;
    public String iconUrl;
    public String enName;
    /**
     * 用于标识该项是否被选中
     */
    public boolean isSelected = false;

    public PlusHospDeptBean(){
    }


    public List<SubDeptsDTO> subDepts;

    /**
     * A sub-department with the parent's fields but no further nesting.
     */
    public static class SubDeptsDTO {

        public int hospDeptId;
        public String hospDeptName;
        public String iconUrl;
        public String enName;
        /**
         * 用于标识该项是否被选中
         */
        public boolean isSelected = false;
    }
}
