/*
 * Interface for a visit-information screen: the presenter shows and hides loading, passes a list
 * of VisitInformationBean, and reports success or an error.
 */
package com.eldaza.futang.doctor.module.main.visitinformation.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;

import java.util.List;

public interface IVisitInformationView extends IBaseView {

    void onStartLoading(String content);

    void onStopLoading();

    void setData(List<VisitInformationBean> data);

    void setSuccess();
    void setError(String msg);

}
