/*
 * Read-only pair of a key and a token string, exposed through getters only.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class WhitHoldImageBean {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
