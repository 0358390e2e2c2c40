/*
 * View contract through which a presenter hands the screen a list of department disease entries to
 * display.
 */
package com.eldaza.futang.doctor.module.template.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;

import java.util.List;

public interface IPresTempEditTitleView extends IBaseView {
    void setDeptDiseaseLists(List<DeptDiseaseBean.DiseasesBean> lists);
}
