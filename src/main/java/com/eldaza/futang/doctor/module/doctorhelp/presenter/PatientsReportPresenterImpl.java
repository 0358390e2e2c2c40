/*
 * Presenter for a doctor's service settings and default patient-report fee screen. Each method
 * reads the stored user id, sends one CommonApiService request bound to the host activity's
 * lifecycle and threading, and reports back to the view through start and stop loading calls and
 * data setters. onCreate must run first, because it captures the activity from the attached view
 * and creates the API service that the other methods use. Writes chain into reloads: after a
 * successful change, serverStatus and setServiceLimit refill the view through loadService, and
 * setPatFeeCharge refills it through loadPatientsReportData, so the view shows the server's state
 * rather than local values.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.PatientsReportBean;
import com.eldaza.futang.doctor.module.doctorhelp.view.IPatientsReportView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientsReportPresenterImpl extends APatientdReportPresenter {
  /**
   * Host activity; it supplies the lifecycle-binding and thread-switching transformers that every
   * request here applies.
   */
  private BchBaseActivity mActivity;
  private CommonApiService mCommonApiService;

  @Override public void onCreate(Bundle savedInstanceState) {
    // mView must already be attached, and its activity must be a BchBaseActivity, or this cast
    // throws ClassCastException.
    mActivity = (BchBaseActivity) mView.getActivity();
    mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
  }

  @Override public void loadService() {
    // Fetches the doctor's service package and passes its services list straight to the view.
    // onSuccess does not stop the indicator itself; onComplete does, and a bad response reaches it
    // by calling onComplete directly.
    mCommonApiService.doctorServicePackage(CommonSharePreference.getUserId())
      .compose(mActivity.bindToLifecycle())
      .compose(mActivity.setThread())
      .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {
        @Override public void onSubscribe(Disposable d) {
          super.onSubscribe(d);
          mView.onStartLoading("加载中...");
        }

        @Override public void onBadServer(BasicResponse<ServicePackageBean> response) {
          super.onBadServer(response);
          onComplete();
        }

        @Override public void onSuccess(BasicResponse<ServicePackageBean> response) {
          List<ServicePackageBean.ServicesBean> servicesBeanList = response.getData().services;
          mView.setReloadStatus(servicesBeanList);
        }

        @Override public void onComplete() {
          mView.onStopLoading();
        }
      });
  }

  /*设置服务配置开关*/
  @Override public void serverStatus(int flag, int id) {
    // flag and id are sent as strings, so serverStatus(1, 5) sends the user id, "1" and "5". On
    // success the whole list is reloaded instead of being patched locally, and loadService shows
    // its own loading state.
    mCommonApiService.serverStatus(CommonSharePreference.getUserId(), String.valueOf(flag),
      String.valueOf(id))
      .compose(mActivity.setThread())
      .compose(mActivity.bindToLifecycle())
      .subscribe(new DefaultRxObserver<BasicResponse>() {
        @Override public void onSubscribe(Disposable d) {
          super.onSubscribe(d);
          mView.onStartLoading("切换中...");
        }

        @Override public void onSuccess(BasicResponse response) {
          loadService();
        }

        @Override public void onBadServer(BasicResponse response) {
          super.onBadServer(response);
          // A rejected switch stops the indicator and then shows the server's message.
          onComplete();
          ToastUtils.show(response.getMsg());
        }

        @Override public void onComplete() {
          mView.onStopLoading();
        }
      });
  }

  @Override
  public void loadPatientsReportData() {
    // The request is skipped, with no feedback to the view, when onCreate has not run or no user
    // id is stored. Integer.parseInt still throws NumberFormatException if the stored id is not
    // numeric.
    if (mCommonApiService != null && !TextUtils.isEmpty(CommonSharePreference.getUserId())) {
      mCommonApiService.getDefaultFeeCharge(Integer.parseInt(CommonSharePreference.getUserId()))
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse<PatientsReportBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Every view call in this observer is guarded by a null check on mView.
            if (mView != null) {
              mView.onStartLoading("加载中。。。");
            }
          }

          @Override
          public void onSuccess(BasicResponse<PatientsReportBean> response) {
            if (mView != null) {
              mView.setDefaultFeeCharge(response.getData());
            }

          }

          @Override
          public void onBadServer(BasicResponse<PatientsReportBean> response) {
            super.onBadServer(response);
            ToastUtils.show(response.getMsg());
            onComplete();
          }

          @Override
          public void onComplete() {
            if (mView != null) {
              mView.onStopLoading();
            }
          }
        });
    }
  }

  @Override
  public void setPatFeeCharge(int status, int timeId, int numId, int time, int num) {
    if (mCommonApiService != null) {
      // Unlike the fetch, this call sends the user id as the stored string, and the five fee
      // values pass through unchanged. On success the defaults are reloaded, so the view shows
      // what the server saved, and the server's message is shown.
      mCommonApiService.setDefaultFeeCharge(CommonSharePreference.getUserId(), status, timeId, numId, time, num)
        .compose(mActivity.setThread())
        .compose(mActivity.bindToLifecycle())
        .subscribe(new DefaultRxObserver<BasicResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mView.onStartLoading("加载中。。。");
          }

          @Override
          public void onSuccess(BasicResponse response) {
            loadPatientsReportData();
            ToastUtils.show(response.getMsg());
          }

          @Override
          public void onBadServer(BasicResponse response) {
            super.onBadServer(response);
            onComplete();
            ToastUtils.show(response.getMsg());
          }

          @Override
          public void onComplete() {
            mView.onStopLoading();
          }
        });
    }
  }

  @Override
  public void setServiceLimit(int serviceId, int onlyOutpt) {
    if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
      // Builds the form parameters by hand. For serviceId 12 and onlyOutpt 1 the map holds
      // doctorid = the stored user id, type = "7", serviceId = "12" and onlyOutpt = "1", all as
      // strings. type is the same on every call.
      Map<String, String> params = new HashMap<>();
      params.put("doctorid", CommonSharePreference.getUserId());
      params.put("type", "7");
      params.put("serviceId", String.valueOf(serviceId));
      params.put("onlyOutpt", String.valueOf(onlyOutpt));
      mCommonApiService.serviceLimit(params)
          .compose(mActivity.bindToLifecycle())
          .compose(mActivity.setThread())
          .subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override public void onSubscribe(Disposable d) {
              super.onSubscribe(d);
              mView.onStartLoading("加载中。。。");
            }

            @Override public void onBadServer(BasicResponse response) {
              super.onBadServer(response);
              onComplete();
            }

            @Override public void onSuccess(BasicResponse response) {
              // The indicator is stopped before the reload because loadService starts its own.
              onComplete();
              loadService();
            }

            @Override public void onComplete() {
              mView.onStopLoading();
            }
          });
    }
  }
}
