package com.eldaza.futang.doctor.module.main.entity;

/**
 * Icon entry for a function tile.
 */
public class FunctionIconsBean {
    /**
     * iconUrl : http://cdn.example/resources/doctor/app/mine/team.png
     * code : 1
     * title : 团队
     */

    public String iconUrl;
    /**
     * 1 --  团队  http://cdn.example/resources/doctor/app/mine/team.png
     * 2 --  API-UPLOAD  http://cdn.example/resources/doctor/app/mine/prescription.png
     * 3 --  关注我    http://cdn.example/resources/doctor/app/mine/gzwm.png
     * 4--    风采展示   http://cdn.example/resources/doctor/app/mine/my_project.png
     * 5--       专属居民    http://cdn.example/resources/doctor/app/mine/my_patient.png
     */
    public String code;
    /**
     * code is a String even though the listed codes are 1 to 5, so compare as text, for example
     * "1" for 团队.
     */
    public String title;
}
