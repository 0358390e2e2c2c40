package com.eldaza.futang.doctor.module.phone.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;

import java.util.List;

/**
 * Finished phone consultations: the row shows the final status and finish time, and a tap opens
 * the patient detail on its chat page.
 */
public class PhoneOrderEndListAdapter extends PhoneOrderApplyListAdapter {

    public PhoneOrderEndListAdapter(List<OrderItemBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    protected int getDetailPage() {
        return 1;
    }

    @Override
    protected String getStatusText(OrderItemBean bean) {
        return bean.getInqStatusLabel();
    }

    @Override
    protected String getTimeText(OrderItemBean bean) {
        return bean.getFinishedTime();
    }
}
