/*
 * Holds a patient's profile as plain strings (address, birthdate, ids, parent name and phone) plus
 * a list of titled health-info blocks. There are no setters and no constructor taking values, so
 * every field stays null until it is filled from outside the class.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class PatInfoBean {
    private String address;
    private String birthdate;
    private List<HealthInfoBean> healthInfo;
    private String mcid;
    private String miid;
    private String parentName;
    private String parentPhone;

    public String getAddress() {
        return address;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public List<HealthInfoBean> getHealthInfo() {
        return healthInfo;
    }

    public String getMcid() {
        return mcid;
    }

    public String getMiid() {
        return miid;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    /**
     * One health-info block: a title and its text content.
     */
    public static class HealthInfoBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
