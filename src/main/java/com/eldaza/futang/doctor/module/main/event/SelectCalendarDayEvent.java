/*
 * Wraps one CalendarDayAdapterData in a public field set by the constructor, so a receiver gets
 * the calendar day data the event refers to.
 */
package com.eldaza.futang.doctor.module.main.event;

import com.eldaza.futang.doctor.module.main.entity.CalendarDayAdapterData;

public class SelectCalendarDayEvent {
    public CalendarDayAdapterData calendarDayAdapterData;

    public SelectCalendarDayEvent(CalendarDayAdapterData calendarDayAdapterData) {
        this.calendarDayAdapterData = calendarDayAdapterData;
    }
}
