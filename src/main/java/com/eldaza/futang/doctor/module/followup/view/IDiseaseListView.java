/*
 * Single callback through which a disease list screen receives the SelectDiseaseBean items it
 * shows.
 */
package com.eldaza.futang.doctor.module.followup.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;

import java.util.List;

public interface IDiseaseListView extends IBaseView{

    void setDataList(List<SelectDiseaseBean> list);
}
