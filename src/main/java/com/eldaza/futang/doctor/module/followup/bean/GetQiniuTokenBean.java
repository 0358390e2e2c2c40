/*
 * Wraps the audios list of QiniuListBean upload entries from one response.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class GetQiniuTokenBean {

    public List<QiniuListBean> audios;

}
