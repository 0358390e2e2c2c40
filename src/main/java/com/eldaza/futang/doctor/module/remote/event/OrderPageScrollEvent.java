/*
 * Wraps one int page index, set at construction and writable afterwards.
 */
package com.eldaza.futang.doctor.module.remote.event;

public class OrderPageScrollEvent {

    public OrderPageScrollEvent(int page) {
        this.page = page;
    }

    public int page;
}
