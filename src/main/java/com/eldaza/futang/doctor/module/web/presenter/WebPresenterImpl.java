/*
 * Presenter for the web view that caches two things in onCreate: the hosting activity, cast to
 * BchBaseActivity, and a CommonApiService taken from the shared RetrofitHelper instance. Both
 * fields stay null until onCreate has run.
 */
package com.eldaza.futang.doctor.module.web.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;

public class WebPresenterImpl extends AWebPresenter {

  private CommonApiService mCommonApiService;
  private BchBaseActivity mActivity;
  private int             mTemplateType = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    mActivity = (BchBaseActivity) mView.getActivity();
    mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
  }
}
