/*
 * Callbacks for a home inquiry screen fed from several sources: remote orders, a
 * QueryFacedDoctorProcessBean, home order data and locally loaded recent conversations. It also
 * has a reload signal and placeholder toggles.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.RecentMessage;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;

import java.util.List;

public interface IHomeInquiryView extends IBaseView {
    //设置远程就诊发过来的订单
    void setRemoteOrderListBean(List<RemoteOrderListBean> date);

    void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean data);

    /**
     * Each source has its own setter, and nothing here orders the calls, so the view may receive
     * them in any order.
     */
    void setHomeOrderData(HomeOrderBean data);


    //设置im
    void onLocalConversationLoadedAll(List<RecentMessage> recentMessageBeans);
    /**
     * 更新聊天视图
     */
    void onReloadConversation();

    /**
     * 显示死位图 数据为空的时候
     */
    void showPlaceholder();

    /**
     * 隐藏死位图 有数据了的时候
     */
    void hidePlaceholder();

}
