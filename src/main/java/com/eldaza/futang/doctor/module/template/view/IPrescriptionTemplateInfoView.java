/*
 * View contract for a prescription template detail screen: a presenter delivers the creation
 * entrances, the template bean, an edit-success signal, and start and stop loading notifications.
 */
package com.eldaza.futang.doctor.module.template.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;

import java.util.List;

public interface IPrescriptionTemplateInfoView extends IBaseView {
    /**
     * 能新建模板的入口
     */

    void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> createEntrances);

    void setPresTempInfo(PrescriptionTemplateListBean bean);

    void setEditPresTempSuccess();
    void onStartLoading();
    void onStopLoading();

}
