/*
 * Exposes one int option field, readable only through its getter.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class UserPayTypeOption {
    /**
     * 是否展示付款方式
     */
    private int showOptions;

    public int getShowOptions() {
        return showOptions;
    }

}
