/*
 * Shows one work-plan count in a single TextView. Every constructor chains to the three-argument
 * one, which inflates view_main_num_item into this layout and binds tvPlanNum. setData then writes
 * either the count or a dash and picks the text color to match.
 */
package com.eldaza.futang.doctor.module.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;

public class MainTypeView extends LinearLayout {

    @BindView(R.id.tv_plan_num) TextView tvPlanNum;


    public MainTypeView(Context context) {
        this(context, null);
    }

    public MainTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_main_num_item, this), this);
    }

    public void setData(WorkPlanBean data, int position) {

        if (data == null) {
            return;
        }
        int count = data.count;

        // A count of 0 or below, e.g. 0 or -3, shows "-" in color_c808080; a positive count such
        // as 5 shows "5" in patient_new_color.
        if (TextUtils.isEmpty(count + "")||count<=0){
            tvPlanNum.setText("-");
            tvPlanNum.setTextColor(getResources().getColor(R.color.color_c808080));
        }else{
            tvPlanNum.setText(count+"");
            tvPlanNum.setTextColor(getResources().getColor(R.color.patient_new_color));
        }
    }

}
