/*
 * Callbacks for a home function area: a HomeStringBean list arrives through setData and a
 * FunctionIconsBean list through setFunctionIconsBeans, as two independent updates.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.FunctionIconsBean;
import com.eldaza.futang.doctor.module.main.entity.HomeStringBean;

import java.util.List;

public interface IHomeFunctionView extends IBaseView {
    void setData(List<HomeStringBean> data);

    void setFunctionIconsBeans(List<FunctionIconsBean> beans);
}
