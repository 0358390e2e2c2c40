/*
 * Declares the list presenter contract: load templates by channel type and keywords, delete one,
 * load creation options.
 */
package com.eldaza.futang.doctor.module.template.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateListView;

/**
 * description : 处方模版列表presenter
 */
public abstract class APrescriptionTemplateListPresenter extends ABasePresenter<IPrescriptionTemplateListView> {
    // 加载数据
    public abstract void loadData(int channelType,String keywords);
    /**
     * The implementation hands position back to the view once deletion succeeds.
     */
    public abstract void deletePrescTemplate(int ctrlType,int templateId,int position);
    // 加载添加模板选项
    public abstract void loadTemplateCreateEntrance();
}
