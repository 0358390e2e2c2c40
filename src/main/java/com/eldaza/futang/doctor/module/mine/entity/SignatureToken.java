/*
 * Holds the four values used to upload an image to Qiniu cloud storage.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class SignatureToken {
    public String token; //上传图片的token
    public String domain; //图片资源地址
    public String zone; //七牛云资源标识符
    public String key; //七牛云生成图片上传的路径
}
