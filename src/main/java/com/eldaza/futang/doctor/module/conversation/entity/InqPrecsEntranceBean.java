/*
 * Holds flags for history and medicine card, an int medicine-source code and three public texts.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

public class InqPrecsEntranceBean {
    private boolean hasHistory;
    private boolean hasMedCard;
    private int medicineSource;
    public String alertTitle;
    public String channelCode;
    public String title;

    public boolean hasHistory() {
        return hasHistory;
    }

    public boolean hasMedCard() {
        return hasMedCard;
    }

    /**
     * Returns the stored int itself, not a boolean.
     */
    public int isMedicineSource() {
        return medicineSource;
    }
}
