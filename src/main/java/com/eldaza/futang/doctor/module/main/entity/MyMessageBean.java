/*
 * A message target made of a string id and an int type, with plain accessors.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class MyMessageBean {

    /**
     * target : 456
     * type : 456
     */

    private String targetId;
    private int type;

    /**
     * Named getTarget, but it returns the targetId field; setTarget writes that same field.
     */
    public String getTarget() {
        return targetId;
    }

    public void setTarget(String target) {
        this.targetId = target;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
