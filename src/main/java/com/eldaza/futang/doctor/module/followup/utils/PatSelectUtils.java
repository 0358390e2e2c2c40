/*
 * Keeps the current patient selection in static state so several screens can share it. setPatList
 * replaces the list's contents and sets the isSelectPat flag. clearPatList empties the list and
 * resets the flag to true, its initial value. getPatIds and getPatNames render the list as
 * strings.
 */
package com.eldaza.futang.doctor.module.followup.utils;

import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PatSelectUtils {
    //单例模式
    private static PatSelectUtils sInstance;
    private static CommonApiService mCommonApiService;
    private static List<GroupInfoBean> patSelectList = new ArrayList<>();
    private static boolean isSelectPat=true;

    public static PatSelectUtils getInstance() {
        if (sInstance == null) {
            synchronized (PatSelectUtils.class) {
                if (sInstance == null) {
                    sInstance = new PatSelectUtils();
                }
            }
        }

        return sInstance;
    }




    public  void setPatList(List<GroupInfoBean> list,boolean isSelectPat1) {
        isSelectPat = isSelectPat1;
        patSelectList.clear();
        if (null!= list){
            patSelectList.addAll(list);
        }
    }

    /**
     * Returns the live shared list, so any change a caller makes alters the selection every other
     * reader sees.
     */
    public List<GroupInfoBean> getPatList() {
        return patSelectList;
    }

    public int getPatListSize() {
        return patSelectList.size();
    }

    public boolean getIsSelectPat() {
        return isSelectPat;
    }


    public void clearPatList() {
        isSelectPat = true;
        patSelectList.clear();
    }

    /**
     * Joins ids with commas and removes the trailing comma: ids 3 and 7 give "3,7", and an empty
     * list gives "".
     */
    public String getPatIds(){
        //判断多选界面选中的患者id列表
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < patSelectList.size(); i++) {
            builder.append(patSelectList.get(i).getPatId()+",");
        }
        if (builder.toString().length()>0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Names are concatenated with no separator, so "A" and "B" give "AB".
     */
    public String getPatNames(){
        //拼接选中的患者姓名
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < patSelectList.size(); i++) {
            builder.append(""+patSelectList.get(i).getPatName());
        }
        return builder.toString();
    }
}
