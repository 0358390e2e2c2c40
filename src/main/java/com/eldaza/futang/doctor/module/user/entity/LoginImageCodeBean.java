/*
 * Holds two read-only strings, a base64 picture and its key; no setters.
 */
package com.eldaza.futang.doctor.module.user.entity;

public class LoginImageCodeBean {
    private String tokenBase64Pic;
    private String tokenKey;

    public String getTokenBase64Pic() {
        return tokenBase64Pic;
    }

    public String getTokenKey() {
        return tokenKey;
    }
}
