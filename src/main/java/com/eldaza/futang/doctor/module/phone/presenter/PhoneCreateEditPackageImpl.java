/*
 * Presenter for creating, editing and removing a doctor's phone service package, plus loading the
 * doctor's packages and querying notices. onCreate takes the hosting activity and the API service,
 * and every request method depends on both, so onCreate must run first. Each request runs the API
 * call through the activity's thread transformer and lifecycle binding. It then reports to mView
 * only if mView is still non-null. Create, remove and notice queries show a loading indicator on
 * subscribe and hide it in onComplete.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;
import com.eldaza.futang.doctor.module.phone.view.IPhoneCreateEditPackageView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>具体实现APhoneCreateEditPackagePresenter</p>
 */
public class PhoneCreateEditPackageImpl extends APhoneCreateEditPackagePresenter {
    /**
     * Supplies setThread and bindToLifecycle for every request; null until onCreate runs.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Throws ClassCastException if the view's activity is not a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void createServicePhonePackage(Map<String, String> params) {
        // Without a stored user id the call returns silently: no loading indicator and no callback
        // to the view.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // bindToLifecycle ties the subscription to the activity, so the request stops with the
        // activity instead of calling back into a finished screen.
        mCommonApiService.createServicePhonePackage(params).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse response) {
                // onComplete is called here by hand so the loading indicator is hidden before the
                // view hears of the success.
                onComplete();
                if (mView != null) {
                    mView.createServicePhonePackageSuccess();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }

            @Override
            public void onBadServer(BasicResponse response) {
                super.onBadServer(response);
                // Hides loading before passing the server's message to the view's error callback.
                onComplete();
                if (mView != null) {
                    mView.createServicePhonePackageError(response.getMsg());
                }
            }
        });
    }

    @Override
    public void removeServicePhonePackage(int mPhonePackageId) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        map.put("packageId", mPhonePackageId + "");
        mCommonApiService.removeServicePackage(map).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                if (mView != null) {
                    mView.onStartLoading();
                }
            }

            @Override
            public void onSuccess(BasicResponse response) {
                // Unlike createServicePhonePackage, this callback does not call onComplete itself;
                // loading is stopped only when onComplete is invoked.
                if (mView != null) {
                    mView.removeServicePhonePackageSuccess();
                }
            }

            @Override
            public void onBadServer(BasicResponse response) {
                super.onBadServer(response);
                if (mView != null) {
                    mView.removeServicePhonePackageError(response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.onStopLoading();
                }
            }
        });
    }

    /**
     * Saves an edited package: the same request as create, with the package's id in the map, and
     * the same callbacks.
     */
    @Override
    public void changeServicePhonePackage(Map<String, String> params) {
        // Success and failure arrive through the create callbacks, so the view cannot tell an edit
        // from a create by the callback alone.
        createServicePhonePackage(params);
    }

    @Override
    public void loadService() {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // No loading indicator is shown for this request, and no onBadServer override exists, so
        // server errors get no handling here.
        mCommonApiService.doctorServicePackage(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> response) {
                        if (mView != null) {
                            mView.setServicePackageBean(response.getData());
                        }
                    }


                    // Left empty, since no loading indicator was started.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void queryNotices(Map<String, String> notices) {

        // Unlike the other requests, this one runs without checking for a stored user id.
        mCommonApiService.queryNotices(notices)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PhoneNoticesBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }


                    @Override
                    public void onSuccess(BasicResponse<PhoneNoticesBean> response) {
                        // Loading is hidden before the notices are handed to the view.
                        onComplete();
                        if (mView != null) {
                            mView.setPhoneNoticesBean(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PhoneNoticesBean> response) {
                        super.onBadServer(response);
                        // The server's message is toasted directly instead of going through the
                        // view.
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
