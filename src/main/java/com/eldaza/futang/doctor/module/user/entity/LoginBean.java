/*
 * Holds the user fields returned by login, filled either through the setters or in one step by
 * fromMap from a decoded key-value map, and rendered as text by toString.
 */
package com.eldaza.futang.doctor.module.user.entity;

import java.util.HashMap;

/**
 * 登录返回类
 */
public class LoginBean {

    private String id;
    private String rongId;
    private String name;
    private String avatar;
    private String sessionid;
    private String expireTime;
    private String deptId;
    /**
     * Primitive int, so it reads 0 until set and cannot represent a missing value.
     */
    private int hosId;

    public String getAgreementVersion() {
        return agreementVersion;
    }

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    /**
     * Filled by fromMap from the agreementVersion key and read or written through the accessors
     * just above.
     */
    private String agreementVersion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRongId() {
        return rongId;
    }

    public void setRongId(String rongId) {
        this.rongId = rongId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getHosId() {
        return hosId;
    }

    public void setHosId(int hosId) {
        this.hosId = hosId;
    }

    @Override
    public String toString() {
        // Prints id, rongId, name, avatar, sessionid and expireTime, each wrapped in single
        // quotes; a null field prints as null.
        return "LoginBean{" +
                "id='" + id + '\'' +
                ", rongId='" + rongId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", expireTime='" + expireTime + '\'' +
                '}';
    }

    /**
     * Casts each known map value into a new bean, so every value must be a String except hosId,
     * which must be an Integer; any other type throws ClassCastException. A missing String key
     * leaves its field null, but a missing hosId throws NullPointerException when the null Integer
     * is unboxed for the int setter. Extra keys are ignored.
     */
    public static LoginBean fromMap(HashMap<String, Object> map) {
        LoginBean bean = new LoginBean();
        bean.setId((String)map.get("id"));
        bean.setRongId((String)map.get("rongId"));
        bean.setName((String)map.get("name"));
        bean.setAvatar((String)map.get("avatar"));
        bean.setSessionid((String)map.get("sessionid"));
        bean.setExpireTime((String)map.get("expireTime"));
        bean.setDeptId((String)map.get("deptId"));
        bean.setHosId((Integer)map.get("hosId"));
        bean.setAgreementVersion((String)map.get("agreementVersion"));
        return bean;
    }

}
