/*
 * Carries no data. It is posted after a select list reloads, so listeners read the list size
 * themselves.
 */
package com.eldaza.futang.doctor.module.facingeachother.event;

public class SelectListSizeEvent {
    public SelectListSizeEvent() {

    }
}
