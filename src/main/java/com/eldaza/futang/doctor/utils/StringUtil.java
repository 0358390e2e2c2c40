package com.eldaza.futang.doctor.utils;

import android.text.TextUtils;

/**
 * String helpers for lists joined with commas, names and numbers.
 */
public class StringUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Drops the trailing comma of a list built as "a,b,": gives "a,b".
     */
    public static String stringSuString(String str) {
        if (!TextUtils.isEmpty(str) && str.endsWith(",")) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Cuts a text to at most length characters, marking the cut with "...".
     */
    public static String limitText(String text, int length) {
        if (text == null) {
            return "";
        }
        if (text.length() <= length) {
            return text;
        }
        return text.substring(0, length) + "...";
    }

    /**
     * Whether the string is made of digits only.
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A number (0-9999) in Chinese numerals: 3 gives "三", 12 gives "十二" (with shortTen) or
     * "一十二".
     */
    public static String cvt(int num, boolean shortTen) {
        if (num == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            if (!(shortTen && d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit % 4]);
        }
        return sb.toString();
    }
}
