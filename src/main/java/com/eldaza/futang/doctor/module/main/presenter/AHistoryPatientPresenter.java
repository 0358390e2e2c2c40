/*
 * Abstract presenter contract for an IHistoryPatientView, exposing one paged list fetch filtered
 * by a check-in status value.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IHistoryPatientView;

public abstract class AHistoryPatientPresenter extends ABasePresenter<IHistoryPatientView> {
    public abstract void getDateList(final boolean isLoadMore, int patCheckinStatus);
}
