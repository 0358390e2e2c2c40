/*
 * Describes one appointment day: a date label, a time label, a group time, a lead time and the
 * list of bookable time buckets that TimeSettingChildAdapter displays. Each bucket carries a
 * label, its appointment time, an appointed flag and an isSelect flag that is absent from the
 * sample data. The adapter reads both flags to choose each bucket's style.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

import java.util.List;

/**
 *时间设置
 */
public class TimeSettingBean {

    /**
     * aptDateLabel : 今日 12-31
     * aptTimeLabel : 全天
     * aptBuckets : [{"alertMsg":"","appointTime":"2018-12-31 11:00","label":"11:00","appointed":0},{"alertMsg":"","appointTime":"2018-12-31 10:00","label":"10:00","appointed":1}]
     * aptGroupTime : 2019-01-01 03:00
     * aptTimeBefore : 60
     */

    private String aptDateLabel;
    private String aptTimeLabel;
    private String aptGroupTime;
    /**
     * Stored as a string even though the sample value is 60, so callers must parse it before any
     * arithmetic.
     */
    private String aptTimeBefore;
    private List<AptBucketsBean> aptBuckets;

    public String getAptTimeBefore() {
        return aptTimeBefore;
    }

    public void setAptTimeBefore(String aptTimeBefore) {
        this.aptTimeBefore = aptTimeBefore;
    }

    public String getAptGroupTime() {
        return aptGroupTime;
    }

    public void setAptGroupTime(String aptGroupTime) {
        this.aptGroupTime = aptGroupTime;
    }

    public String getAptDateLabel() {
        return aptDateLabel;
    }

    public void setAptDateLabel(String aptDateLabel) {
        this.aptDateLabel = aptDateLabel;
    }

    public String getAptTimeLabel() {
        return aptTimeLabel;
    }

    public void setAptTimeLabel(String aptTimeLabel) {
        this.aptTimeLabel = aptTimeLabel;
    }

    /**
     * Returns the stored list itself, so an adapter built from it shares that list. It is null if
     * never set, and TimeSettingChildAdapter calls size() on whatever list it is given.
     */
    public List<AptBucketsBean> getAptBuckets() {
        return aptBuckets;
    }

    public void setAptBuckets(List<AptBucketsBean> aptBuckets) {
        this.aptBuckets = aptBuckets;
    }

    public static class AptBucketsBean {
        /**
         * alertMsg :
         * appointTime : 2018-12-31 11:00
         * label : 11:00
         * appointed : 0
         */

        private String alertMsg;
        private String appointTime;
        private String label;
        private boolean isSelect;
        /**
         * A value of 1 marks a booked bucket, which the adapter greys out regardless of isSelect.
         * The sample's 0 takes the normal selected or unselected styling.
         */
        private int appointed;

        public String getAlertMsg() {
            return alertMsg;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getAppointed() {
            return appointed;
        }

        public void setAppointed(int appointed) {
            this.appointed = appointed;
        }
    }
}
