/*
 * A message type: a flag string and its name, read only.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

public class CheckMsgTypeBean {
    private String flag;
    private String name;

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
