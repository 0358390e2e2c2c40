package com.eldaza.futang.doctor.module.user.entity;

/**
 * The agreement page handed to IChatArticleView.setUrl; nothing reads its fields yet.
 */
public class AgreementBean {
}
