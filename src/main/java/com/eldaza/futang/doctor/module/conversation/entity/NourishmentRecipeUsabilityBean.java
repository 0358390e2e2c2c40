/*
 * Reports whether a nutrition recipe can be created, with a message and a link. available() is
 * true only when canHealth equals 1.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

/**
 * 营养方可建信息
 */
public class NourishmentRecipeUsabilityBean {

    /**
     * canHealth : 1
     * msg : 该病人符合军人身份，可开军人营养方剂
     * clickUrl : http://127.0.0.1:8080/health/#/militaryRecipe?isChecked=1&dobCheck=1&meditationCheck=1
     */

    public int canHealth;
    public String msg;
    public String clickUrl;

    public boolean available() {
        return canHealth == 1;//1可建，0不可建
    }
}
