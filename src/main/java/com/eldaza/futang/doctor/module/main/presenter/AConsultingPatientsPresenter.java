/*
 * Abstract presenter contract for the consulting-patients view: a paged, filtered patient list
 * fetch and a fetch of the list's filter options.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IConsutingPatientsView;

public abstract class AConsultingPatientsPresenter extends ABasePresenter<IConsutingPatientsView>{
    /**
     * isLoadMore chooses between restarting at the first page and requesting the next page, while
     * the four ints are passed through as filters.
     */
    public abstract void getDateList(final boolean isLoadMore,
                                     int inqTimeType, int patCheckinStatus, int patCollectStatus, int orderType);

    public abstract void getScreenList();
}
