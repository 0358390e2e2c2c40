/*
 * Holds payment details: the amount as text, a code address, and the time left as a long.
 */
package com.eldaza.futang.doctor.module.remote.apply.bean;

public class RemotePayInfoBean {
    private String amount;
    private String codeUrl;
    private long payTimeLeft;

    public String getAmount() {
        return amount;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public long getPayTimeLeft() {
        return payTimeLeft;
    }
}
