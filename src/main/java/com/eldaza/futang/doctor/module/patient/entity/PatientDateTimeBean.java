/*
 * Public-field holder pairing a long timestamp with date and week strings; toString prints all
 * three, quoting the two strings, for logging.
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class PatientDateTimeBean {

    public long timestamp;
    public String date;
    public String week;


    @Override
    public String toString() {
        return "PatientDateTimeBean{" +
                "timestamp=" + timestamp +
                ", date='" + date + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
