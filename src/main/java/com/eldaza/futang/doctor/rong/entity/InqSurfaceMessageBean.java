/*
 * Plain holder of three public string fields; it declares no methods or constructors.
 */
package com.eldaza.futang.doctor.rong.entity;

public class InqSurfaceMessageBean{

    public String qformName;
    public String qformInqResId;
    public String qformInqType;
}
