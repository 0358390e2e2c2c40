/*
 * Holds the doctor's patient groups and a history patient count; each GroupListBean is one group,
 * shown as one row by GroupsPatientAdapetr.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class PatientGroupMemberBean {
    private List<GroupListBean> groupList;
    private String historyPatNum;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public String getHistoryPatNum() {
        return historyPatNum;
    }

    public static class GroupListBean {
        private String groupNum;
        private int id;
        private String name;
        /**
         * onClickSelect and select are separate flags, both false on a new object, each with its
         * own getter and setter.
         */
        private boolean onClickSelect;
        private boolean select;
        /**
         * groupMembers and cisId are public; groupMembers has a setter but no getter, so reads go
         * through the field.
         */
        public List<GroupInfoBean> groupMembers;
        public int cisId;

        public String getGroupNum() {
            return groupNum;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isOnClickSelect() {
            return onClickSelect;
        }

        public void setOnClickSelect(boolean onClickSelect) {
            this.onClickSelect = onClickSelect;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setGroupMembers(List<GroupInfoBean> groupMembers) {
            this.groupMembers = groupMembers;
        }
    }
}
