package com.eldaza.futang.doctor.module.order.adapter;

import android.app.Activity;
import android.content.Intent;

import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.util.List;

/**
 * Inquiries in progress: the row shows the last chat message and its time, and a tap opens the
 * patient detail on its chat page with the order's session.
 */
public class MessageOrderListAdapter extends OrderApplyListAdapter {

    public MessageOrderListAdapter(List<OrderItemBean> dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected String getTimeText(OrderItemBean bean) {
        return bean.getLastMessageTime();
    }

    @Override
    protected String getContentText(OrderItemBean bean) {
        return bean.getLastMessage();
    }

    @Override
    protected Intent getDetailIntent(OrderItemBean bean) {
        Intent intent = new Intent(mActivity, PatientDetailActivity.class);
        intent.putExtra("patId", bean.getPatId());
        intent.putExtra("status", 1);
        intent.putExtra("KEY_RONG_TARGET_ID", bean.getGroupId());
        intent.putExtra("KEY_IM_SESSION_ID", bean.getSessionId());
        return intent;
    }
}
