/*
 * View contract for the registration history screen, which receives the list of past registrations
 * from its presenter.
 */
package com.eldaza.futang.doctor.module.main.referralplus.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.referralplus.bean.RegHistoryListBean;

import java.util.List;

public interface IPlusRegHistoryListView extends IBaseView {
    void setRegHistoryListBeans(List<RegHistoryListBean> plusRegHistoryBeans);
}
