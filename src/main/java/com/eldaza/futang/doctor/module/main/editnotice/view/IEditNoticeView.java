/*
 * Callbacks the notice presenter drives: list delivery, showing and hiding a loading message,
 * publish success, and status-change success carrying the requested status.
 */
package com.eldaza.futang.doctor.module.main.editnotice.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.editnotice.bean.EditNoticeBean;

import java.util.List;

public interface IEditNoticeView extends IBaseView {
    void setData(List<EditNoticeBean> data);

    void onStartLoading(String message);

    void onStopLoading();

    void Success();

    void updateSuccess(int status);
}
