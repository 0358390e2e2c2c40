/*
 * Describes a patient's service state for the doctor: profile text, int flags for price change,
 * follow-up and invitation, the available priced packages, and a revisit status with its tag. It
 * only exposes getters, so all values arrive from outside, and unset ints read 0.
 */
package com.eldaza.futang.doctor.module.report.bean;

import java.util.List;

public class PatientServiceBean {
    private String age;
    private String avatar;
    /**
     * Stored as an int flag, like the other switches below; this class gives no meaning to any
     * particular value.
     */
    private int changePriceEnable;
    private String checkInTime;
    private int followUpEnable;
    private int gender;
    private int inviteShow;
    private int invitedStatus;
    private String patName;
    /**
     * The getter returns this same list, not a copy, so a caller that edits it edits the bean; it
     * is null when never filled.
     */
    private List<PricesBean> prices;
    private RevisitInfoBean revisitInfo;
    private int userPlatform;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChangePriceEnable() {
        return changePriceEnable;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public int getFollowUpEnable() {
        return followUpEnable;
    }

    public int getGender() {
        return gender;
    }

    public int getInviteShow() {
        return inviteShow;
    }

    public int getInvitedStatus() {
        return invitedStatus;
    }

    public String getPatName() {
        return patName;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public RevisitInfoBean getRevisitInfo() {
        return revisitInfo;
    }

    public int getUserPlatform() {
        return userPlatform;
    }

    public static class RevisitInfoBean {
        private int status;
        private String tag;

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class PricesBean {
        private int packageId;
        private String packageName;
        /**
         * Price and validity are strings, so no rounding or date parsing is done here.
         */
        private String price;
        private String validDate;

        public int getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }

        public String getValidDate() {
            return validDate;
        }
    }
}
