/*
 * Pairs an accept time and a finish time, each an id with a display title; the two nested classes
 * have the same shape but are separate types.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class LoadTimeBean {
    private AcceptTimeBean acceptTime;
    private FinishTimeBean finishTime;

    public AcceptTimeBean getAcceptTime() {
        return acceptTime;
    }

    public FinishTimeBean getFinishTime() {
        return finishTime;
    }

    /**
     * Both nested beans are read-only: nothing here sets id or title, and an id never assigned
     * reads as 0.
     */
    public static class AcceptTimeBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class FinishTimeBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
