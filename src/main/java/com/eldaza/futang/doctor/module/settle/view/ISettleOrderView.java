/*
 * Same callback set as the accumulation list contract, but the paged rows are settle orders; the
 * summary header still takes an AccumulationBean, the same type the accumulation list contract
 * uses.
 */
package com.eldaza.futang.doctor.module.settle.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.entity.SettleOrderBean;

import java.util.List;

public interface ISettleOrderView extends IBaseView {

    void showPlaceholder(Drawable drawable, String tip);

    void hidePlaceholder();

    void updateLoadTime();

    void setData(List<SettleOrderBean> data);

    void setHeaderData(AccumulationBean bean);

    void setLoadMore(boolean hasMore);

    void loadFinish();

}
