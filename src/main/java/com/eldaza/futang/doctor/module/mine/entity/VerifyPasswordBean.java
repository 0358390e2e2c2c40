/*
 * Holds two int flags, a key and a password, and is Serializable.
 */
package com.eldaza.futang.doctor.module.mine.entity;

import java.io.Serializable;

public class VerifyPasswordBean implements Serializable{
    public int setUp;
    public int verify;
    public String key;
    public String password;
}
