/*
 * Receives two separate lists, one of selectable products and one of drug goods, through different
 * methods so each can be filled on its own, plus loading start and stop.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public interface IProductListView extends IBaseView{

    void setDataList(List<MyPlanSelectProductBean> dataList);

    void setDrugsDataList(List<MyPlanGoodInfoBean> drugsDataList);

    void onStartLoading();

    void onStopLoading();
}
