/*
 * An outer class with no members of its own, nesting an empty ServicesBean.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class ServicesDataBean {

    public static class ServicesBean {
    }
}
