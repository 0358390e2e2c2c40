/*
 * Declares the face-to-face prescribing presenter contract, typed to IFaceEachOtherView; all three
 * methods return void, so results reach the screen only through that view.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.facingeachother.view.IFaceEachOtherView;

import java.util.Map;

public abstract class AFaceEachOtherPresenter extends ABasePresenter<IFaceEachOtherView> {
    //二维码开方,arg传1表示强制刷新处方二维码
    public abstract void genFacedPrescQrCode(int arg);
    //查询面对面开方流程
    public abstract void queryFacedDoctorProcess();
    //更新开方状态
    public abstract void updateFacedStatus(Map<String,String> map);
}
