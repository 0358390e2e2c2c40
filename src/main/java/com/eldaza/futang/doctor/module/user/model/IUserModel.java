/*
 * Declares the user network calls, each taking a string map of parameters; login, SMS and reset
 * return raw strings and may throw, while registration returns a RegisterBean.
 */
package com.eldaza.futang.doctor.module.user.model;

import com.eldaza.futang.doctor.module.user.entity.RegisterBean;

import java.util.Map;

public interface IUserModel {

    String doLogin(Map<String, String> p) throws Exception;

    String sendSms(Map<String, String> p) throws Exception;

    RegisterBean doRegister(Map<String, String> p);

    String resetPassword(Map<String, String> p) throws Exception;

}
