/*
 * View contract for a prescription template list screen: a presenter pushes loading start and
 * stop, the creation entrances and the template list, and reports a deletion by its position.
 */
package com.eldaza.futang.doctor.module.template.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;

import java.util.List;

public interface IPrescriptionTemplateListView extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    /**
     * 能新建模板的入口
     */

    void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> createEntrances);

    void setData(List<PrescriptionTemplateListBean> beans);

    void setDeletePresTemplateSuccess(int position);


}
