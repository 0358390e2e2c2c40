/*
 * Declares one call, getCode, taking a string and an int type, returning a boolean and allowed to
 * throw.
 */
package com.eldaza.futang.doctor.module.user.model;

public interface IRegisterModel {
    boolean getCode(String s, int type) throws Exception;
}
