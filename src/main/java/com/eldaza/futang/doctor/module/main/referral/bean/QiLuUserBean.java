package com.eldaza.futang.doctor.module.main.referral.bean;

public class QiLuUserBean {
}
