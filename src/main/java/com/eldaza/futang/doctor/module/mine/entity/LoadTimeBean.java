package com.eldaza.futang.doctor.module.mine.entity;

public class LoadTimeBean {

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
