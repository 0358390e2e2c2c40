package com.eldaza.futang.doctor.module.user.entity;

public class UserToken {
}
