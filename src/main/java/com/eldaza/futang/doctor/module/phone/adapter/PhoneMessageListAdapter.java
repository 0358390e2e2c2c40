package com.eldaza.futang.doctor.module.phone.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;

import java.util.List;

/**
 * Phone consultations in progress: the row shows the last chat message and its time, and a tap
 * opens the patient detail on its chat page.
 */
public class PhoneMessageListAdapter extends PhoneOrderApplyListAdapter {

    public PhoneMessageListAdapter(List<OrderItemBean> dataList, Context context) {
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
        return bean.getLastMessageTime();
    }

    @Override
    protected String getContentText(OrderItemBean bean) {
        return bean.getLastMessage();
    }
}
