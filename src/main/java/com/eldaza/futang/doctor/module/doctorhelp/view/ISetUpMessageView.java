/*
 * Callbacks for loading start and stop, and for successful save, add and delete.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface ISetUpMessageView extends IBaseView {
    void onStartLoading(String saveing);

    void onStopLoading();

    void saveSuccess();

    void addSuccess();

    void deleteSuccess();
}
