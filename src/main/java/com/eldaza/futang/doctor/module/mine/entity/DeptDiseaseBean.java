/*
 * One department with its diseases for the disease picker: deptId and deptName identify it,
 * diseases lists its entries and selectNum holds how many are ticked. Only selectNum can be
 * changed on the outer bean; the nested beans carry their own tick state.
 */
package com.eldaza.futang.doctor.module.mine.entity;

import java.io.Serializable;
import java.util.List;

public class DeptDiseaseBean {
    private List<DiseasesBean> diseases;
    /**
     * Not derived from diseases here; callers must keep it in step with the ticks through
     * setSelectNum.
     */
    private int selectNum;
    private String deptId;
    private String deptName;

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Only this nested bean is Serializable, not the department that holds it.
     */
    public static class DiseasesBean implements Serializable {
        private String deptName;
        private int diseaseId;
        private String name;
        /**
         * The one nested field besides mSelected that has a setter, so it can be changed after
         * loading.
         */
        private String searchKey;
        /**
         * selected is the int flag from the data, while mSelected is the local tick;
         * MenuItemAdapter treats non-zero selected as already added and shows mSelected only when
         * selected is 0.
         */
        private int selected;
        private boolean mSelected;

        public boolean ismSelected() {
            return mSelected;
        }

        public void setmSelected(boolean mSelected) {
            this.mSelected = mSelected;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getDiseaseId() {
            return diseaseId;
        }

        public String getName() {
            return name;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public int getSelected() {
            return selected;
        }
    }
}
