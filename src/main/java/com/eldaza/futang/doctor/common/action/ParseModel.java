/*
 * Holds the result of parsing one link: the action, plus either the target page with its base and
 * query parameters for app pages, or the web URL. It also offers static helpers that classify
 * links, and a static scan flag shared by all instances.
 */
package com.eldaza.futang.doctor.common.action;

import java.util.Map;

public class ParseModel {

    // ------------------------------ step1 -----------------------------------

    /**
     * eg： action=[article,docpage]
     */
    public AppAction appAction;

    // ------------------------------ step2 -----------------------------------

    /**
     * target page
     */
    public String mTargetPage;

    /**
     * target page 基础参数
     */
    public String mPageBaseParam;

    // ------------------------------ step3 -----------------------------------

    /**
     * target page 拓展参数
     */
    public Map<String, String> mPageExtraParams;


    // ------------------------------ step4 -----------------------------------
    /**
     * 跳入webView
     */
    public String mWebUrl;

    // ------------------------------------------------------------------------

    /**
     * App 页面 url 前缀
     */
    public static final String PARSE_TAG = "https://app.example/";

    /**
     * true 表示来自扫描
     */
    public static boolean isScan;


    // ------------------------------ helper -----------------------------------

    public static boolean isLegalParser(String url) {
        // Accepts any link starting with http (so https too), *http or #http; the prefix character
        // is not stripped.
        return (url != null && !url.isEmpty()) && (
                url.startsWith("http") ||
                url.startsWith("*http") ||
                url.startsWith("#http")
        );
    }

    public static boolean isScan() {
        return isScan;
    }

    public static void setScan(boolean scan) {
        // The flag is static, so each call overwrites it for the whole process rather than per
        // model.
        isScan = scan;
    }

    public static boolean isAppPage(String url) {
        if (url != null){
            // An app page is exactly a link beginning with PARSE_TAG; the parsers treat every
            // other legal link as a web link.
            return url.startsWith(ParseModel.PARSE_TAG);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ParseModel{" +
                "appAction=" + appAction +
                ", mTargetPage='" + mTargetPage + '\'' +
                ", mPageBaseParam='" + mPageBaseParam + '\'' +
                ", mPageExtraParams=" + mPageExtraParams +
                ", mWebUrl='" + mWebUrl + '\'' +
                '}';
    }
}
