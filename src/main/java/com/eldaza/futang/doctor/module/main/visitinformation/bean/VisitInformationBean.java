/*
 * Read-only visit-information item: plain content, rich text and an int showType, with getters
 * only.
 */
package com.eldaza.futang.doctor.module.main.visitinformation.bean;

public class VisitInformationBean {
    private String content;
    private String richText;
    private int showType;

    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public int getShowType() {
        return showType;
    }
}
