/*
 * Refreshable list of HealthAeticleBean entries with a no-more-data flag and an end-of-refresh
 * signal.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

public interface ISelectArticleView extends IBaseView{

    void setDataList(List<HealthAeticleBean> list);

    void setNoMoreData(boolean isNoMoreData);

    void setOnStopRefresh();
}
