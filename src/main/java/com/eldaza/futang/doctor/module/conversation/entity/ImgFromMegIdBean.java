/*
 * Holds an image's URL, its id and two expiry values as public fields.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

public class ImgFromMegIdBean {

    /**
     * expireInSeconds : 31535999
     * id : 11570
     * expireTimestamp : 5256000
     */

    public String qiniuUrl;
    public int expireInSeconds;
    public int id;
    public int expireTimestamp;

}
