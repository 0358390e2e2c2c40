/*
 * Event with no fields, so an instance carries no information beyond its own type.
 */
package com.eldaza.futang.doctor.module.report.event;

public class OperationOrderEvent {
    public OperationOrderEvent(){
    }
}
