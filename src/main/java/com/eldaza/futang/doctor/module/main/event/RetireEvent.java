/*
 * Field-less marker object; its type alone carries the signal to receivers.
 */
package com.eldaza.futang.doctor.module.main.event;

public class RetireEvent {

    public RetireEvent() {
    }
}
