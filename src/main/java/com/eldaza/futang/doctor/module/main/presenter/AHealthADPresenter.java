/*
 * Abstract presenter contract for an IHealthADView: paged article loading by type and channel, an
 * article query by hospital id, and two send operations whose arguments go to implementations.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.view.IHealthADView;

public abstract class AHealthADPresenter extends ABasePresenter<IHealthADView> {
    public abstract void loadAeticleData(final boolean isLoadMore, int type, int channelId);
    public abstract void queryArticle(String hospId);
    public abstract void sendAeticlet(String types, int type1);
    public abstract void sendDynamic(int hosp, String se, int sdf, int send);

}
