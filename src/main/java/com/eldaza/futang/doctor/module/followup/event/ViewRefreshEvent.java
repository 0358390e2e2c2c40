/*
 * Empty event class with no fields, so receivers can match it only by its type.
 */
package com.eldaza.futang.doctor.module.followup.event;

public class ViewRefreshEvent {
}
