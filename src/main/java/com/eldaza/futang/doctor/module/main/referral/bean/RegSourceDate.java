package com.eldaza.futang.doctor.module.main.referral.bean;

/**
 * One date tab of the source screens: yearDate is the date sent to the server, dateStr and
 * wekStr the two lines shown.
 */
public class RegSourceDate {
    public String yearDate;
    public String dateStr;
    public String wekStr;
    public boolean isChecked;

    public RegSourceDate(String yearDate, String dateStr, String wekStr, boolean isChecked) {
        this.yearDate = yearDate;
        this.dateStr = dateStr;
        this.wekStr = wekStr;
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
