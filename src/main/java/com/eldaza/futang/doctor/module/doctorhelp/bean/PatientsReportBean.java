package com.eldaza.futang.doctor.module.doctorhelp.bean;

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

    public static class NumTagsBean {
        private int id;
        private String name;
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }
    }

    public static class TimeTagsBean {
        private int id;
        private String name;
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }
    }
}
