/*
 * Carries one DoctorInfoBean in a public field, set by the constructor and read by whoever
 * receives the event.
 */
package com.eldaza.futang.doctor.module.main.event;

import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;

public class HomeInfoChangedEvent {
    public DoctorInfoBean doctorInfo;

    public HomeInfoChangedEvent(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }
}
