package com.eldaza.futang.doctor.utils;

/**
 * Numbers in Chinese numerals.
 */
public class NumberToChineseUtils {

    /**
     * 1 gives "一", 10 gives "十", 21 gives "二十一".
     */
    public static String int2chineseNum(int num) {
        return StringUtil.cvt(num, true);
    }
}
