/*
 * Holds three order counts, finishCnt, waitingAcceptCnt and chattingCnt, as strings passed through
 * their accessors unparsed. A caller that needs numbers parses them itself and handles null.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class OrderListNumBean {
    private String finishCnt;
    private String waitingAcceptCnt;

    public String getFinishCnt() {
        return finishCnt;
    }

    public void setFinishCnt(String finishCnt) {
        this.finishCnt = finishCnt;
    }

    public String getWaitingAcceptCnt() {
        return waitingAcceptCnt;
    }

    public void setWaitingAcceptCnt(String waitingAcceptCnt) {
        this.waitingAcceptCnt = waitingAcceptCnt;
    }

    public String getChattingCnt() {
        return chattingCnt;
    }

    public void setChattingCnt(String chattingCnt) {
        this.chattingCnt = chattingCnt;
    }

    private String chattingCnt;
}
