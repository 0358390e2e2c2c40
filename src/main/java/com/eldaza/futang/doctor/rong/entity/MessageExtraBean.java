/*
 * Getter-and-setter bean whose only constructor takes the order id, so every other field starts at
 * 0 or null. Its toString prints each field except ftex.
 */
package com.eldaza.futang.doctor.rong.entity;

import java.util.List;

public class MessageExtraBean {
    /**
     * Example: new MessageExtraBean("A1").toString() gives MessageExtraBean{orderId='A1',
     * controlType=0, recipeId=0, hospRecipeId=null, maxCount=0, currentCount=0, groupMembers=null,
     * vodOrderId=null}.
     */
    @Override
    public String toString() {
        return "MessageExtraBean{" +
                "orderId='" + orderId + '\'' +
                ", controlType=" + controlType +
                ", recipeId=" + recipeId +
                ", hospRecipeId=" + hospRecipeId +
                ", maxCount=" + maxCount +
                ", currentCount=" + currentCount +
                ", groupMembers=" + groupMembers +
                ", vodOrderId=" + vodOrderId +
                '}';
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<String> getGroupMembers() {
        return groupMembers;
    }

    /**
     * Stores the caller's list reference as given; a null is accepted and later returned by the
     * getter.
     */
    public void setGroupMembers(List<String> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getVodOrderId() {
        return vodOrderId;
    }

    public void setVodOrderId(String vodOrderId) {
        this.vodOrderId = vodOrderId;
    }

    public String getFtex() {
        return ftex;
    }

    public void setFtex(String ftex) {
        this.ftex = ftex;
    }

    private String orderId;
    private int controlType;

    /**
     * recipeId is an int that defaults to 0, while hospRecipeId is a String that defaults to null,
     * so an unset value looks different in each.
     */
    private int recipeId;
    private String hospRecipeId;

    private int maxCount;
    private int currentCount;
    private List<String> groupMembers;

    private String vodOrderId;

    /** 拓展字段 */
    private String ftex;

    /**
     * This is the only constructor, so code that builds the bean by hand must pass an order id;
     * the value is stored unchecked and may be null.
     */
    public MessageExtraBean(String orderId) {
        this.orderId = orderId;
    }

    public String getHospRecipeId() {
        return hospRecipeId;
    }

    public void setHospRecipeId(String hospRecipeId) {
        this.hospRecipeId = hospRecipeId;
    }
}
