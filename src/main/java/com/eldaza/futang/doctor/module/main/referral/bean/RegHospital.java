/*
 * Read-only summary of one hospital for registration: numeric id, name, logo URL and medical-level
 * title, exposed by getters only.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class RegHospital {
    /**
     * An int, so a value never assigned reads as 0.
     */
    private int hospId;
    private String hospName;
    private String logoUrl;
    private String medlevelTitle;

    public int getHospId() {
        return hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMedlevelTitle() {
        return medlevelTitle;
    }
}
