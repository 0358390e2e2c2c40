/*
 * Declares presenter requests for a doctor's appointment info and for that doctor's list of
 * department sources, the latter taking a boolean refresh flag.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteDeptSourceView;

/**
* 远程会诊科室医生加号
*/
public abstract class ARemoteDeptSourcePresenter extends ABasePresenter<IRemoteDeptSourceView> {
    public abstract void queryDoctorAptInfo(int doctorId);
    public abstract void getDeptSourceLists(boolean refresh,int doctorId);

}
