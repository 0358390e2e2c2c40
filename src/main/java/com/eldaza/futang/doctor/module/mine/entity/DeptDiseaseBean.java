package com.eldaza.futang.doctor.module.mine.entity;

import java.io.Serializable;
import java.util.List;

public class DeptDiseaseBean {
    private List<DiseasesBean> diseases;
    private int selectNum;

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public static class DiseasesBean implements Serializable {
        private String deptName;
        private int diseaseId;
        private String name;
        private String searchKey;
        private int selected;
        private boolean mSelected;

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

        public boolean isMSelected() {
            return mSelected;
        }

        public void setMSelected(boolean mSelected) {
            this.mSelected = mSelected;
        }
    }
}
