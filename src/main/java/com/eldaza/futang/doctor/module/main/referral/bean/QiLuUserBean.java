/*
 * Read-only holder of a single user id string, exposed through getUserid.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class QiLuUserBean {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
