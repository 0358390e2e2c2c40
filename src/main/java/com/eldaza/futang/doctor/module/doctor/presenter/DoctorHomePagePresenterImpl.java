/*
 * Fetches the logged-in doctor's home page data from CommonApiService and pushes each result into
 * the attached DoctorHomePageView. onCreate must run first, because it caches the host activity
 * and the Retrofit service that every fetch dereferences. Each fetch reads the user id from
 * CommonSharePreference, passes the call through the activity's setThread and bindToLifecycle
 * transformers, and subscribes an anonymous DefaultRxObserver. Most fetches show a loading message
 * on subscribe, clear it from onSuccess or onBadServer through onComplete, and toast the server
 * message on a bad response. The five fetches share no state beyond the two cached fields and the
 * view, so callers may issue them in any order.
 */
package com.eldaza.futang.doctor.module.doctor.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorNotiBean;
import com.eldaza.futang.doctor.module.doctor.view.DoctorHomePageView;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorHomePagePresenterImpl extends ADoctorHomePagePresenter {
    /**
     * Host activity taken from the view in onCreate; it supplies both transformers and stays null
     * until onCreate has run.
     */
    private BchBaseActivity mActivity;
    /**
     * API proxy obtained once in onCreate and reused by every request in this presenter.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the view's activity is a BchBaseActivity,
        // which this presenter needs for setThread and bindToLifecycle.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDoctorInfo() {
        // With no stored user id there is no doctor to query, so the method returns without a
        // request or any view callback.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> mParams = new HashMap<>();
            // The doctor id is sent as the raw stored string, whereas the comment and announcement
            // calls parse it to an int first.
            mParams.put("doctorId", CommonSharePreference.getUserId());
            // Asks for these four optional field groups in the profile response;
            // DoctorInfoPresenterImpl sends the same list.
            mParams.put("optionFields", "goodat,intro,services,servicesGroup");
            // The Retrofit call is built here, but nothing is sent until subscribe runs at the end
            // of the chain.
            mCommonApiService.getDoctorHomePage(mParams)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<DoctorHomePageBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The base onSubscribe runs first so DefaultRxObserver receives the
                            // Disposable; the null check skips the loading message when no view is
                            // set.
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("加载中。。。");
                            }
                        }
                        @Override
                        public void onSuccess(BasicResponse<DoctorHomePageBean> response) {
                            // Calls onComplete directly to hide the loading indicator before the
                            // profile is handed to the view; the data is passed on as is, without
                            // the null check used for comments.
                            onComplete();
                            if (mView != null) {
                                mView.setDoctorInfo(response.getData());
                            }
                        }
                        @Override
                        public void onBadServer(BasicResponse<DoctorHomePageBean> basicResponse) {
                            // The base class handles the bad response first, then the indicator is
                            // hidden and the server's message is toasted.
                            super.onBadServer(basicResponse);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.show(basicResponse.getMsg());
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
    }

    @Override
    public void getCommentList(int pageNumber, int pageSize) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // Integer.parseInt requires a numeric stored id; a value such as "abc" throws
            // NumberFormatException before any request is made. The fixed 0 and 1 are sent with
            // the caller's page number and size.
            mCommonApiService.getCommentLists(Integer.parseInt(CommonSharePreference.getUserId()), 0, pageNumber, pageSize, 1)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<MyPraiseBean.CommentBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("加载中。。。");
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<MyPraiseBean.CommentBean>> response) {
                            onComplete();
                            // A null data list is dropped, so the view keeps the page it already
                            // shows; an empty list is still delivered.
                            if (mView != null && response.getData() != null) {
                                mView.setDoctorCommentLists(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<MyPraiseBean.CommentBean>> basicResponse) {
                            super.onBadServer(basicResponse);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.show(basicResponse.getMsg());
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
    }

    @Override
    public void getQueryAnnounce() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The id is parsed to an int here too, so a non-numeric stored id fails the same way
            // as in getCommentList.
            mCommonApiService.queryAnnounce(Integer.parseInt(CommonSharePreference.getUserId()))
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<InqDoctorNotiBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("加载中。。。");
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<InqDoctorNotiBean>> response) {
                            onComplete();
                            if (mView != null) {
                                // Announcements are passed through without a null check, so
                                // setDoctorNotiInfo must accept null data.
                                mView.setDoctorNotiInfo(response.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<InqDoctorNotiBean>> basicResponse) {
                            super.onBadServer(basicResponse);
                            onComplete();
                            if (mView != null) {
                                ToastUtils.show(basicResponse.getMsg());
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
    }

    @Override
    public void getDoctorPubInfo(int pageNumber, int pageSize, String contentType) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // pageNumber, pageSize and contentType are forwarded unchanged, so paging and
            // filtering happen on the server.
            mCommonApiService.getHealthContent(CommonSharePreference.getUserId(), pageNumber, pageSize, contentType)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<HealthNumberLIstBean>>>() {
                        // This request shows no loading message, and with no onBadServer override,
                        // bad responses go to DefaultRxObserver's own handling.
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<HealthNumberLIstBean>> response) {
                            if (mView != null) {
                                mView.setDoctorSayList(response.getData());
                            }
                        }

                        // Left empty because onSubscribe showed no indicator that would need
                        // hiding.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void queryDoctorViewInfo() {
        // The stored id string is sent without an emptiness check, so the request goes out even
        // when no user id is stored.
        mCommonApiService.queryDoctorViewInfo(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<VisitInformationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Requires an attached view, since mView is dereferenced directly here and
                        // again in onBadServer and onComplete.
                        mView.onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<VisitInformationBean>> response) {
                        if (mView != null) {
                            // Passes the visit list straight to the view; unlike onBadServer, this
                            // method does not call onComplete itself.
                            mView.setDoctorViewInfo(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<VisitInformationBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
