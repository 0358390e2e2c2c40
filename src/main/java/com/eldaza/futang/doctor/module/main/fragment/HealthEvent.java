/*
 * Carries a connected flag that HealthAllFragment uses to turn pull-down refresh on or off.
 */
package com.eldaza.futang.doctor.module.main.fragment;

public class HealthEvent {
    boolean connected;

    public HealthEvent(boolean connected) {
        this.connected = connected;
    }
}
