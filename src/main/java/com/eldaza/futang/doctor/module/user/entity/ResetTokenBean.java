/*
 * Carries the token from a reset-token reply, which ResetPwdPresenterImpl sends with the new
 * password.
 */
package com.eldaza.futang.doctor.module.user.entity;

public class ResetTokenBean {


    public String token;
}
