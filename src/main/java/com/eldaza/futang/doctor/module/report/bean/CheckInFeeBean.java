package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class CheckInFeeBean {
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
