/*
 * Declares the callbacks for a paged prescription history list: page data, whether more pages
 * remain, a detail bean, and an image-and-text placeholder with its removal.
 */
package com.eldaza.futang.doctor.module.facingeachother.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;

import java.util.List;

/**
 * 处方历史接诊View层接口
 */
public interface IPrescriptionHistoryView extends IBaseView {
    void setData(List<PrescriptionHistoryBean> list);
    void setLoadMore(boolean hasMore);
    void updateLoadTime();
    /**
     * Signals that a load ended, in place of the start and stop loading pair the other interfaces
     * declare.
     */
    void loadFinish();
    void setHistoryInfoBeanData(PrescriptionHistoryInfoBean historyInfoBean);
    void  showPlaceholder(Drawable drawable,String text);
    void hidePlaceholder();
}
