/*
 * Selectable list entry holding an id, name, type and selected flag.
 */
package com.eldaza.futang.doctor.module.settle.entity;

public class SettleBaseBean {
    public boolean isSelect;//是否选中
    public String id;
    public String name;
    public String type; // 类型
}
