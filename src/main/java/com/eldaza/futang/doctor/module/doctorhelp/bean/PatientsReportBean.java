/*
 * Report settings: a content text, a status, custom number and time values, and two tag lists.
 * Both tag types add nothing to PatDoctorGroupBean and only give each list its own element type.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import java.util.List;

public class PatientsReportBean {
    private String content;
    private int customNum;
    private int customTime;
    private List<NumTagsBean> numTags;
    private int status;
    private List<TimeTagsBean> timeTags;

    public String getContent() {
        return content;
    }

    public int getCustomNum() {
        return customNum;
    }

    public int getCustomTime() {
        return customTime;
    }

    public List<NumTagsBean> getNumTags() {
        return numTags;
    }

    public int getStatus() {
        return status;
    }

    public List<TimeTagsBean> getTimeTags() {
        return timeTags;
    }

    public static class NumTagsBean extends PatDoctorGroupBean {
    }

    public static class TimeTagsBean extends PatDoctorGroupBean {
    }
}
