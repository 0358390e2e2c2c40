package com.eldaza.futang.doctor.module.survey.news.adapter;

import android.app.Activity;
import android.view.View;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.survey.news.bean.SurveyListBean;

/**
 * The public case pool: rows like the doctor's own orders, each with a button that hands the
 * order id to the listener, which asks before taking the order.
 */
public class SureryPoolAdapter extends SureryMyPatientAdapter {
    private OnButtonOnClickListener mListener;

    public SureryPoolAdapter(Activity activity, OnButtonOnClickListener listener) {
        super(activity);
        mListener = listener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.view_survey_pool_item;
    }

    @Override
    protected void onBindRow(ViewHolder holder, final SurveyListBean bean) {
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onButtonClick(bean.getOrderId());
                }
            }
        });
    }

    public interface OnButtonOnClickListener {
        void onButtonClick(String orderId);
    }
}
