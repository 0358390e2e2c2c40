package com.eldaza.futang.doctor.module.template.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateInfoView;

/**
 * description :  处方模板详情中心
 */
public abstract class APrescriptionTemplateInfoPresenter extends ABasePresenter<IPrescriptionTemplateInfoView> {

    // 创建，编辑模板请求
    public abstract void editPrescTemplate(int ctrlType,int templateId, String contentData);
    // 获取处方模板详情
    public abstract void getPrescTemplateInfo(int templateId);
    // 加载添加模板选项
    public abstract void loadTemplateCreateEntrance(int templateType);
}
