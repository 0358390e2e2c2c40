/*
 * Holds one surface inquiry form from the list response, plus a local selection flag used by the
 * adapter.
 */
package com.eldaza.futang.doctor.module.takeinq.bean;

public class InqSurfaceBean {
    //表面问诊id
    public String qFormInqId;

    //表面问诊名称
    public String qFormName;

    //0禁用（不可选择），非0启用
    public int status;

    //用于问诊单设置是否选中，默认false
    public boolean isSelect;

    //表面问诊预览地址url
    public String previewUrl;
}
