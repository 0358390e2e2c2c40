package com.eldaza.futang.doctor.module.report.bean;

/**
 * One entry of the chat plugin grid: its icon (a drawable resource id) and its title.
 */
public interface IPluginModuleBean {
    int getObtainDrawable();

    String getTitle();
}
