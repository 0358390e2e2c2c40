/*
 * Backs the doctor's "mine" screen: `onCreate` takes the host activity from the view, a Retrofit
 * `CommonApiService` and a `CommonPresenter`, and every other method depends on those three fields
 * being set first. Each load method reads the stored user id from `CommonSharePreference`, sends
 * one request through the activity's `setThread` and `bindToLifecycle` transformers, and hands the
 * result to the view cast to `IMineView`. Several handlers also write server data into shared
 * preferences, so other screens read values refreshed here. `loadPlan` reshapes the day-by-day
 * work plan into one row per service before passing it on.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanServiceBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.mine.view.IMineView;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MinePresenterImpl extends AMinePresenter {

    /**
     * Set in `onCreate`; it supplies the threading and lifecycle transformers for every request
     * and is the context used to start `WebActivity`.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Delegate that resolves a web URL for `loadWebUrl`; built around the same activity.
     */
    private CommonPresenter mCommonPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a `BchBaseActivity`; any other activity
        // throws `ClassCastException` here.
        mActivity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance()
                .getService(CommonApiService.class);
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    /**
     * 加载支付密码状态
     */
    @Override
    public void loadSettlePwdStatus() {
        // Without a stored user id, the user gets a toast and no request is made.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            ToastUtils.show("请先登录");
            return;
        }
        mCommonApiService.verifyPassword(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<VerifyPasswordBean>>setThread())
                .compose(mActivity.<BasicResponse<VerifyPasswordBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<VerifyPasswordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (null != mView){

                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<VerifyPasswordBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<VerifyPasswordBean> response) {
                        onComplete();
                        VerifyPasswordBean bean = response.getData();
                        // A missing payload or a detached view ends the call with no navigation.
                        if (null == bean || null == mView) {
                            return;
                        }
                        // Routes by the two flags: `setUp` 0 opens the password-setting page.
                        // Otherwise `verify` 1 opens the password page with the bean, and any
                        // other `verify` value opens the settle page directly; for example `setUp`
                        // 1 and `verify` 0 lead to `onStartSettlePage`.
                        if (bean.setUp == 0) {
                            // 未设置密码
                            ((IMineView) mView).onStartSettlePasswordSettingPage();
                        } else {
                            // 已设置密码
                            if (bean.verify == 1) {
                                // optional  0 无需校验密码
                                // 需要校验密码
                                ((IMineView) mView).onStartSettlePasswordPage(bean);
                            } else {
                                // 无需校验密码
                                ((IMineView) mView).onStartSettlePage();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView){

                        }
                    }
                });

    }

    /**
     * 获取医生基本信息
     */
    @Override
    public void getDoctorInfo() {
        // Sends whatever id is stored, without the emptiness check used by `loadSettlePwdStatus`.
        mCommonApiService.getDoctorInfo(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<DoctorInfoBean>>setThread())
                .compose(mActivity.<BasicResponse<DoctorInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorInfoBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(BasicResponse<DoctorInfoBean> response) {
                        DoctorInfoBean data = response.getData();
                        // Caches these four doctor fields under fixed keys, so they are in
                        // preferences before the view is updated.
                        CommonSharePreference.set("doctor_inq_status", data.serverStatus);
                        CommonSharePreference.set("doctor_name", data.doctorName);
                        CommonSharePreference.set("doctor_avatar", data.doctorAvatar);
                        CommonSharePreference.set("doctor_organization_type", data.organizationType);
                        // The chat `UserInfo` is rebuilt only when a rong id has already been
                        // stored. A null avatar becomes a null `Uri` instead of being parsed.
                        String rongID = CommonSharePreference.get("rong_id", "");
                        if (!TextUtils.isEmpty(rongID) ) {
                            UserInfo userInfo = new UserInfo(rongID, data.doctorName,
                                    null == data.doctorAvatar ? null : Uri.parse(data.doctorAvatar));
                            BchBaseApplication.setUserInfo(userInfo);
                        }
                        ((IMineView) mView).setDoctorInfo(data);
                    }

                    @Override
                    public void onBadServer(BasicResponse<DoctorInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    /**
     * 加载Web链接
     */
    @Override
    public void loadWebUrl() {
        // Passes the fixed arguments shown to `CommonPresenter.loadWebUrl`. The callback opens
        // `WebActivity` with the URL under the "web_url" extra only when the returned URL is
        // non-empty; an empty result does nothing.
        mCommonPresenter.loadWebUrl(String.valueOf(8),
                CommonSharePreference.getUserId(), 0, "", new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String srcUrl) {
                        if (!TextUtils.isEmpty(srcUrl)) {
                            Intent intent = new Intent(mActivity, WebActivity.class);
                            intent.putExtra("web_url", srcUrl);
                            mActivity.startActivity(intent);
                        }

                    }
                });
    }

    /**
     * 加载排班信息
     */
    @Override
    public void loadScheduilingData() {

        mCommonApiService.getScheduilingList(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<List<SchedulingListBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<SchedulingListBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<SchedulingListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<SchedulingListBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<SchedulingListBean>> response) {
                        // The list is forwarded unchanged, including a null payload, with no check
                        // that the view is attached.
                        List<SchedulingListBean> adeptList = response.getData();
                        ((IMineView) mView).setScheduilingData(adeptList);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载工作计划
     */
    @Override
    public void loadPlan() {
        // The stored id must be a decimal integer, because `Integer.valueOf` below throws
        // `NumberFormatException` on any other non-empty text.
        String doctorId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        mCommonApiService.workPlan(Integer.valueOf(doctorId),0)
                .compose(mActivity.<BasicResponse<List<WorkPlanBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<WorkPlanBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<WorkPlanBean>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<WorkPlanBean>> response) {
                        if (null != mView) {
                            List<WorkPlanServiceBean> workPlanServiceList = new ArrayList<>();
                            // Transposes the data: the response has one `WorkPlanBean` per day,
                            // each with a service list, and the result has one
                            // `WorkPlanServiceBean` per service index, whose plans hold that
                            // service's count and id for every day. For example, 7 days with 3
                            // services each give 3 rows of 7 plans. The first day's service count
                            // sets the number of rows, and every other day must have at least that
                            // many entries, or `get(i)` throws.
                            if (response.getData().size() > 0) {
                                for (int i = 0; i < response.getData().get(0).service.size(); i++) {
                                    WorkPlanServiceBean workPlanServiceBean = new WorkPlanServiceBean();
                                    List<WorkPlanBean> workDate = new ArrayList<WorkPlanBean>();
                                    for (int j = 0; j < response.getData().size(); j++) {
                                        WorkPlanBean workPlanBean = new WorkPlanBean();
                                        List<WorkPlanServiceBean> workPlanList = response.getData().get(j).service;
                                        workPlanBean.setCount(workPlanList.get(i).count);
                                        workPlanBean.setWeek(response.getData().get(j).week);
                                        workPlanBean.setId(workPlanList.get(i).id);
                                        workDate.add(workPlanBean);
                                    }
                                    workPlanServiceBean.setPlans(workDate);
                                    // Each row's id comes from the first day's entry at that
                                    // service index.
                                    workPlanServiceBean.setId(response.getData().get(0).service.get(i).id);
                                    // Only the first three service indexes get fixed titles; index
                                    // 3 and above get an empty title.
                                    if (i == 0) {
                                        workPlanServiceBean.setTitle("线下就诊");
                                    } else if (1 == i) {
                                        workPlanServiceBean.setTitle("电话问诊");
                                    } else if (2 == i) {
                                        workPlanServiceBean.setTitle("视频问诊");
                                    } else {
                                        workPlanServiceBean.setTitle("");
                                    }
                                    workPlanServiceList.add(workPlanServiceBean);
                                }
                            }
                            ((IMineView)mView).setPlan(response.getData(),workPlanServiceList);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<WorkPlanBean>> response) {
                        super.onBadServer(response);
                        if (null != mView) {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载服务包
     */
    @Override
    public void loadService() {
        // Same endpoint as `loadSettingService`, but with no loading indicator, and the result
        // goes to `setServiceData`.
        String doctorId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        mCommonApiService.doctorServicePackage(doctorId)
                .compose(mActivity.<BasicResponse<ServicePackageBean>>setThread())
                .compose(mActivity.<BasicResponse<ServicePackageBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> response) {
                        if (null != mView) {
                            ((IMineView) mView).setServiceData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<ServicePackageBean> response) {
                        super.onBadServer(response);
                        if (null != mView) {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载服务包信息
     */
    @Override
    public void loadSettingService() {
        String doctorId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        mCommonApiService.doctorServicePackage(doctorId)
                .compose(mActivity.<BasicResponse<ServicePackageBean>>setThread())
                .compose(mActivity.<BasicResponse<ServicePackageBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<ServicePackageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts on subscribe and is stopped by `onComplete`, which the
                        // success and bad-server handlers call themselves.
                        if (null != mView) {
                            ((IMineView) mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) {
                            ((IMineView) mView).onStopLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<ServicePackageBean> response) {
                        onComplete();
                        if (null != mView) {
                            ((IMineView) mView).setServiceSettingData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<ServicePackageBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        if (null != mView) {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 切换服务状态
     * @param status
     */
    @Override
    public void switchServiceStatus(int status) {
        // The status is sent as a string with a fixed third argument of "0". Only success is
        // overridden here; other outcomes fall to the `DefaultRxObserver` defaults.
        mCommonApiService.serverStatus(CommonSharePreference.getUserId(),String.valueOf(status), String.valueOf(0))
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The view is only told that the status changed; no data is passed, so any
                        // refresh is up to the view.
                        if (null != mView) {
                            ((IMineView) mView).onServerStatusChanged();
                        }
                    }

                });
    }

}
