/*
 * Holds the counts of a plan's give records by state: total, to start, not received, in progress,
 * finished and closed. Each is an int with a pass-through getter and setter.
 */
package com.eldaza.futang.doctor.module.followup.bean;

public class PlanGiveRecordInfoBean {


    /**
     * totalCnt : 计划总次数
     * todoCnt :待开始次数
     * noReceiveCnt : 未接收次数
     * doingCnt :进行中次数
     * finishCnt : 已完成次数
     * closedCnt : 已关闭次数
     */

    private int totalCnt;
    /**
     * The state counts are stored as received, nothing checks that they add up to totalCnt, and a
     * missing key leaves 0.
     */
    private int todoCnt;
    private int noReceiveCnt;
    private int doingCnt;
    private int finishCnt;
    private int closedCnt;

    public int getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public int getTodoCnt() {
        return todoCnt;
    }

    public void setTodoCnt(int todoCnt) {
        this.todoCnt = todoCnt;
    }

    public int getNoReceiveCnt() {
        return noReceiveCnt;
    }

    public void setNoReceiveCnt(int noReceiveCnt) {
        this.noReceiveCnt = noReceiveCnt;
    }

    public int getDoingCnt() {
        return doingCnt;
    }

    public void setDoingCnt(int doingCnt) {
        this.doingCnt = doingCnt;
    }

    public int getFinishCnt() {
        return finishCnt;
    }

    public void setFinishCnt(int finishCnt) {
        this.finishCnt = finishCnt;
    }

    public int getClosedCnt() {
        return closedCnt;
    }

    public void setClosedCnt(int closedCnt) {
        this.closedCnt = closedCnt;
    }


}
