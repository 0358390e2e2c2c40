/*
 * Serializable record of one doctor's registration source at a hospital department on a visit
 * date. It includes the doctor's titles, avatar, specialty and an order value. It also holds a
 * list of schedule entries, each with fee, token and enable fields. The two flags haveMore and
 * isOpenMore start false and change only through their setters.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.io.Serializable;
import java.util.List;

public class RegSource implements Serializable {

    public int hospId;
    public String hospName;
    public int uniDeptId;
    public int hospDeptId;
    public String hospDeptName;
    public int doctorId;
    public String doctorName;
    public String uniProfTitle;
    public String hospProfTitle;
    public String doctorAvatarUrl;
    public String goodat;
    public String visitDate;
    public List<Schedules> schedules;
    public String specCode;
    public String specName;
    public int orders;

    public int regLevel;

    /**
     * schedules, specCode, specName and regLevel are not parameters, so they stay null or 0 until
     * assigned directly.
     */
    public RegSource(int hospId, String hospName, int uniDeptId, int hospDeptId, String hospDeptName, int doctorId, String doctorName, String uniProfTitle, String hospProfTitle, String doctorAvatarUrl, String goodat, String visitDate, int orders) {
        this.hospId = hospId;
        this.hospName = hospName;
        this.uniDeptId = uniDeptId;
        this.hospDeptId = hospDeptId;
        this.hospDeptName = hospDeptName;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.uniProfTitle = uniProfTitle;
        this.hospProfTitle = hospProfTitle;
        this.doctorAvatarUrl = doctorAvatarUrl;
        this.goodat = goodat;
        this.visitDate = visitDate;
        this.orders = orders;
    }

    public boolean isHaveMore() {
        return haveMore;
    }

    public void setHaveMore(boolean haveMore) {
        this.haveMore = haveMore;
    }

    private boolean haveMore = false;
    private boolean isOpenMore = false;

    public boolean isOpenMore() {
        return isOpenMore;
    }

    public void setOpenMore(boolean openMore) {
        isOpenMore = openMore;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing RegSource.
     * Serializing a Schedules therefore also serializes that outer object, which is why RegSource
     * must be Serializable too.
     */
    public class Schedules implements Serializable {
        public String doctorName;
        public String scheduleName;
        public int scheduleCode;
        public String regButtonTitle;
        public int regEnable;
        public String feeTitle;
        public int feeValue;
        public String feeValueTitle;
        public String visitDate;
        public String tokenCode;
        public int tokenType;
        public String tokenTypeTitle;
        public int tokenValidNum;
        public String tokenValidNumTitle;
    }
}
