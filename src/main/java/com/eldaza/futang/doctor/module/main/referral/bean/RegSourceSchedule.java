/*
 * One named schedule block (scheName) holding its list of bookable items.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.util.List;

public class RegSourceSchedule {
    public List<ScheduleItemModel> items;
    public String scheName;

    /**
     * A single slot: enable, type, title, seq and time are plain data, while selected is local
     * state changed through setSelected and read through isSelected.
     */
    public static class ScheduleItemModel {
        /**
         * An int flag, not a boolean.
         */
        public int enable;
        public String title;
        public int type;
        private boolean selected;
        public String seq;
        public String time;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
