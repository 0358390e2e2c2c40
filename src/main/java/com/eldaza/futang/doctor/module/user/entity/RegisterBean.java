/*
 * Empty type, with no fields or methods, named as the return type of IUserModel.doRegister.
 */
package com.eldaza.futang.doctor.module.user.entity;

public class RegisterBean {
}
