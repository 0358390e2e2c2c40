/*
 * Inflates a service row holding a name, an on/off toggle and a detail area, and exposes each as a
 * public field. setData fills in the name, records the service id and sets the toggle's starting
 * state.
 */
package com.eldaza.futang.doctor.module.mine.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.ToggleButton;

/**
 * 描述:服务开关条目组件
 */
public class ServiceItemView extends LinearLayout {
    /**
     * Holds the id passed to setData so that code reacting to the toggle can tell which service
     * this row belongs to; it is 0 until setData runs.
     */
    public int mServiceId;
    public TextView mNameTv;
    public ToggleButton mToggleButton;
    public RelativeLayout mDetailRl;
    public TextView mDetailContentTv;

    public ServiceItemView(Context context) {
        this(context, null);
    }

    public ServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this returns this, so lookups through view and direct findViewById calls
        // search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_service_item, this);
        mNameTv = (TextView) view.findViewById(R.id.name);
        mToggleButton = (ToggleButton) view.findViewById(R.id.switch_btn);
        mDetailRl = (RelativeLayout) findViewById(R.id.detail_rl);
        mDetailContentTv = (TextView) findViewById(R.id.detail_content_tv);
    }


    /**
     * Can be called again to reuse the row; each call replaces the id, the name and the toggle
     * state together.
     */
    public void setData(String name, int status, int serviceId) {
        mServiceId = serviceId;
        mNameTv.setText(name);
        //status为1是开启，其他为关闭
        if (status == 1) {
            //初始值开启
            mToggleButton.setToggleOn();
        } else {
            //初始值关闭
            mToggleButton.setToggleOff();
        }
    }
}
