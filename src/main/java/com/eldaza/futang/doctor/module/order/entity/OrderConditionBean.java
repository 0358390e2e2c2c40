/*
 * Carries three lists of id and label pairs, for order status, complaint status and times, all
 * sharing the nested StatusBean type.
 */
package com.eldaza.futang.doctor.module.order.entity;

import java.util.List;

public class OrderConditionBean {
    private List<StatusBean> orderStatus;
    private List<StatusBean> complainStatus;
    private List<StatusBean> times;

    /**
     * Getters hand back the stored list itself, so changes by a caller are seen by every other
     * holder, and each list stays null until its setter runs.
     */
    public List<StatusBean> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<StatusBean> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<StatusBean> getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(List<StatusBean> complainStatus) {
        this.complainStatus = complainStatus;
    }

    public List<StatusBean> getTimes() {
        return times;
    }

    public void setTimes(List<StatusBean> times) {
        this.times = times;
    }

    /**
     * A bare id with a display label; nothing here checks that ids are unique within a list.
     */
    public static class StatusBean {
        private int id;
        private String label;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
