/*
 * Event object that carries one integer type, fixed when it is constructed.
 */
package com.eldaza.futang.doctor.module.report.event;

public class HealthProductOrRecipeEvent {
    public int type;

    public HealthProductOrRecipeEvent(int type) {
        this.type = type;
    }
}
