/*
 * Turns raw order and patient values into display text for the doctor app. Nullable strings become
 * labelled Chinese strings, with "暂无" as the placeholder when empty. Integer codes map to fixed
 * Chinese labels and fall back to an empty string or "未知". Two getters read the doctor's
 * department list and hospital code from CommonSharePreference. All methods are static and keep no
 * state of their own.
 */
package com.eldaza.futang.doctor.common;

import android.text.TextUtils;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库转换类
 *
 */

public class DbDataTransformer {
    /**
     * 转换疾病名称
     */
    public static String getDiseaseName(String diseaseName) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the placeholder
        // label instead of "疾病名称:null".
        if (!TextUtils.isEmpty(diseaseName)) {
            return "疾病名称:" + diseaseName;
        } else {
            return "疾病名称:" + "暂无";
        }
    }

    /**
     * 转换病情描述
     */
    public static String getDiseaseDescription(String problemDescrption) {
        if (!TextUtils.isEmpty(problemDescrption)) {
            return "病情描述:" + problemDescrption;
        } else {
            return "病情描述:" + "暂无";
        }
    }

    /**
     * 转换成融云医生id
     */
    public static String getRongDoctorId(String doctorId) {
        // Prefixes the id with "d", the same letter as ImSession.UserPrex.DOCTOR, so "105" becomes
        // "d105"; empty or null input returns "" rather than a bare "d".
        if (!TextUtils.isEmpty(doctorId)) {
            return "d" + doctorId;
        } else {
            return "";
        }
    }

    public static List<String> getDeptList(){
        List<String> dept =new ArrayList<String>();
        // The key holds a JSON array of strings; when nothing is stored, the default "" makes the
        // method return the empty list.
        String departList = CommonSharePreference.get("doctor_dept_id","");
        if (TextUtils.isEmpty(departList)){
            return dept;
        }
        try {
            // For a stored value of ["12","34"], Gson yields the two strings, which are copied
            // into the returned list; malformed JSON lands in the catch and leaves the list empty.
            List<String> list = new Gson().fromJson(departList,new TypeToken<List<String>>(){}.getType());
            dept.addAll(list);
        }catch (JsonSyntaxException e){
            // 存储的数据格式不正确时返回已有结果
        }


        return dept;
    }

    public static int getHospitalCode(){
        // Returns 0 when no hospital code has been stored.
        return CommonSharePreference.get("doctor_hos_id",0);
    }

    public static String getDiagnosed(int flag) {
        // Only 0 and 1 are mapped; any other flag gives an empty string.
        if (0 == flag) {
            return "没有确诊";
        } else if (1 == flag) {
            return "已确诊";
        }
        return "";
    }

    public static String getGender(int gender) {
        // 1 is male and 2 is female; 0, negatives and every other value fall through to "未知".
        if (1 == gender) {
            return "男";
        } else if (2 == gender) {
            return "女";
        }
        return "未知";
    }
    /**
     * 问诊阶段
     */
    public static String getOrderStage(int stage) {
        if (1 == stage) {
            return "初诊";
        } else if (2 == stage) {
            return "复诊";
        }
        return "";
    }

    public static String getVisitedHospital(int flag) {
        if (1 == flag) {
            return "去过医院";
        } else if (0 == flag) {
            return "没去过医院";
        }
        return "";
    }



    /**
     * 订单状态
     */
    public static String getOrderStatus(int status) {
        // Codes 1 to 8 and 10 have labels; 9 and any other value return an empty string.
        switch (status) {
            case 1:
                return "提交";
            case 2:
                return "待支付";
            case 3:
                return "用户取消";
            case 4:
                return "支付超时取消";
            case 5:
                return "等待接诊";
            case 6:
                return "问诊中";
            case 7:
                return "医生拒绝";
            case 8:
                return "问诊结束";
            case 10:
                return "退诊";
            default:
                return "";
        }
    }
}
