/*
 * Field-less marker; HealthAllFragment posts one on EventBus after a successful item operation.
 */
package com.eldaza.futang.doctor.module.main.event;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
