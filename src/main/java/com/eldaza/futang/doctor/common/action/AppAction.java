/*
 * Lists the two kinds of link target the URL parsers produce, each carrying a short action string.
 * getActionByName looks a constant up by its enum name.
 */
package com.eldaza.futang.doctor.common.action;

/**
 * Description: 要支持的动作
 *
 */

public enum AppAction {

    /**
     * 打开APp页面
     */
    PAGE("docpage"),

    /**
     * 打开uni的web页面
     */
    UNI_WEB("article"),
    ;


    // ------------------------------------------------------------------------

    public String action;

    AppAction(String action) {
        this.action = action;
    }

    // ------------------------------------------------------------------------

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    // ------------------------------------------------------------------------

    public static AppAction getActionByName(String action){
        // Matches the constant name such as "PAGE", not the action string such as "docpage"; null
        // or unknown input returns null.
        for (AppAction item : AppAction.values()) {
            if (item.name().equals(action)){
                return item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "AppAction{" +
                "action='" + action + '\'' +
                '}';
    }
}
