/*
 * Holds check-in fee options: title and subtitle labels, custom number and time values, and two
 * tag lists. It has getters only, and the tag entries share the shape of PatDoctorGroupBean.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class CheckInFeeBean {
    /**
     * An int, so an absent value reads as 0.
     */
    private int customNum;
    private int customTime;
    private List<NumTagsBean> numTags;
    private String subTitleLabel;
    private List<TimeTagsBean> timeTags;
    private String titleLabel;

    public int getCustomNum() {
        return customNum;
    }

    public int getCustomTime() {
        return customTime;
    }

    public List<NumTagsBean> getNumTags() {
        return numTags;
    }

    public String getSubTitleLabel() {
        return subTitleLabel;
    }

    public List<TimeTagsBean> getTimeTags() {
        return timeTags;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    /**
     * Adds no members to PatDoctorGroupBean; the separate type only keeps the number tags apart
     * from the time tags.
     */
    public static class NumTagsBean extends PatDoctorGroupBean {
    }

    public static class TimeTagsBean extends PatDoctorGroupBean {
    }
}
