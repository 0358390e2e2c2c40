/*
 * Callbacks for a home screen: the presenter pushes a MainADBean, a DoctorInfoBean and a
 * HomeOrderBean, each through its own setter.
 */
package com.eldaza.futang.doctor.module.main.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.MainADBean;

public interface INewHomeView extends IBaseView {
    /**
     * Has the same signature as IMainView's setADData.
     */
    void setADData(MainADBean adBean);

    void setDoctorInfo(DoctorInfoBean doctorInfo);

    void setHomeOrderData(HomeOrderBean data);


}
