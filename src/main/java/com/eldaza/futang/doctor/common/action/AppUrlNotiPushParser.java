/*
 * Turns a link string into a screen launch, building the back stack itself so the main screen sits
 * under the target. parse() classifies the trimmed link into a ParseModel: an in-app page when it
 * begins with ParseModel.PARSE_TAG, otherwise a general web link. doAction() then starts
 * HomeWebActivity, a native patient screen, or a FlutterBoost page. Native screens start through
 * startActivities with MainActivity first. Results and failures go to the optional
 * OnActionCallBack; the shorter overloads pass none, and the two-argument one also passes isScan
 * false.
 */
package com.eldaza.futang.doctor.common.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;

public class AppUrlNotiPushParser {

    public static void doAction(Context mContext, String url) {
        doAction(mContext, url, false, null);
    }

    public static void doAction(Context context, String appUrl, boolean isScan) {
        doAction(context, appUrl, isScan, null);
    }

    /**
     * 核心逻辑
     * @param context      context
     * @param appUrl       url action
     * @param isScan       是否从Scan来的
     * @param callBack     结果回调
     */
    public static void doAction(Context context, String appUrl, boolean isScan, OnActionCallBack callBack){
        // A null context or empty link returns silently, without calling the callback.
        if (context == null || TextUtils.isEmpty(appUrl)) return ;
        try {
            ParseModel parser = parse(appUrl, isScan);
            if (parser == null){
                if (callBack != null){
                    callBack.onError(null, "url 不合法:" + appUrl);
                }
                return;
            }
            AppAction action = parser.appAction;
            if (parser.appAction == null) {
                if (callBack != null){
                    callBack.onError(parser, "action 为空");
                }
                return;
            }

            // Slot 0 is always MainActivity with NEW_TASK|CLEAR_TOP, which allows starting from a
            // non-activity context and clears anything above an existing MainActivity. Slot 1 is
            // the target, and startActivities stacks the two so Back from the target returns to
            // MainActivity.
            Intent[] intents = new Intent[2];
            intents[0] =  new Intent(context, MainActivity.class);
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent nextIntent = new Intent();
            // The web branch never calls onSuccess; it only starts HomeWebActivity with the link
            // in the "web_url" extra.
            if (action == AppAction.UNI_WEB) {
                String webUrl = parser.mWebUrl;
                if (TextUtils.isEmpty(webUrl)) {
                    if (callBack != null) {
                        callBack.onError(parser, "webUrl 为空");
                    }
                    return;
                }

                if (action == AppAction.UNI_WEB) {

                    nextIntent.setClass(context, HomeWebActivity.class);
                    nextIntent.putExtra("web_url", webUrl);
                }

                intents[1] = nextIntent;
                context.startActivities(intents);
            } else {
                String targetPage = parser.mTargetPage;
                if (TextUtils.isEmpty(targetPage)) {
                    if (callBack != null){
                        callBack.onError(parser,"targetPage 为空");
                    }
                    return;
                }

                // The target name is first mapped to an index, then dispatched. Any unlisted name
                // keeps -1 and ends in the default branch with "无效的targetPage" and no success
                // callback.
                int mark = -1;
                switch (targetPage){
                    case "sessionConversation":
                        mark = 0;
                        break;
                    case "hospVisitInfo":
                        mark = 1;
                        break;
                    case "cliDoctorOrder":
                        mark = 2;
                        break;
                    case "pesDoctorOrder":
                        mark = 3;
                        break;
                    default:
                        break;
                }
                switch (mark){
                    case 0:
                        nextIntent.setClass(context, PatientDetailActivity.class);
                        // patId comes from the query string and the session id from path segment
                        // 2. A missing query leaves mPageExtraParams null, and a missing or
                        // non-numeric value makes parseInt throw; both are reported by the catch
                        // below. Example: PARSE_TAG followed by
                        // docpage/sessionConversation/12?patId=7 gives patId 7 and
                        // KEY_IM_SESSION_ID 12.
                        nextIntent.putExtra("patId",Integer.parseInt(parser.mPageExtraParams.get("patId")));
                        nextIntent.putExtra("status",1);
                        nextIntent.putExtra("KEY_IM_SESSION_ID",Integer.parseInt(parser.mPageBaseParam));
                        intents[1] = nextIntent;
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case 1:
                    {
                        nextIntent.setClass(context, PatientFollowUpPlanInfoActivity.class);
                        // Path segment 2 must be an integer, e.g. …/hospVisitInfo/42 puts
                        // patientPlanId 42.
                        nextIntent.putExtra("patientPlanId",Integer.parseInt(parser.mPageBaseParam));
                        intents[1] = nextIntent;
                        intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                        break;
                    case 2:
                    {
                        HashMap<String,Object> extra = new HashMap<>();
                        // The base parameter reaches the Flutter page as an Integer argument named
                        // clinicId; a missing or non-numeric segment throws NumberFormatException.
                        extra.put("clinicId",Integer.parseInt(parser.mPageBaseParam));
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_prescription_clinic_prescribe_application_detail")
                                .arguments(extra)
                                .build();
                        FlutterBoost.instance().open(options);
                    }
                        break;
                    case 3:
                    {
                        HashMap<String,Object> extra = new HashMap<>();
                        extra.put("pesId",Integer.parseInt(parser.mPageBaseParam));
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_accompany_order_info")
                                .arguments(extra)
                                .build();
                        FlutterBoost.instance().open(options);

                    }
                        break;
                    default:
                        if (callBack != null){
                            callBack.onError(parser,"无效的targetPage");
                        }
                        return;
                }

                // onSuccess runs before the native activities start, so an exception from
                // startActivities reaches the catch after success was already reported.
                if (callBack != null){
                    callBack.onSuccess(parser);
                }
                // the Flutter pages open through FlutterBoost and stay on top: nothing is started for them
                if (intents[1] != null) context.startActivities(intents);

            }
        } catch (Exception e) {
            // Any exception, the parseInt failures included, is printed and reported with a null
            // parser.
            e.printStackTrace();
            if (callBack != null){
                callBack.onError(null, "运行时异常");
            }
        }
    }


    /*****************************************************************************************/

    private static ParseModel parse(String url, boolean isScan) {
        if (url == null) return null;

        url = url.trim();
        if (url.isEmpty()) return null;

        System.out.println("原始Url:" + url);

        // Links not starting with http, *http or #http are rejected here, before the scan flag is
        // updated.
        if (!ParseModel.isLegalParser(url)) return null;

        try {

            ParseModel.setScan(isScan);

            if (ParseModel.isAppPage(url)) {
                // The path is the part before the first '?', and only the part between the first
                // and second '?' is read as the query. After PARSE_TAG is removed the path splits
                // on '/': segment 0 is skipped, segment 1 is the target page and segment 2, if
                // any, is the base parameter. Fewer than two segments is invalid.
                String[] appTags = url.split("\\?");
                String[] appParams = appTags[0].replace(ParseModel.PARSE_TAG, "").split("/");
                if (appParams.length < 2) return null;
                ParseModel parser = new ParseModel();
                parser.appAction = AppAction.PAGE;
                parser.mTargetPage = appParams[1];

                if (appParams.length > 2) parser.mPageBaseParam = appParams[2];
                if (appTags.length > 1) {
                    //有拓展key-value
                    String[] extraTags = appTags[1].split("&");
                    parser.mPageExtraParams = new HashMap<>();
                    for (String kvTag : extraTags) {
                        // Limit 2 keeps any further '=' inside the value. A key without '=' maps
                        // to an empty string, and a repeated key keeps its last value.
                        String[] kv = kvTag.split("=", 2);
                        parser.mPageExtraParams.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
                return parser;
            } else {
                // Every legal link outside PARSE_TAG, including ones starting with * or #, becomes
                // a web action with the link unchanged.
                ParseModel parser = new ParseModel();
                //展开web
                System.out.println("打开 APP 通用webView");
                parser.appAction = AppAction.UNI_WEB;
                parser.mWebUrl = url;
                return parser;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
