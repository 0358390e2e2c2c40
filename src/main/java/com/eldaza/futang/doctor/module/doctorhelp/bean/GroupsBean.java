/*
 * A group with id, name, required value and status; status alone has a setter, and 2 is drawn
 * ticked.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

public class GroupsBean {
    private int id;
    private String name;
    private int required;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRequired() {
        return required;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
