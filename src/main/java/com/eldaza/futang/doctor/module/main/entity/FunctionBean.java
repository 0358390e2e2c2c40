package com.eldaza.futang.doctor.module.main.entity;

/**
 * One tile of the home function grid: title, icon resource, the id the click is routed by, and a
 * badge count (0 hides it).
 */
public class FunctionBean {
    private String title;
    private int icon;
    private int id;
    private int badge;

    public FunctionBean() {
    }

    public FunctionBean(String title, int icon, int id) {
        this.title = title;
        this.icon = icon;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
