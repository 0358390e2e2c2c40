/*
 * Holds one weekday row of a schedule: its weekday number, a date string, an editable flag and up
 * to three work slots. The adapter reads weekday for the row label and, for each slot, workTitle
 * and categoryColor; a null slot means the cell is empty. The three slot classes are
 * field-for-field identical but distinct types, so code that handles them repeats once per slot.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.bean;

public class SchedulingListBean {

    private int editable;
    /**
     * The adapter labels 1 through 7 as Monday through Sunday; other values leave the label unset.
     */
    private int weekday;
    /**
     * Kept as a raw String; nothing here parses or checks its format.
     */
    private String workdate;
    /**
     * Any of the three slots may be null, and the adapter then shows that cell blank, transparent
     * and without a tap listener.
     */
    private Worktime1Bean worktime1;
    private Worktime2Bean worktime2;
    private Worktime3Bean worktime3;

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public Worktime1Bean getWorktime1() {
        return worktime1;
    }

    public void setWorktime1(Worktime1Bean worktime1) {
        this.worktime1 = worktime1;
    }

    public Worktime2Bean getWorktime2() {
        return worktime2;
    }

    public void setWorktime2(Worktime2Bean worktime2) {
        this.worktime2 = worktime2;
    }

    public Worktime3Bean getWorktime3() {
        return worktime3;
    }

    public void setWorktime3(Worktime3Bean worktime3) {
        this.worktime3 = worktime3;
    }

    /**
     * First slot of the day; the adapter posts slot number 1 when this cell is tapped.
     */
    public static class Worktime1Bean {

        /**
         * The adapter hands this to Color.parseColor whenever it is non-empty, so it must be a
         * colour string that method accepts.
         */
        private String categoryColor;
        private int id;
        private String picUrl;
        private String thmUrl;
        /**
         * Shown as the cell text; a null title displays as empty text.
         */
        private String workTitle;
        /**
         * The adapter reads neither this nor id; both are kept only as data here.
         */
        private int workTypeId;

        public String getCategoryColor() {
            return categoryColor;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getThmUrl() {
            return thmUrl;
        }

        public void setThmUrl(String thmUrl) {
            this.thmUrl = thmUrl;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }
    }

    /**
     * Second slot, with the same fields and meaning as Worktime1Bean; taps on its cell post slot
     * number 2.
     */
    public static class Worktime2Bean {

        /**
         * Same colour rule as Worktime1Bean: non-empty values go straight to Color.parseColor.
         */
        private String categoryColor;
        private int id;
        private String picUrl;
        private String thmUrl;
        private String workTitle;
        private int workTypeId;

        public String getCategoryColor() {
            return categoryColor;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getThmUrl() {
            return thmUrl;
        }

        public void setThmUrl(String thmUrl) {
            this.thmUrl = thmUrl;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }
    }

    /**
     * Third slot, with the same fields and meaning as Worktime1Bean; taps on its cell post slot
     * number 3.
     */
    public static class Worktime3Bean {

        /**
         * Same colour rule as Worktime1Bean: non-empty values go straight to Color.parseColor.
         */
        private String categoryColor;
        private int id;
        private String picUrl;
        private String thmUrl;
        private String workTitle;
        private int workTypeId;

        public String getCategoryColor() {
            return categoryColor;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getThmUrl() {
            return thmUrl;
        }

        public void setThmUrl(String thmUrl) {
            this.thmUrl = thmUrl;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }
    }
}
