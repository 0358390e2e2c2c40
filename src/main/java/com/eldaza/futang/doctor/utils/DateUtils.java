/*
 * Static helpers that convert between Date, Calendar and strings using fixed SimpleDateFormat
 * patterns, shift dates by days or months, format durations in seconds as clock text, compare
 * HH:mm times, and compute a year/month/day difference between two dates. Every method builds its
 * own formatter and Calendar, so the calls share no state. Each uses the device's default time
 * zone and, unless stated otherwise, the default locale. Parse failures are caught and printed,
 * and the method then returns a fallback: the start of today for the toData variants, "" for the
 * string formatters, and false or 0 for the comparisons. calculateDateDeltaYMD can call itself
 * once with an earlier end date and returns its result in the nested DateComponents holder.
 */
package com.eldaza.futang.doctor.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
	/**
	 * 时间格式化处理
	 *
	 * @param duration 数据长度，单位为秒
	 * @return
	 * <p>
	 * 00:00
	 * 00:00:00
	 */
	public static String getSightDuration(int duration) {
		// Zero or negative input gives "00:00" without any arithmetic.
		if (duration <= 0)
			return "00:00";
		String formatTime = "";
		// Under an hour, e.g. 125 s gives minute 2 and second 5, so "02:05".
		int minute = duration / 60;//分钟
		if (minute < 60) {//不到1小時
			int second = duration % 60;//秒
			formatTime = unitFormat(minute) + ":" + unitFormat(second);
		} else {
			// E.g. 3725 s gives 62 minutes, so hour 1, minute 2 and second 3725-3600-120 = 5,
			// which is "01:02:05".
			int hour = minute / 60;//小时
			// Clamps above 99 hours, e.g. 360000 s gives hour 100 and so "99:59:59"; exactly 99
			// hours is still formatted normally.
			if (hour > 99)
				return "99:59:59";
			minute = minute % 60;
			int second = duration - hour * 3600 - minute * 60;
			formatTime = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
		}

		return formatTime;
	}

	/**
	 * 时间补零
	 *
	 * @param i
	 * @return
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		// Pads only 0 to 9, e.g. 7 becomes "07"; 12 stays "12" and -3 stays "-3".
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	public static String getTimeNowFormatNoTime() {
		Calendar cal = new GregorianCalendar();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}

	public static String getTimeNowFormatMonth() {
		Calendar cal = new GregorianCalendar();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}

	public static String getTimeNowBeforeTwoMonth() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();//当前系统时间
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());//设置时间为当前时间
		// Calendar.add clamps the day to the target month's length, so the 30th two months before
		// a February lands on February's last day.
		calendar.add(Calendar.MONTH, -2);//当前时间减去两个月，即两个月前的时间
		return simpleDateFormat.format(calendar.getTime());
	}

	public static String getTimeNowBeforeNumMonth(int num) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();//当前系统时间
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());//设置时间为当前时间
		// A negative num moves back and a positive num moves forward, with the same day clamping
		// as the two-month version.
		calendar.add(Calendar.MONTH, num);//当前时间推移num个月
		return simpleDateFormat.format(calendar.getTime());
	}


	/**
	 * 字符串转时间
	 *
	 * @param str
	 * @return
	 */
	public static Date toData(String str) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		// Start of today is the fallback returned when parsing fails; a null str makes parse throw
		// NullPointerException, which this catch does not handle.
		date = getDayBegin();
		try {
			date = simpleDateFormat.parse(str);
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}
	public static Date toDataNoSecond(String str) {
		// Same as toData but the pattern has no seconds field.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		date = getDayBegin();
		try {
			date = simpleDateFormat.parse(str);
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 取得当天零点的时间
	 *
	 * @return
	 */
	public static Date getDayBegin() {
		Calendar cal = new GregorianCalendar();
		// Clears every field below the day, giving midnight today in the default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * 获得日期的字符串表示并向前或向后推移日期
	 *
	 * @param date     需要推移的日期
	 * @param dayCount 需要推移的天数，正为向后，负为向前
	 * @return 日期的字符串表示
	 */
	public static String getNextDayStr1(Date date, int dayCount) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		// Setting DATE past the month's range rolls over because GregorianCalendar is lenient by
		// default, e.g. day 31 of a 31-day month plus 1 becomes day 1 of the next month.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayCount);
		// Compact form without separators, which is the only difference from getNextDayStr.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(cal.getTime());
	}

	/**
	 * 获得日期的字符串表示并向前或向后推移日期
	 *
	 * @param date     需要推移的日期
	 * @param dayCount 需要推移的天数，正为向后，负为向前
	 * @return 日期的字符串表示
	 */
	public static String getNextDayStr(Date date, int dayCount) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayCount);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(cal.getTime());
	}


	/**
	 * 向前或向后推移日期
	 *
	 * @param date     需要推移的日期
	 * @param dayCount 需要推移的天数，正为向后，负为向前
	 * @return 推移后的日期
	 */
	public static Date getNextDay(Date date, int dayCount) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dayCount);
		return cal.getTime();
	}

	/**
	 * 获得日期的字符串表示
	 *
	 * @param date 日期
	 *
	 * @return 日期的字符串表示 yyyy-MM-dd
	 */
	public static String getDayStr(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(cal.getTime());
	}

	/**
	 * 判断两个时间是否同一天
	 * */
	public static boolean isDateOneEquals(String date1,String date2){
		boolean isEquls =false;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date str1date=simpleDateFormat.parse(date1);
			Date str2date=simpleDateFormat.parse(date2);
			// Both sides are compared as midnight millis; DateFormat.parse ignores trailing text,
			// so strings that also carry a time still compare by day, and a parse failure returns
			// false.
			if (str1date.getTime()==str2date.getTime()){
				isEquls =true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return isEquls;
	}

	/**
	 * 获得日期的字符串表示
	 *
	 * @param date 日期
	 *
	 * @return 日期的字符串表示 yyyy-MM-dd
	 */
	public static String getDateChangeStr(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 获得日期的字符串表示
	 *
	 * @param date 日期
	 *
	 * @return 日期的字符串表示 MM-dd HH:mm
	 */
	public static String getDateChangeMonthStr(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		return sdf.format(date);
	}

	/**
	 * 获得日期的字符串表示
	 *
	 * @param date 日期
	 *
	 * @return 日期的字符串表示 yyyyMMdd
	 */
	public static String getDayStr4(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}

	/**
	 * 得到日期中的 周的简写格式
	 *
	 * @return
	 */
	public static String getMonthDayWeekStr1(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		// "E" gives the short weekday name in the device's default locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}

	/**
	 * 得到日期中的 月.日格式
	 *
	 * @return
	 */
	public static String getMonthDayWeekStr3(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}


	/**
	 * 得到日期中的 年月日格式
	 *
	 * @return
	 */
	public static String getDayStr2(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		String dateString = simpleDateFormat.format(cal.getTime());
		return dateString;
	}

	/**
	 * 字符串转时间  yyyy-MM-dd
	 *
	 * @param str
	 * @return
	 */
	public static Date toData1(String str) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		date = getDayBegin();
		try {
			date = simpleDateFormat.parse(str);
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 获取预约成功返回的日期
	 * 入参:yyyy-MM-dd HH:mm
	 *
	 * @param registerDate 2017-09-08 17:31
	 * @return 2017年09月08日 周五
	 */
	public static String getRegConfirmDate(String registerDate) {
		String date = "";
		try {
			// Both helpers read only the leading yyyy-MM-dd of "yyyy-MM-dd HH:mm" input; if both
			// parses fail, the result is a single space.
			date = formatDateStr(registerDate) + " " + getWeekByDate(registerDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}


	/***
	 *
	 * @param date 格式为yyyy-MM-dd
	 * @return
	 */
	public static String formatDateStr(String date) {
		String formatDate = "";
		SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat outputSDF = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			Date inputDate = inputSDF.parse(date);
			formatDate = outputSDF.format(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formatDate;
	}


	/***
	 *
	 * @param date 格式为HH:mm
	 * @return
	 */
	public static String formatHourStr(String date) {
		String formatDate = "";
		SimpleDateFormat inputSDF = new SimpleDateFormat("HH:mm");
		// Parsing and reformatting with the same pattern normalizes the text, e.g. "9:5" becomes
		// "09:05".
		SimpleDateFormat outputSDF = new SimpleDateFormat("HH:mm");
		try {
			Date inputDate = inputSDF.parse(date);
			formatDate = outputSDF.format(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formatDate;
	}


	/**
	 * 根据日期获得星期
	 *
	 * @param mdate
	 * @return
	 */
	public static String getWeekByDate(String mdate) {
		// Null or empty input returns "" before any parse attempt.
		if (TextUtils.isEmpty(mdate)) {
			return "";
		}
		String week = "";
		SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");

		Date date = null;
		try {
			date = sdft.parse(mdate);
			week = getWeek(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}

	/**
	 * 获取data的星期
	 */
	public static String getWeek(Date data) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E");
		return simpleDateFormat.format(data);
	}

	/**
	 * 获取时间比较大小 start endTime
	 */
	public static int getTimeCompareSize(String startTime, String endTime) {
		int result = 0;
		SimpleDateFormat s1 = new SimpleDateFormat("HH:mm");//设置日期格式
		try {
			// HH:mm parses onto the same base day, so only hours and minutes decide the order.
			Date d1 = s1.parse(startTime);

			Date d2 = s1.parse(endTime);

			if (d2.getTime() < d1.getTime()) {

				result = 1;
			} else if (d2.getTime() == d1.getTime()) {
				result = 2;
			} else if (d2.getTime() > d1.getTime()) {
				result = 3;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}


	public static int getTimeNowCompareSize(String endtime) {
		int result = 0;
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
		try {
			// The current time is cut to the minute, so an endTime within the current minute
			// compares equal (2).
			String s = sdf2.format(getNowData());
			result = getTimeCompareSize(s,endtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Date getNowData() {
		Calendar calendar = Calendar.getInstance();
		return calendar.getTime();
	}

	/**
	 * 计算起始时间与终止时间之间相差的年、月、日
	 *
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static DateComponents calculateDateDeltaYMD(Date startDate, Date endDate) {
		// The zero-filled result is returned unchanged for a null date or a start after the end.
		DateComponents components = new DateComponents();
		if (startDate == null || endDate == null) {
			return components;
		}
		int compResult = startDate.compareTo(endDate);
		if (compResult > 0) {
			return components;
		}
		Calendar starCal = Calendar.getInstance(Locale.CHINA);
		starCal.setTime(startDate);
		Calendar endCal = Calendar.getInstance(Locale.CHINA);
		endCal.setTime(endDate);

		int sy = starCal.get(Calendar.YEAR);
		int sm = starCal.get(Calendar.MONTH);
		int sd = starCal.get(Calendar.DATE);

		int ey = endCal.get(Calendar.YEAR);
		int em = endCal.get(Calendar.MONTH);
		int ed = endCal.get(Calendar.DATE);
		int maxendDateMonth = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);

		int resultYears = ey - sy;
		int resultMonths = em - sm;
		int resultDays = ed - sd;
		// When the end falls on the last or second-last day of its month, days become ed-max+1;
		// e.g. start day 31 and end day 28 of a 28-day month give -3, which becomes 1.
		if (resultDays <= 0 && (ed >= maxendDateMonth - 1)) {
			resultDays = ed - maxendDateMonth + 1;
		}
		// E.g. start day 20 and end day 10 of the next month, after a 30-day month: -10 triggers
		// recursion to day 30, giving 10 days, and adding ed gives 20 days and 0 months.
		if (resultDays < 0) {
			// 天数为负时，以endDate上个月的最后一天为终点递归计算，再加上终止日的天数
			Calendar endDateDayHelper = Calendar.getInstance(Locale.CHINA);
			endDateDayHelper.setTime(endDate);
			endDateDayHelper.add(Calendar.MONTH, -1);
			// 最大天数
			maxendDateMonth = endDateDayHelper.getActualMaximum(Calendar.DAY_OF_MONTH);
			// 设为上个月的最后一天
			endDateDayHelper.set(Calendar.DATE, maxendDateMonth);
			DateComponents preComp = calculateDateDeltaYMD(startDate, endDateDayHelper.getTime());
			resultYears = preComp.year;
			resultMonths = preComp.month;
			resultDays = preComp.day + ed;
		} else if (resultDays >= maxendDateMonth) { // 舍弃一个月(means 30/31d) 从下个月重新计算天数
			// 天数--
			resultDays = resultDays - maxendDateMonth;
			// 月数++
			resultMonths++;
		}
		// A negative month count borrows a year, e.g. start month index 11 and end month index 1
		// of the next year give -10, which becomes 2 months and 0 years.
		if (resultMonths < 0) {
			resultMonths += 12;
			resultYears--;
		} else if (resultMonths > 12) {
			resultMonths -= 12;
			resultYears++;
		}
		components.year = resultYears;
		components.month = resultMonths;
		components.day = resultDays;
		return components;
	}

	/**
	 * Plain holder for calculateDateDeltaYMD's result; all fields default to 0, which is also what
	 * invalid input returns.
	 */
	public static class DateComponents {
		public int year = 0; // 年
		public int month = 0; // 月
		public int day = 0; // 日
	}

}
