package com.eldaza.futang.doctor.module.order.adapter;

import android.app.Activity;
import android.content.Intent;

import com.eldaza.futang.doctor.module.order.InqOrderDetailActivity;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;

import java.util.List;

/**
 * Finished inquiries: the row shows the final status and finish time, and a tap opens the order
 * detail.
 */
public class OrderApplyHistoryListAdapter extends OrderApplyListAdapter {

    public OrderApplyHistoryListAdapter(List<OrderItemBean> dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected String getTimeText(OrderItemBean bean) {
        return bean.getFinishedTime();
    }

    @Override
    protected Intent getDetailIntent(OrderItemBean bean) {
        Intent intent = new Intent(mActivity, InqOrderDetailActivity.class);
        intent.putExtra("orderId", bean.getOrderId());
        return intent;
    }
}
