/*
 * Read-only patient record for referrals with eight string fields and getters only; being
 * Serializable lets it travel in an Intent extra or Bundle.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

import java.io.Serializable;

public class ReferralPatInfoBean implements Serializable {
    private String age;
    private String gender;
    private String idCardId;
    /**
     * medCardNo and medcardNo are separate fields whose names differ only in letter case; each has
     * its own getter.
     */
    private String medCardNo;
    private String medcardId;
    private String medcardNo;
    private String patName;
    private String userid;

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardId() {
        return idCardId;
    }

    public String getMedCardNo() {
        return medCardNo;
    }

    public String getMedcardId() {
        return medcardId;
    }

    public String getMedcardNo() {
        return medcardNo;
    }

    public String getPatName() {
        return patName;
    }

    public String getUserid() {
        return userid;
    }
}
