package com.eldaza.futang.doctor.common.config;

/**
 * App-wide constants and the few process-wide values the screens share.
 */
public class BchConstants {

    /** Put in front of an HTML fragment shown with WebView.loadData: fits the page and its images to the screen. */
    public static final String HEADER_STR = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100%;height:auto;}</style></head><body>";

    /** typeOption of a registration-source query: ordinary booking. */
    public static final int REG_SOURCE_TYPE_OPTION = 1;
    /** typeOption of a registration-source query: referral booking. */
    public static final int REG_SOURCE_TYPE_REFERRAL = 2;

    /** Open PatientCaseDetailActivity screens; only the first one shows the orders row. */
    public static int SETTLE_ORDER_ACTIVITY_COUNT = 0;

    /**
     * Texts the server hands out (getHomeString), kept for the screens that show them.
     */
    public static class CommonText {
        public static String HOME_ARTICLE_WEB_URL = "";
        public static String HOME_NOTICE_STRING = "";
    }
}
