/*
 * Presenter for a screen that lists the doctors in one department with bookable registration slots
 * on a given date, along with a doctor's schedule, a check that a slot is still usable, and the
 * server clock. onCreate must run first: it takes the host activity from the view and creates the
 * API service that every query needs. Each query applies the activity's setThread and
 * bindToLifecycle transformers, shows the view's loading state on subscribe and closes it on
 * success or bad-server replies, then reports the result. Doctor lists from either hospital branch
 * go through one shared list that each successful page replaces.
 */
package com.eldaza.futang.doctor.module.main.referral.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referral.view.IRegSourceDeptView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 科室医生号源
 */
public class RegSourceDeptPresenterImpl extends ARegSourceDeptPresenter {

    /**
     * Host activity taken from the view in onCreate; it supplies the stream transformers and the
     * resources for the empty-list image.
     */
    private BchBaseActivity mActivity;
    /**
     * Null until onCreate runs; every query method returns early without a request while it is
     * null.
     */
    private CommonApiService mCommonApiService;

    /**
     * Shared by both hospital branches; the same instance is handed to the view on success.
     */
    private List<RegSource> mItemBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity, otherwise a
        // ClassCastException is thrown here.
        this.mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

        mItemBeanList = new ArrayList<>();
    }

    /**
     * 获取当前服务器时间
     */
    @Override
    public void queryServerTime() {
        if (mCommonApiService == null) return;

        // Takes no parameters; the view receives the whole response, not only its data.
        mCommonApiService.queryServiceTime()
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<ServerTime>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServerTime>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The base observer gets the disposable before the loading state is shown.
                        super.onSubscribe(disposable);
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
                    public void onBadServer(BasicResponse<ServerTime> response) {
                        super.onBadServer(response);
                        // A bad-server reply runs the base handling first, then closes the loading
                        // state, and never reaches the view's time callback.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<ServerTime> response) {
                        onComplete();
                        if (mView != null) {
                            mView.getServerTime(response);
                        }
                    }

                });
    }

    /**
     * 根据科室id和时间，查询对应的医生列表
     *
     * @param hospitalId  医院ID
     * @param deptId      科室ID
     * @param visitDate   时间
     * @param currentPage 当前页码
     */
    @Override
    public void queryTokens(int hospitalId, int deptId, String visitDate, int currentPage) {
        if (mCommonApiService == null) return;

        // Only ids 1 and 2 are dispatched; any other hospitalId sends no request and leaves the
        // view as it was.
        if (1 == hospitalId) {
            //北二
            queryBeiErTokens(hospitalId, deptId, visitDate, currentPage);
        } else if (2 == hospitalId) {
            //齐鲁
            queryQiLuTokens(hospitalId, deptId, visitDate, currentPage);
        }
    }

    /**
     * 齐鲁医院
     */
    public void queryQiLuTokens(int hospitalId, int deptId, String visitDate, int currentPage) {
        if(mCommonApiService == null) return;
        // The page size is fixed at 10 and page is the caller's currentPage passed through as
        // text.
        Map<String, String> queryMap = new HashMap<>();
        // The logged-in user's id from shared preferences is sent under doctorid on each map-based
        // request in this presenter.
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        queryMap.put("optionFields", "goodat,intro,services");
        queryMap.put("deptId", deptId + "");
        queryMap.put("hospId", hospitalId + "");
        queryMap.put("visitDate", visitDate);
        // medLevels and doctorProf are sent as empty strings rather than left out, so no level or
        // title filter is applied by this map.
        queryMap.put("medLevels", "");
        queryMap.put("doctorProf", "");
        queryMap.put("pagesize", "10");
        queryMap.put("page", currentPage + "");
        // This branch uses REG_SOURCE_TYPE_OPTION, while the hospital-1 branch uses
        // REG_SOURCE_TYPE_REFERRAL.
        queryMap.put("typeOption", String.valueOf(BchConstants.REG_SOURCE_TYPE_OPTION));

        mCommonApiService.queryDeptTokens(queryMap)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<RegSource>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegSource>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) mView.onStartLoading();
                    }

                    // Besides stopping the loader, it ends the list's load state and refreshes its
                    // load time; both the success and the bad-server paths call it first.
                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                        mView.loadFinish();
                        mView.updateLoadTime();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegSource>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        // The error callback comes after the loading and list states have been
                        // closed.
                        if (mView != null) mView.getRegDeptTokenError();

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegSource>> basicResponse) {
                        onComplete();

                        // Clearing before adding means each successful page replaces the previous
                        // one, so this list never holds more than one page.
                        mItemBeanList.clear();
                        mItemBeanList.addAll(basicResponse.getData());

                        // An empty page, such as page 3 when the department has only 12 doctors,
                        // shows the placeholder image and a no-experts message instead of the
                        // success callback.
                        if (mItemBeanList.size() > 0) {
                            if (mView != null) mView.getRegDeptTokenSuccess(mItemBeanList);
                            mView.hidePlaceholder();
                        } else {
                            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.image_no_my_doctor_result);
                            mView.showPlaceholder(drawable, "当日没有可预约专家");
                        }
                    }
                });
    }

    /**
     * 北二医院
     */
    public void queryBeiErTokens(int hospitalId, int deptId, String visitDate, int currentPage) {
        if(mCommonApiService == null) return;
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        // Adds referral_reg to the same option fields the hospital-2 branch asks for.
        queryMap.put("optionFields", "goodat,intro,services" +
                ",referral_reg");
        queryMap.put("deptId", deptId + "");
        queryMap.put("hospId", hospitalId + "");
        queryMap.put("visitDate", visitDate);
        queryMap.put("medLevels", "");
        queryMap.put("doctorProf", "");
        queryMap.put("pagesize", "10");
        queryMap.put("page", currentPage + "");
        // Apart from optionFields, this typeOption and the queryBeiErTokens endpoint, the request
        // matches the hospital-2 branch.
        queryMap.put("typeOption", String.valueOf(BchConstants.REG_SOURCE_TYPE_REFERRAL));

        // The callbacks repeat the hospital-2 branch: the same loading states, empty-page
        // placeholder and error report.
        mCommonApiService.queryBeiErTokens(queryMap)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<RegSource>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegSource>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) mView.onStartLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                        mView.loadFinish();
                        mView.updateLoadTime();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RegSource>> basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        if (mView != null) mView.getRegDeptTokenError();

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegSource>> basicResponse) {
                        onComplete();

                        // The shared list is replaced here too, so switching hospitals also
                        // discards the other branch's page.
                        mItemBeanList.clear();
                        mItemBeanList.addAll(basicResponse.getData());

                        if (mItemBeanList.size() > 0) {
                            if (mView != null) mView.getRegDeptTokenSuccess(mItemBeanList);
                            mView.hidePlaceholder();
                        } else {
                            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.image_no_my_doctor_result);
                            mView.showPlaceholder(drawable, "当日没有可预约专家");
                        }
                    }
                });
    }

    /**
     * 获取号源排班
     */
    @Override
    public void queryTokenSchedule(int deptId, String visitDate, int doctorId) {
        if(mCommonApiService == null) return;
        // The user's own id goes under doctorid and the chosen doctor under doctorId; typeOption
        // is always REG_SOURCE_TYPE_OPTION here.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        queryMap.put("deptId", deptId + "");
        queryMap.put("visitDate", visitDate);
        queryMap.put("doctorId", doctorId + "");
        queryMap.put("typeOption", String.valueOf(BchConstants.REG_SOURCE_TYPE_OPTION));

        mCommonApiService.queryDeptTokenSchedule(queryMap)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<RegSourceSchedule>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RegSourceSchedule>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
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
                    public void onBadServer(BasicResponse<List<RegSourceSchedule>> response) {
                        super.onBadServer(response);
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RegSourceSchedule>> basicResponse) {
                        onComplete();

                        // The whole response is passed on, not only its schedule list.
                        if (mView != null) mView.getRegDeptTokenShedule(basicResponse);
                    }
                });

    }

    /**
     * 检查号源是否可用
     */
    @Override
    public void checkRegToken(String regToken) {
        if(mCommonApiService == null) return;
        // Only the user id and the slot token are sent; the outcome reaches the view through the
        // two callbacks below.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        queryMap.put("regToken", regToken);

        mCommonApiService.checkRegToken(queryMap)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        // The server's message is forwarded as the reason the check failed.
                        if (mView != null)
                            mView.checkRegTokenError(basicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        // Success carries no data; reaching onSuccess is the only sign that the
                        // slot passed the check.
                        if (mView != null) mView.checkRegTokenSuccess();
                    }
                });
    }
}
