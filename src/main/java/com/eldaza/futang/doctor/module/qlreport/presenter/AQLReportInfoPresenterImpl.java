/*
 * Implements the report-detail presenter by sending each request through the Retrofit-backed
 * CommonApiService and routing the outcome to the view or to a new screen. onCreate must run
 * first, because it takes the hosting activity from the view and fetches the service; each query
 * returns silently while the service is still null. Every request applies the activity's thread
 * and lifecycle transformers. Each request shows the view's loading state on subscribe and hides
 * it on completion, on a bad server reply (followed by a toast of the server message) and before
 * handling a success. Lab data goes back to the view, while film and PDF results open other
 * screens.
 */
package com.eldaza.futang.doctor.module.qlreport.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.qlreport.view.IQLReportInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AQLReportInfoPresenterImpl extends AQLReportInfoPresenter {
    /**
     * Hosting activity, used for the Rx transformers and as the context when opening follow-up
     * screens.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity; any other activity type fails
        // here with a ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void queryLisReportInfo(final int sourceType, int hospId, String mcid,
                                   String etCardId) {
        // The service is null until onCreate has run, so an early call sends no request and gives
        // the view no callback.
        if (mCommonApiService == null) {
            return;
        }
        // Both numeric ids are sent as decimal strings, for example sourceType 2 becomes "2". The
        // optional ids are added only when non-empty, so null and "" are both left out.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + sourceType);
        params.put("hospId", "" + hospId);
        if (!TextUtils.isEmpty(mcid)) {
            params.put("userid", mcid);
        }
        if (!TextUtils.isEmpty(etCardId)) {
            params.put("medcardCode", etCardId);
        }

        // setThread is composed before bindToLifecycle, so the lifecycle binding wraps the already
        // threaded stream.
        mCommonApiService.queryQLLisReportInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<QLTestReportListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<QLTestReportListBean> bcPatientRecordsInfo) {
                        super.onBadServer(bcPatientRecordsInfo);
                        // This calls onComplete directly so that the loading state is hidden
                        // before the server message is toasted.
                        onComplete();
                        ToastUtils.show(bcPatientRecordsInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<QLTestReportListBean> bcPatientRecordsInfo) {
                        // The loading state is hidden first, and then the response payload is
                        // handed to the view unchanged, even if it is null.
                        onComplete();
                        if (mView != null) {
                            mView.setQLTestReportListBean(bcPatientRecordsInfo.getData());
                        }
                    }
                });

    }


    @Override
    public void userQueryFilm(String queryItemType, String queryItemValue) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The doctor id comes from the stored user id, not from a parameter, so it reflects
        // whoever is currently saved in preferences.
        params.put("doctorid", CommonSharePreference.getUserId());
        params.put("queryItemType", queryItemType);
        params.put("queryItemValue", queryItemValue);

        mCommonApiService.userQueryFilm(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<String> bcPatientRecordsInfo) {
                        super.onBadServer(bcPatientRecordsInfo);
                        onComplete();
                        ToastUtils.show(bcPatientRecordsInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<String> bcPatientRecordsInfo) {
                        onComplete();
                        // The returned string is passed straight to the web screen, so its content
                        // decides what page that screen shows.
                        ActivityJumpUtils.openHomeWebActivity(mActivity, bcPatientRecordsInfo.getData());
                    }
                });
    }

    @Override
    public void queryPDFReportInfo(String userid, String fileUrl) {
        if (mCommonApiService == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The value named fileUrl is sent under the accessCode key.
        params.put("accessCode", fileUrl);

        mCommonApiService.queryPDFReportInfo(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<String> bcPatientRecordsInfo) {
                        super.onBadServer(bcPatientRecordsInfo);
                        onComplete();
                        ToastUtils.show(bcPatientRecordsInfo.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<String> bcPatientRecordsInfo) {
                        onComplete();

                        // The returned string is handed to the Base64 PDF screen together with a
                        // fixed title.
                        ActivityJumpUtils.openBase64PDFActivity(mActivity, "报告详情", bcPatientRecordsInfo.getData());

                    }
                });
    }

}
