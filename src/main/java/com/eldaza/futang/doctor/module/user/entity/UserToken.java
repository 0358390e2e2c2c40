/*
 * Holds one read-only token string; the class never sets it.
 */
package com.eldaza.futang.doctor.module.user.entity;

public class UserToken {
    private String token;

    public String getToken() {
        return token;
    }
}
