/*
 * Callbacks used by RemoteDeptSourcePresenterImpl. The doctor list arrives through setData
 * inherited from IBaseObjectView, while the rest covers paging, placeholders and the
 * appointment-info lookup.
 */
package com.eldaza.futang.doctor.module.remote.apply.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.remote.apply.bean.DeptSourceBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;

import java.util.List;

public interface IRemoteDeptSourceView extends IBaseObjectView<List<DeptSourceBean>>{
    void onStartLoading();
    void onStopLoading();
    /**
     * True when the last page was full, so the list may offer a further load-more.
     */
    void setLoadMore(boolean loadMore);
    void showPlaceholder(Drawable drawable, String tips);
    void hidePlaceholder();
    void loadFinish();
    void updateLoadTime();

    void setDoctorAptInfoBean(DoctorAptInfoBean doctorAptInfoBean);
    /**
     * Receives the server's message when the appointment-info lookup fails.
     */
    void setDoctorAptError(String msg);
}
