package com.eldaza.futang.doctor.utils;

/**
 * Time texts.
 */
public class TimeUtil {

    /**
     * A duration in minutes as text: "15" gives "15分钟", "90" gives "1小时30分钟". Anything that
     * is not a number is returned as it is.
     */
    public static String formatTimeS(String minutes) {
        if (!StringUtil.isNumeric(minutes)) {
            return minutes == null ? "" : minutes;
        }
        int total = Integer.parseInt(minutes);
        int hours = total / 60;
        int rest = total % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }
}
