/*
 * Holds one Qiniu upload entry: key, token, zone, id and resource domain, all kept as strings.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class QiniuListBean {


    /**
     * qiniuKey :
     * qiniuToken :
     * qiniuZone :
     * qiniuId :
     * resdomain :
     */

    public String qiniuKey;
    public String qiniuToken;
    public String qiniuZone;
    public String qiniuId;
    public String resdomain;
}
