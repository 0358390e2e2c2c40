/*
 * Carries a list row position and a work slot number to EventBus subscribers.
 */
package com.eldaza.futang.doctor.module.main.myscheduling;

public class SchedulingEvent {
    public int position;
    public int item;

    public SchedulingEvent(int position, int item) {

        this.position = position;
        this.item = item;
    }
}
