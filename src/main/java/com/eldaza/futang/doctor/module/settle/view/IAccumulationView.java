/*
 * Callbacks a screen implements so a presenter can drive a paged list of bill items under a
 * summary header, with a placeholder state, load-more control and a signal that loading has ended.
 */
package com.eldaza.futang.doctor.module.settle.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.BillItemBean;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;

import java.util.List;

public interface IAccumulationView extends IBaseView {

    void showPlaceholder(Drawable drawable, String tip);

    void hidePlaceholder();

    void updateLoadTime();

    void setData(List<BillItemBean> data);

    void setHeaderData(AccumulationBean bean);

    void setLoadMore(boolean hasMore);

    void loadFinish();

}
