/*
 * Event object that carries only an integer type, set at construction.
 */
package com.eldaza.futang.doctor.module.report.event;

/**
 * Describe: 引导的事件传递
 */
public class GuideEvent {
    public int type;
    public GuideEvent(int type){
        this.type=type;
    }
}
