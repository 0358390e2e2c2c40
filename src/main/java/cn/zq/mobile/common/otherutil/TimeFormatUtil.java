/*
 * Turns millisecond timestamps into Chinese display strings and back: relative labels such as 刚刚,
 * N分钟以前, or 今天/昨天 with HH:mm, plus weekday names, full dates and countdown text. The relative
 * checks compare against System.currentTimeMillis() on each call. Some use the raw millisecond
 * difference and others compare formatted date strings, so results follow the device clock and
 * default time zone. The parse helpers return null or 0 on bad input rather than throwing. The
 * format helpers print the exception and return an empty string.
 */
package cn.zq.mobile.common.otherutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {

    /**
     * Flag for getTime(long,int); any other value falls back to the longer labels of
     * getTime(long).
     */
    public static final int SHORT_TIME = 0x01;

    public static final String MMDD = "MM-dd";

    public static final String YYYYMMDD = "yyyy-MM-dd";

    private static final String HHmm = "HH:mm";

    public static final String YYYYMMDDHHmmss = "yyyy-MM-dd HH:mm:ss";

    private static final String YYYYMMDDHHmm = "yyyy-MM-dd HH:mm";

    private static final String TODAY = "今天";

    private static final String YESTERDAY = "昨天";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    private static final String[] weeks = {
            "周日", "周一", "周二", "周三", "周四","周五","周六"
    };

    /**
     * Shared formatter behind getDefaultTime, with the same pattern as YYYYMMDDHHmm.
     */
    private static SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Short label for list rows: HH:mm for today, 昨天 for yesterday, otherwise just the weekday
     * name, so a time several days back that fell on a Sunday gives 周日. Exceptions are printed and
     * the empty result is returned.
     */
    public static String getTime(long time, int shortTime) {
        long curTime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        Date date = new Date(time);
        String result = "";
        if(shortTime != SHORT_TIME) {
            result = getTime(time);
        } else {
            try {
                if(isInToday(time)) {
                    result = getCustomTime(HHmm, time);
                } else if(isInYesterday(time)) {
                    result = YESTERDAY;
                } else {
                    c.setTime(date);
                    // DAY_OF_WEEK runs 1 to 7, so td is 0 to 6; the clamp keeps the array index
                    // non-negative.
                    int td = c.get(Calendar.DAY_OF_WEEK) - 1;
                    if(td < 0) {
                        td = 0;
                    }
                    result = weeks[td];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据不同的时间，显示不同的数据
     */
    public static String getTime(long time) {
        // Checks run from the narrowest window to the widest, so a time 30 seconds ago reads 刚刚
        // even though it is also within the hour and today.
        long curTime = System.currentTimeMillis();

        try {
            long thisTime = time;
            // 一分钟内
            if(isInOneMinute(time)) {
                return "刚刚";
            // 一小时内
            } else if(isInOneHour(time)) {
                // Whole minutes, truncated: 150000 ms ago gives (int)(150000 / 60000) = 2, shown
                // as 2分钟以前.
                return String.valueOf((int) ((curTime - thisTime) / 60000)) + "分钟以前";
            // 今天内
            } else if (isInToday(time)) {
                return TODAY + " " + getCustomTime(HHmm, time);
            } else if(isInYesterday(time)) {
                return YESTERDAY + " " + getCustomTime(HHmm, time);
            }
            // 更久
            else {
                // Anything older than yesterday lands here, and so do future times on a later
                // date, because the minute and hour checks need a non-negative difference.
                return getDefaultTime(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 是否在1分钟内
     */
    public static boolean isInOneMinute(long time) {
        long curTime = System.currentTimeMillis();
        long second = (curTime - time);
        // True for 0 to 59999 ms in the past; a future time gives a negative difference and fails.
        if(second < 60 * 1000 && second >= 0) {
            return true;
        }
        return false;
    }
    public static boolean isInOneMinute(long preTime,long curTime) {

        // Compares minute-precision strings, so this means the same calendar minute rather than
        // within 60 s: 10:00:59 and 10:01:00 differ, while 10:01:00 and 10:01:59 match.
        String timePre = getDefaultTime(preTime);
        String timeCur = getDefaultTime(curTime);

        if (timeCur.equals(timePre)) {
            return true;
        }
        return false;
    }

    // 一小时内
    public static boolean isInOneHour(long time) {
        long curTime = System.currentTimeMillis();
        long second = (curTime - time);
        if(second < 60 * 60 * 1000 && second >= 0) {
            return true;
        }
        return false;
    }

    // 24小时内
    public static boolean isIn24Hours(long time) {
        long curTime = System.currentTimeMillis();
        long second = (curTime - time);
        // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the int multiplication does not
        // overflow.
        if(second < 24 * 60 * 60 * 1000 && second >= 0) {
            return true;
        }
        return false;
    }

    // 判断是否在今天
    public static boolean isInToday(long time) {
        // Same-date test by string: both times are formatted as yyyy-MM-dd in the default time
        // zone and then compared.
        String todayStr = getCustomTime(YYYYMMDD, time);
        String todayStar = getCustomTime(YYYYMMDD, System.currentTimeMillis());
        if (todayStar.equals(todayStr)) {
            return true;
        }
        return false;
    }

    // 两天（48小时）内
    public static boolean isIn48Hours(long time) {
        long curTime = System.currentTimeMillis();
        long second = (curTime - time);
        // Covers only the second day back, from 24 h inclusive up to 48 h exclusive, measured from
        // now rather than from midnight; 172,800,000 still fits in an int.
        if(second < 48 * 60 * 60 * 1000 && second >= 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    // 判断是否在昨天
    public static boolean isInYesterday(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD);
        try {
            // Formats the current date, so parsing it back yields today's midnight.
            String yesterdayStr = getCustomTime(YYYYMMDD, System.currentTimeMillis());
            Date yesterday = sdf.parse(yesterdayStr);

            // Positive when time is before that midnight, and true within the 24 h before it;
            // 23:00 the previous day gives 3,600,000. Midnight itself also passes, so getTime
            // checks isInToday first.
            long second = (yesterday.getTime() - time);
            if(second < 24 * 60 * 60 * 1000 && second >=0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 使用默认的时间展示方式
    public static String getDefaultTime(long time) {
        // 0 counts as unset and is shown as an empty string, which matches strToTimestamp
        // returning 0 on failure.
        if(0 == time) {
            return "";
        }
        return defaultDateFormat.format(new Date(time));
    }

    public static String getCustomTime(String format, long time) {
        try {
            // A new formatter is made on each call. An invalid pattern throws
            // IllegalArgumentException, which is caught and gives an empty string.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCustomTime(String dstFormat, String time) {
        String result = "";
        try {
            // Round-trips the string through one pattern, which normalises it: 2020-1-5 with
            // yyyy-MM-dd becomes 2020-01-05. If parsing fails, the result stays empty.
            Date date = strToDate(time, dstFormat);
            SimpleDateFormat dateFormat = new SimpleDateFormat(dstFormat);

            result = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getWeek(Date dt) {
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        int td = c.get(Calendar.DAY_OF_WEEK) - 1;
        if(td < 0) {
            td = 0;
        }
        return weeks[td];
    }

    /**
     * Same weekday lookup as getWeek(Date), but starting from a millisecond timestamp.
     */
    public static String getWeek(long time) {
        Date dt = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        int td = c.get(Calendar.DAY_OF_WEEK) - 1;
        if(td < 0) {
            td = 0;
        }
        return weeks[td];
    }

    public static String getSpecialDateStr(int field, int amount, String dstFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dstFormat);
        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date());
        // Shifts now by amount units of a Calendar field; Calendar.DATE with -1 and yyyy-MM-dd
        // gives yesterday's date.
        cal.add(field, amount);

        return sdf.format(cal.getTime());
    }

    public static long getSpecialTimestamp(int field, int amount, long timeTag) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeTag));
        // Calendar.add carries into larger fields and clamps smaller ones, so adding 1 to
        // Calendar.MONTH from January 31 gives the last day of February.
        cal.add(field, amount);
        return cal.getTime().getTime();
    }

    public static long getSpecialTimestamp(int field, int amount) {
        return getSpecialTimestamp(field, amount, System.currentTimeMillis());
    }

    public static Date strToDate(String str, String dstFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dstFormat);
        try {
            // Returns null when the pattern cannot parse the string, so callers must check the
            // result before using it.
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long strToTimestamp(String ymd, String dstFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dstFormat);
        try {
            // Returns 0 on a parse failure, and getDefaultTime shows 0 as an empty string.
            return sdf.parse(ymd).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Picks the output of formatDateTimeLeft: ALL keeps the seconds, while DAY_MINUTE cuts the
     * text after the minutes unit.
     */
    public enum TimeLeft {
        ALL, DAY_MINUTE
    }
    
    /**
     * 格式化计时
     * @param mss   需要格式化的毫秒数
     * @param flag  显示方式，DAY_MINUTE 时截断到分钟
     * @return 返回格式化时间的字符串 如 ：1天12小时34分钟56秒
     */
    public static String formatDateTimeLeft(long mss, TimeLeft flag) {
        // Works in whole seconds and drops leftover milliseconds. For example, 93784000 ms is
        // 93784 s, giving 1 day, 2 hours (7384 / 3600), 3 minutes (184 / 60) and 4 seconds:
        // 1天2小时3分钟4秒.
        mss = mss / 1000;
        long days = mss / 86400;
        long hours = (mss % 86400) / 3600;
        long minutes = (mss % 3600) / 60;
        long seconds = mss % 60;

        String DateTimes = "";
        if (days > 0) {
            DateTimes = days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else if (hours > 0) {
            // With hours but no minutes, the minutes unit is left out, as in 2小时5秒.
            if (minutes == 0) {
                DateTimes = hours + "小时" + seconds + "秒";
            } else {
                DateTimes = hours + "小时" + minutes + "分钟" + seconds + "秒";
            }
        } else if (minutes > 0) {
            DateTimes = minutes + "分钟" + seconds + "秒";
        } else {
            DateTimes = seconds + "秒";
        }

        switch (flag) {
            case DAY_MINUTE:
                // Keeps everything up to and including the first 钟, so 1天2小时3分钟4秒 becomes
                // 1天2小时3分钟.
                DateTimes = DateTimes.substring(0, DateTimes.indexOf("钟") + 1);
                break;
            default:
                break;
        }
        return DateTimes;
    }
}
