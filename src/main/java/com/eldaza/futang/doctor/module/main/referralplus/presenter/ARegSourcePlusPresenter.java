/*
 * Contract for a presenter bound to IRegSourcePlusView: query server time, request a registration
 * token for a hospital, department, doctor and aptFlag, and check one chosen slot of a
 * PlusDeptSourceBean for ordering.
 */
package com.eldaza.futang.doctor.module.main.referralplus.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;
import com.eldaza.futang.doctor.module.main.referralplus.view.IRegSourcePlusView;

public abstract class ARegSourcePlusPresenter extends ABasePresenter<IRegSourcePlusView> {

    public abstract void queryServerTime();

    public abstract void queryRegToken(int hospId, int hospDeptId, String doctorId, int aptFlag);

    public abstract void checkPutAptOrder(PlusDeptSourceBean deptSourceBean, PlusDeptSourceBean.SourceListDTO mSourceListDTO);
}
