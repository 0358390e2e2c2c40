/*
 * Holds one selectable entry with its id, name, disease id and added status, plus a local select
 * flag. toString prints all five fields.
 */
package com.eldaza.futang.doctor.module.mine.entity;

public class AdeptBean {
    public int id;
    public String name;
    public int status; //是否已添加状态： 0: 未添加 1: 已添加
    public int diseaseId; //疾病id

    public boolean select; //是否已经选择

    @Override
    public String toString() {
        return "AdeptBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", diseaseId=" + diseaseId +
                ", select=" + select +
                '}';
    }
}
