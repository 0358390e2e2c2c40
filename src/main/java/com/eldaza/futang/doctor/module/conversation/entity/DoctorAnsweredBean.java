/*
 * Carries a maximum and a current count as public ints, with toString printing both fields.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

public class DoctorAnsweredBean {
    public int maxCount;
    public int currentCount;

    @Override
    public String toString() {
        return "DoctorAnsweredBean{" +
                "maxCount=" + maxCount +
                ", currentCount=" + currentCount +
                '}';
    }
}
