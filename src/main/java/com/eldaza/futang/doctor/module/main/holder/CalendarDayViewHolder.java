/*
 * Renders one day cell of a calendar strip and handles picking a day. updateItem sizes the cell to
 * a seventh of the screen width and fills in the weekday label and day number. It also colours
 * weekends, shows a dot for scheduled days and applies the selected or normal style. It keeps the
 * bound item in adapterData so the click handler knows which item to select, so a cell must be
 * bound before it can be clicked. A click clears the selection across the adapter's data, selects
 * this item, redraws the list and announces the choice over EventBus.
 */
package com.eldaza.futang.doctor.module.main.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.recycler.BaseAdapterData;
import cn.zq.mobile.common.recycler.BaseRecyclerAdapter;
import cn.zq.mobile.common.recycler.BaseViewHolder;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.CalendarDayAdapterData;
import com.eldaza.futang.doctor.module.main.event.SelectCalendarDayEvent;

import org.greenrobot.eventbus.EventBus;

public class CalendarDayViewHolder extends BaseViewHolder<CalendarDayAdapterData> {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    private CalendarDayAdapterData adapterData;


    public CalendarDayViewHolder(View itemView, BaseRecyclerAdapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void updateItem(final CalendarDayAdapterData adapterData, int position) {
        this.adapterData = adapterData;
        //item布局宽度
        int width = ScreenUtil.getScreenWidth(mContext) / 7;
        // The cast expects llDay's params to come from a RecyclerView, i.e. llDay is laid out
        // directly in the list.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llDay.getLayoutParams();
        layoutParams.width = width;
        llDay.setLayoutParams(layoutParams);

        tvWeek.setText(toggleWeek(adapterData.workPlanBean.week));
        tvDay.setText(String.valueOf(adapterData.workPlanBean.day));
        // The week value runs from "1" to "7", so "6" and "7" are the two weekend days, matching
        // toggleWeek's mapping.
        if ("6".equals(adapterData.workPlanBean.week) || "7".equals(adapterData.workPlanBean.week)) {
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_plan_text_weekend));
        } else {
            tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_normal_text_black));
        }
        if (adapterData.isSchemed) {
            viewDot.setVisibility(View.VISIBLE);
        } else {
            viewDot.setVisibility(View.GONE);
        }

        // The two drawables swap between states, so the dot always uses the opposite style from
        // the day number's background.
        if (adapterData.isSelected) {
            tvDay.setTextColor(mContext.getResources().getColor(R.color.color_while));
            tvDay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_calendar_day_selected));
            viewDot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_calendar_day_normal));
        } else {
            tvDay.setTextColor(mContext.getResources().getColor(R.color.color_normal_text_black));
            tvDay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_calendar_day_normal));
            viewDot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_calendar_day_selected));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.holder_item_calendar_day;
    }

    /**
     * 转换星期
     *
     * @param week
     */
    private String toggleWeek(String week) {
        String result = "";
        // A non-numeric or null week throws NumberFormatException, and a number outside 1 to 7
        // matches no case and yields an empty label.
        switch (Integer.valueOf(week)) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "日";
                break;
        }

        return result;
    }

    @OnClick({R.id.ll_day})
    public void onClick() {
        // Every item in the adapter is cast to CalendarDayAdapterData, so the adapter must hold
        // only that type. Clearing all flags first keeps at most one day selected.
        // notifyDataSetChanged then rebinds every visible cell, so the previous selection loses
        // its style before the event is posted.
        for (BaseAdapterData data : mRecyclerAdapter.getData()) {
            CalendarDayAdapterData calendarDayAdapterData = (CalendarDayAdapterData) data;
            calendarDayAdapterData.isSelected = false;
        }
        adapterData.isSelected = true;
        mRecyclerAdapter.notifyDataSetChanged();

        //通知点击
        EventBus.getDefault().post(new SelectCalendarDayEvent(adapterData));
    }
}
