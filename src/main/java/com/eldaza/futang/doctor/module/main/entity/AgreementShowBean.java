/*
 * Holds two int flags, showPrivacy and showPlatform, each read and written only through plain
 * getters and setters, with 0 as the default when unset.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class AgreementShowBean {
    /**
     * showPrivacy : 0
     * showPlatform : 0
     */

    private int showPrivacy;
    private int showPlatform;

    public int getShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(int showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public int getShowPlatform() {
        return showPlatform;
    }

    public void setShowPlatform(int showPlatform) {
        this.showPlatform = showPlatform;
    }
}
