/*
 * Presenter contract for a department's registration sources. It declares four calls: query the
 * server time, query the token timeline by hospital, specialty, department and schedule, check one
 * token code, and query a department's schedule for a visit date that is given as an int.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referral.view.IRegSourceDeptView;

public abstract class ARegSourceDeptPresenter extends ABasePresenter<IRegSourceDeptView> {

    public abstract void queryServerTime();
    /*查询号源时间轴*/
    public abstract void queryTokens(int hosId,int specCode,String deptId,int scheduleId);
    /*检测tokenCode*/
    public abstract void checkRegToken(String tokenCode);


    /**
     * 获取某个科室的可预约排班计划
     *
     * @param hosid
     * @param deptid
     * @param vistdate
     */
    public abstract void queryTokenSchedule(int hosid, String deptid, int vistdate);
}
