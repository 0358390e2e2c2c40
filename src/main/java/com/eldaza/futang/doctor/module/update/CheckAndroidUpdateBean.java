/*
 * Plain holder for one update-check response; string fields default to empty and numeric fields to
 * 0.
 */
package com.eldaza.futang.doctor.module.update;

public class CheckAndroidUpdateBean {
    public int result = 0; //1正常更新，2强制更新(不再提示)
    public int versionCode = 0;
    public int marketSupport = 0; //1,使用应用市场
    public String versionName = "";
    public String downUrl = "";
    public String md5 = "";
    public String updateLog = "";
}
