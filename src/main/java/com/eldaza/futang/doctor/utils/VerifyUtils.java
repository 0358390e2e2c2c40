/*
 * Static input checks for phone-number format and password strength. checkPasswordComplex requires
 * a length of 6 to 20 and at least two of three character kinds, each tested by one containment
 * helper. SPECIAL_CHAR is a public mutable static read by checkContainSpecialChar, so reassigning
 * it changes what counts as special for every caller.
 */
package com.eldaza.futang.doctor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class VerifyUtils {
    public static String DEFAULT_SPECIAL_CHAR =
            "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";
    public static String SPECIAL_CHAR = DEFAULT_SPECIAL_CHAR;

    /**
     * The pattern is compiled on every call and must match the whole string: "1" followed by
     * exactly ten more ASCII digits. A leading "+" or a space fails, and a null input throws
     * NullPointerException.
     */
    public static boolean isMobileNum(String telNum) {
        String MOBILE = "^1[0-9]{10}$"; // 简单处理：以1开头的11位数字视为移动电话号码
        return Pattern.compile(MOBILE).matcher(telNum).matches();
    }

    /**
     * The only check is a length of at least 6, with no upper bound and no character rules. A null
     * input throws.
     */
    public static boolean isPasswordValid(String password) {
        return password.length() > 5;
    }

    public static boolean checkPasswordComplex(String pwd){
        if (TextUtils.isEmpty(pwd) ) {
            return false;
        }
        // For example, "abc123" passes with letters and digits, "abcdef" fails with only letters,
        // and "ab!12" fails at length 5.
        if (pwd.length() >= 6 && pwd.length() <= 20) {
            if ((checkContainDigit(pwd) && checkContainCase(pwd))
                    || (checkContainDigit(pwd) && checkContainSpecialChar(pwd))
                    || (checkContainCase(pwd) && checkContainSpecialChar(pwd))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串中是否包含数字
     */
    public static boolean checkContainDigit(String password) {
        char c[] = password.toCharArray();
        int digitCount = 0;
        for (int i = 0; i < c.length; i++) {
            if (Character.isDigit(c[i])) {
                digitCount++;
            }
        }
        if (digitCount >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串中是否包含大小写字母
     */
    public static boolean checkContainCase(String password) {
        char c[] = password.toCharArray();
        int caseCount = 0;
        for (int i = 0; i < c.length; i++) {
            if (Character.isLetter(c[i])) {
                caseCount++;
            }
        }
        if (caseCount >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串中是否包含特殊字符
     */
    public static boolean checkContainSpecialChar(String password) {
        char c[] = password.toCharArray();
        int specialCharCount = 0;
        for (int i = 0; i < c.length; i++) {
            // Each character is looked up in SPECIAL_CHAR; a space is not in the default set, so
            // it does not count.
            if (SPECIAL_CHAR.indexOf(c[i]) != -1) {
                specialCharCount++;
            }
        }
        if (specialCharCount >= 1) {
            return true;
        } else {
            return false;
        }
    }
}
