/*
 * Validates one trimmed, upper-cased number in stages: length, character pattern, area prefix,
 * birth date, and for 18 digits the weighted check character. It returns the error code of the
 * first stage that fails. A null input is treated as empty and fails the length check. The
 * 15-digit form has no check character, and its six-digit date is taken to be in the 1900s.
 */
package cn.zq.mobile.common.otherutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland ID card number (18 digits, the last may be X; or the old 15 digits).
 * isCorrect() gives 0 for a valid number, otherwise the first rule it breaks.
 */
public class IdCardUtil {

    public static final int CORRECT = 0;
    public static final int ERROR_LENGTH = 1;
    public static final int ERROR_FORMAT = 2;
    public static final int ERROR_AREA = 3;
    public static final int ERROR_BIRTHDAY = 4;
    public static final int ERROR_CHECK_CODE = 5;

    /**
     * Paired index by index with the first 17 digits in isCorrect().
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static final int[] AREA_CODES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    private final String mIdCardNo;

    public IdCardUtil(String idCardNo) {
        this.mIdCardNo = idCardNo == null ? "" : idCardNo.trim().toUpperCase();
    }

    public int isCorrect() {
        String id = mIdCardNo;
        if (id.length() != 18 && id.length() != 15) {
            return ERROR_LENGTH;
        }
        // The pattern check runs before parseInt, so the area and date substrings are all digits
        // by the time they are parsed.
        if (id.length() == 18 ? !id.matches("\\d{17}[\\dX]") : !id.matches("\\d{15}")) {
            return ERROR_FORMAT;
        }
        if (!isArea(Integer.parseInt(id.substring(0, 2)))) {
            return ERROR_AREA;
        }
        // The date starts at index 6. It is eight digits in the 18-digit form, and six digits
        // prefixed with "19" in the 15-digit form.
        String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!isBirthday(birthday)) {
            return ERROR_BIRTHDAY;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum mod 11 picks the expected last character from CHECK_CODES.
            // Upper-casing in the constructor lets a lower-case x match.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return ERROR_CHECK_CODE;
            }
        }
        return CORRECT;
    }

    private static boolean isArea(int code) {
        for (int areaCode : AREA_CODES) {
            if (areaCode == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a month 13 or a day 32 instead of rolling it over. The date must
        // also not be in the future, and the year must be at least 1900.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.getTime() <= System.currentTimeMillis() && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
