/*
 * Holds one saved text entry with its id and content, and toString prints both.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class CommonLanguageBean {
    public int id;
    public String content;

    @Override
    public String toString() {
        return "CommonLanguageBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                '}';
    }
}
