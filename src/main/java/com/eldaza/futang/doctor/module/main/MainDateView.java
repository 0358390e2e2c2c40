/*
 * Shows one work-plan day as a day number and a weekday character. Every constructor chains to the
 * three-argument one, which inflates view_main_date_item into this layout and binds its fields
 * before setData can be called. setData returns without change on null data.
 */
package com.eldaza.futang.doctor.module.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;

public class MainDateView extends LinearLayout {

  @BindView(R.id.tv_plan_date1) TextView tvPlanDate;
  @BindView(R.id.tv_plan_week1) TextView tvPlanWeek;
  @BindView(R.id.lin_plan) LinearLayout lin_plan;

  public MainDateView(Context context) {
    this(context, null);
  }

  public MainDateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainDateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(final Context context) {
    ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_main_date_item, this), this);
  }

  public void setData(WorkPlanBean data,int position){

    if (data ==null){
      return;
    }

    // The weekday is converted before display; the day is shown via String.valueOf.
    tvPlanWeek.setText(toggleWeek(data.week));
    tvPlanDate.setText(String.valueOf(data.day));

  }

  /**
   * Maps "1" to "7" onto the weekday characters Monday to Sunday, e.g. "7" gives "日"; any other
   * value, null included, is returned as it came.
   */
  private String toggleWeek(String week){
    if("1".equals(week)){
      week = "一";
    }else if("2".equals(week)){
      week = "二";
    }else if("3".equals(week)){
      week = "三";
    }else if("4".equals(week)){
      week = "四";
    }else if("5".equals(week)){
      week = "五";
    }else if("6".equals(week)){
      week = "六";
    }else if("7".equals(week)){
      week = "日";
    }
    return week;
  }


}
