package com.eldaza.futang.doctor.module.main.editnotice.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.editnotice.view.IEditNoticeView;

/**
 * 医生端 发布公告 presenter
 */
public abstract class AEditNoticePresenter extends ABasePresenter<IEditNoticeView> {
    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 保存公告
     * @param noteContent/公告内容
     * @param validTime/有效期
     */
    public abstract void saveData(String noteContent, String validTime);

    /**
     * 上下架 公告
     * @param id/公告id
     * @param status/公告状态
     */
    public abstract void updateAnnounce(int id, int status);
}
