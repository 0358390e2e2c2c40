/*
 * A group's id and name with two int settings, automatic message and check-in; read only.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

public class EditGroupsBean {
    private int autoSendMsg;
    private int canCheckIn;
    private int id;
    private String name;

    public int getAutoSendMsg() {
        return autoSendMsg;
    }

    public int getCanCheckIn() {
        return canCheckIn;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
