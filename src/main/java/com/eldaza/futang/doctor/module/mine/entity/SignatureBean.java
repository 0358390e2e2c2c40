/*
 * Holds a signature record's id and the URL of the signature image, and toString prints both.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class SignatureBean {
    public int id;
    public String signUrl; //返回医生签名图片

    @Override
    public String toString() {
        return "SignatureBean{" +
                "id=" + id +
                ", signUrl='" + signUrl + '\'' +
                '}';
    }
}
