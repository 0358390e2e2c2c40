/*
 * Callbacks for an order confirmation screen. The submit result arrives still wrapped in
 * BasicResponse, so the view reads its status itself, while pay type options arrive unwrapped.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import cn.zq.mobile.common.appbase.view.IBaseView;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.main.referral.bean.UserPayTypeOption;

public interface IRegOrderConfirmView extends IBaseView {
    void setRegOrderResult(BasicResponse<SubmitRegOrderResult> idResponse);

    void setUserPayTypeOptionResult(UserPayTypeOption userPayTypeOption);

    void onStartLoading();

    void onStopLoading();
}
