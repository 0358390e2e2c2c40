/*
 * Holds one public field, the playback URL.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

public class VodPlayUrlBean {
    public String url;//播放地址
}
