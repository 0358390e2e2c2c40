/*
 * Plain data holder for one hospital department's name, introduction texts, image and icon URLs
 * and hospital name.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class RegDeptInfo {
    public String deptId;
    public String deptName;
    public String intro;
    public String imageUrl;
    public String iconUrl;
    public String introRich;
    public String hospName;
}
