/*
 * Implements IUserModel over OkHttpUtil: doLogin and sendSms post the parameter map to fixed
 * server paths and return the reply as a string, passing any exception to the caller. doRegister
 * returns null and resetPassword returns an empty string without sending a request.
 */
package com.eldaza.futang.doctor.module.user.model;

import cn.zq.mobile.common.okhttp.OkHttpUtil;

import com.eldaza.futang.doctor.module.user.entity.RegisterBean;

import java.util.Map;

public class UserModelImpl implements IUserModel {

    @Override
    public String doLogin(Map<String, String> p) throws Exception {
        return OkHttpUtil.post("/ftapi/comm/p/doctor/passwdLogin", p);
    }

    @Override
    public String sendSms(Map<String, String> p) throws Exception{
        return OkHttpUtil.post("/ftapi/comm/q/doctor/getResetpasswdSmToken", p);
    }

    @Override
    public RegisterBean doRegister(Map<String, String> p) {
        return null;
    }

    @Override
    public String resetPassword(Map<String, String> p) throws Exception{
        return "";
    }
}
