/*
 * View contract that receives an SROrderInfoBean and reloads the health product and recipe lists,
 * with no refuse or clear callbacks, unlike the dispose contract.
 */
package com.eldaza.futang.doctor.module.survey.view;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;

import java.util.List;

public interface ISROrderDisposedView extends IBaseObjectView<SROrderInfoBean> {

    void onReloadHps(List<RecipeBean> healthProductBeans);

    void onReloadRecipes(List<RecipeBean> recipeBeans);
}
