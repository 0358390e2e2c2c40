/*
 * View contract for an order list screen. A presenter feeds it order items, filter conditions and
 * AdeptBean data, sets the load-more flag, shows or hides a placeholder drawable with text, and
 * signals accept, refuse, load-time and load-finish events.
 */
package com.eldaza.futang.doctor.module.order.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;

import java.util.List;

public interface IOrderInqListView extends IBaseView {
    void hidePlaceholder();

    void showPlaceholder(Drawable drawable, String desc);

    void acceptSuccess();

    void refuseSuccess();

    void setLoadMore(boolean isLoadMore);

    void setAdeptData(List<AdeptBean> data);

    void setData(List<OrderItemBean> data);

    void setOrderCondition(OrderConditionBean data);

    void updateLoadTime();

    void loadFinish();

}
