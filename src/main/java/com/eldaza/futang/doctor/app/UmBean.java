package com.eldaza.futang.doctor.app;

/**
 * A push message's payload (JSON): the action, a link and the order it is about.
 */
public class UmBean {

    private String action;
    public String url;
    private PayloadBean payload;

    public String getAction() {
        return action;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String url;
        private String orderId;

        public String getUrl() {
            return url;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
