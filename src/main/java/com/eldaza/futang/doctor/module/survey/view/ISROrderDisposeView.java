/*
 * View contract for an SROrderInfoBean screen. Beyond the base object callbacks, it can show a
 * dialog of RefuseBean reasons, reload two separate RecipeBean lists (health products and
 * recipes), and report that a clear succeeded.
 */
package com.eldaza.futang.doctor.module.survey.view;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;

import java.util.List;

public interface ISROrderDisposeView extends IBaseObjectView<SROrderInfoBean> {

    void showRefuseDialog(List<RefuseBean> reasonList);

    void onReloadHps(List<RecipeBean> healthProductBeans);

    void onReloadRecipes(List<RecipeBean> recipeBeans);

    void clearSuccess();
}
