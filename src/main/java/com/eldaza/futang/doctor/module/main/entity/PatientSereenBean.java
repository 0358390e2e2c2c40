package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class PatientSereenBean {
    private List<CheckinFilterBean> checkinFilter;
    private List<CollectFilterBean> collectFilter;
    private List<InqFilterBean> inqFilter;
    private List<TimeFilterBean> timeFilter;

    public List<CheckinFilterBean> getCheckinFilter() {
        return checkinFilter;
    }

    public List<CollectFilterBean> getCollectFilter() {
        return collectFilter;
    }

    public List<InqFilterBean> getInqFilter() {
        return inqFilter;
    }

    public List<TimeFilterBean> getTimeFilter() {
        return timeFilter;
    }

    public static class CheckinFilterBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CollectFilterBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    public static class InqFilterBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    public static class TimeFilterBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
