/*
 * Declares the presenter contract for IGuideUseView: one paged fetch, with flags for appending
 * versus refreshing and for a Flutter-originated call.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.mine.view.IGuideUseView;

public abstract class AGuideUsePresenter extends ABasePresenter<IGuideUseView> {
    public abstract void getUpdateInfo(boolean isLoadMore, boolean isFlutterCall);
}
