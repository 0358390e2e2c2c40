/*
 * Holds four lists of filter options, one list per kind of filter, with each element carrying an
 * id and text through FilterBean.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class PatientSereenBean {
    private List<CheckinFilterBean> checkinFilter;
    private List<CollectFilterBean> collectFilter;
    private List<InqFilterBean> inqFilter;
    private List<TimeFilterBean> timeFilter;

    /**
     * Each getter returns its list as stored, which is null if it was never set.
     */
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

    /** One option of a filter group: its id and the text shown. */
    public static class FilterBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The four subclasses add nothing to FilterBean, so code written against FilterBean accepts an
     * element of any of the lists.
     */
    public static class CheckinFilterBean extends FilterBean {
    }

    public static class CollectFilterBean extends FilterBean {
    }

    public static class InqFilterBean extends FilterBean {
    }

    public static class TimeFilterBean extends FilterBean {
    }
}
