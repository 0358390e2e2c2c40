/*
 * Describes one calendar day for a recycler list. The Calendar constructor derives weekday, day,
 * month, year and a yyyy-MM-dd date string from the given Calendar. The WorkPlanBean constructor
 * only stores the plan and leaves all of those fields null. isSchemed and isSelected are plain
 * flags set by callers. getItemViewType ties every instance to the calendar day layout.
 */
package com.eldaza.futang.doctor.module.main.entity;

import cn.zq.mobile.common.recycler.BaseAdapterData;

import com.eldaza.futang.doctor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarDayAdapterData implements BaseAdapterData {
    /**
     * date
     */
    public String date;
    /**
     * 日历
     */
    public Calendar calendar;
    /**
     * 星期
     */
    public String week;
    /**
     * 日
     */
    public String day;

    /**
     * 月
     */
    public String month;

    /**
     * 年
     */
    public String year;

    public boolean isSchemed;

    public boolean isSelected;


    public WorkPlanBean workPlanBean;

    /**
     * 传递model
     *
     * @param workPlanBean
     */
    public CalendarDayAdapterData(WorkPlanBean workPlanBean) {

        // calendar and the date strings stay null on this path, so code reading them must use the
        // Calendar constructor.
        this.workPlanBean = workPlanBean;
    }



    /**
     * 传递calendar用于格式化日期
     *
     * @param calendar
     */
    public CalendarDayAdapterData(Calendar calendar) {
        this.calendar = calendar;
        formatDate(calendar);
    }

    /**
     * 按格式解析日期
     *
     * @param calendar
     */
    private void formatDate(Calendar calendar) {

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so case 1 gives 日 and case 4 gives
        // 三; these seven cases cover every value.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "日";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;

            case 7:
                week = "六";
                break;

        }

        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Calendar.MONTH is zero-based, so March is 2 + 1, giving "3", with no zero padding.
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        year = String.valueOf(calendar.get(Calendar.YEAR));

        // Unlike day and month, this string is zero-padded, so the fifth of March prints 03 and 05
        // here while day holds "5".
        date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());


    }

    @Override
    public int getItemViewType() {
        return R.layout.holder_item_calendar_day;
    }
}
