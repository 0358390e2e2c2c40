/*
 * Abstract presenter contract for the home inquiry view. It loads order data, pending-payment data
 * by notification id and a face-to-face process query, and it manages a conversation list that can
 * be filled from locally saved copies, reloaded fully or for selected entries, or trimmed by
 * removing one conversation.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.entity.RecentMessage;
import com.eldaza.futang.doctor.module.main.view.IHomeInquiryView;

import java.util.List;

public abstract class AHomeInquiryPresenter extends ABasePresenter<IHomeInquiryView> {
    public abstract void loadHomeOrderData();

    //显示之前本地保存的会话信息
    public abstract void bindLocalConvData(List<RecentMessage> localConvList);

    public abstract void connectDoctorRong();

    public abstract void removeConversation(RecentMessage conversation);

    public abstract void reloadConversationList();

    public abstract void reloadOneConv(List<String> intentList);

    public abstract void loadWaitPayData(int notiId);

    public abstract void queryFacedDoctorProcess();

}
