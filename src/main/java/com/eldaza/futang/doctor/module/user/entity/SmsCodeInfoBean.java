/*
 * Carries idenType from a login SMS reply; SMSPresenterImpl compares it with 3.
 */
package com.eldaza.futang.doctor.module.user.entity;

public class SmsCodeInfoBean {
    public int idenType;

}
