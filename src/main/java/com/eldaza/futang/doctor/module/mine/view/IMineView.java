/*
 * Callbacks for the "mine" page, which receives a MineInfoBean through IBaseObjectView. It also
 * takes service package data, doctor info, work plans paired with their services, and scheduling
 * lists. It drives navigation to the settlement pages, choosing between password setup and
 * password entry.
 */
package com.eldaza.futang.doctor.module.mine.view;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanServiceBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.mine.entity.MineInfoBean;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;

import java.util.List;

public interface IMineView extends IBaseObjectView<MineInfoBean> {
    /**
     * 设置签约数据
     */
    void setServiceData(ServicePackageBean beans);

    /**
     * 设置签约设置页数据
     */
    void setServiceSettingData(ServicePackageBean beans);

    /**
     * 设置医生信息
     */
    void setDoctorInfo(DoctorInfoBean bean);

    /**
     * 设置上班计划
     */
    void setPlan(List<WorkPlanBean> plans, List<WorkPlanServiceBean> services);

    /**
     * Signals that the server status has changed; it carries no data.
     */
    void onServerStatusChanged();

    /**
     * 开始跳转到结算页面
     */

    void onStartSettlePage();

    /**
     * 结算设置页面是否存在支付密码
     */
    void onStartSettlePasswordSettingPage();

    /**
     * Opens password entry for settlement, passing the VerifyPasswordBean from the password check.
     */
    void onStartSettlePasswordPage(VerifyPasswordBean verifyPasswordBean);


    //我的排班
    void setScheduilingData(List<SchedulingListBean> data);
}
