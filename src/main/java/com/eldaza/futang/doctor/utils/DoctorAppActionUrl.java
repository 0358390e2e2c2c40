/*
 * Turns a push notification payload into navigation. The JSON is parsed into UmBean; when a user
 * id is stored, its action string is mapped to an integer code, and that code picks the screen.
 * Most codes launch a two-intent stack with MainActivity underneath and the target on top. One
 * code instead hands the URL to AppUrlNotiPushParser. The boolean result reports whether anything
 * was opened, and any exception during parsing or launching is caught and yields false.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.UmBean;
import com.eldaza.futang.doctor.common.action.AppUrlNotiPushParser;
import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.report.PatientReportActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.google.gson.Gson;

public class DoctorAppActionUrl {

    /**
     * Returns true only after an activity stack was started or the URL was handed on; no stored
     * user id, an unknown action or any thrown exception gives false.
     */
    public static boolean HuaWeiAction(Context context, String oppoData) {
        boolean isSuccess = false;
        try {
            // Malformed JSON throws here and is caught below, so the method returns false.
            UmBean umBean=new Gson().fromJson(oppoData,UmBean.class);
            if (umBean!=null&&!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                // 先启动主页，再叠加目标页面
                Intent[] intents = new Intent[2];

                // MainActivity sits under the target screen, so pressing back from the target
                // lands on the main screen.
                intents[0] = new Intent(context, MainActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Stays -1 for any unlisted action, which falls to the default branch and returns
                // false. Two different apply actions share code 2.
                int TEXT = -1;
                // A null action makes the string switch throw NullPointerException, which the
                // catch turns into false.
                switch ( umBean.getAction() ) {
                    case "OPEN_URL": TEXT = 0; break;
                    case "ALL_PUSH_DOCTOR_URL": TEXT = 1; break;
                     case "DOCTOR_INQUIRY_RECEIVE_NEW_APPLY": case "DOCTOR_PHONE_RECEIVE_NEW_APPLY": TEXT = 2; break;
                    case "DOCTOR_CHECKIN_RECEIVE_NEW_APPLY": TEXT = 4; break;
                      case "OPEN_FEEDBACK_INFO": TEXT = 5; break;
                    case "DOCTOR_OPEN_URL": TEXT = 6; break;
                }
                switch (TEXT) {
                    case 0:
                        intents[1] = new Intent(context, HomeWebActivity.class);
                        // Code 0 reads the URL from the payload, while codes 1 and 6 read the
                        // top-level url field.
                        intents[1].putExtra("web_url", umBean.getPayload().getUrl());
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(intents);
                        isSuccess = true;
                        break;

                    case 1:
                        intents[1] = new Intent(context, HomeWebActivity.class);
                        intents[1].putExtra("web_url", umBean.url);
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(intents);
                        isSuccess = true;
                        break;
                        case 2:
                        case 3:
                        intents[1] = new Intent(context, InqApplyDetailActivity.class);
                        intents[1].putExtra("orderId",umBean.getPayload().getOrderId());
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(intents);
                        isSuccess = true;
                        break;
                    case 4:
                        intents[1] = new Intent(context, PatientReportActivity.class);
                        intents[1].putExtra("orderId",umBean.getPayload().getOrderId());
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivities(intents);
                        isSuccess = true;
                        break;

                    case 5:
                        // Requires a non-empty id, which is parsed as an int for patientPlanId:
                        // "42" becomes 42, while a non-numeric value throws NumberFormatException
                        // and ends in false.
                        if (!TextUtils.isEmpty(umBean.getPayload().getOrderId())) {
                            intents[1] = new Intent(context, PatientFollowUpPlanInfoActivity.class);
                            intents[1].putExtra("patientPlanId", Integer.parseInt(umBean.getPayload().getOrderId()));
                            intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivities(intents);
                            isSuccess = true;
                        } else {
                            isSuccess = false;
                        }
                        break;
                    case 6:
                        // No intent stack is built here; the top-level URL is passed on and
                        // counted as success without any check.
                        AppUrlNotiPushParser.doAction(context, umBean.url);
                        isSuccess = true;
                        break;
                    default:
                        isSuccess = false;
                        break;
                }
            } else {
                isSuccess = false;
            }
        }catch (Exception e) {
            // Only prints the stack trace; isSuccess keeps false unless it was set before the
            // throw, and every success assignment follows the launch.
            e.printStackTrace();
        }
       return isSuccess;
    }

}
