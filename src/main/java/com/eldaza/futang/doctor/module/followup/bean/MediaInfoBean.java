/*
 * One media file by URL and id; VoiceInfoAdapter plays picUrl and formats duration times 1000.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class MediaInfoBean {

    /**
     * picId : 1111
     */
    public String picUrl;
    public int picId;
    public int duration;//音频

}
