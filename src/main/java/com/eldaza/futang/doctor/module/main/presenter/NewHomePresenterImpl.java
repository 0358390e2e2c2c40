/*
 * Serves the home screen with three independent requests: the doctor's profile, the order summary
 * and the advertisement/news block. The profile response is also written to shared preferences,
 * refreshes the chat library's user info and is posted as a sticky EventBus event, so other
 * screens can read it without a second request. `onCreate` must run first to provide the activity
 * and API service. `onDestroy` unregisters an unread-message observer if one is held.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.appbase.view.IBaseView;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.DoctorInfoBean;
import com.eldaza.futang.doctor.module.main.entity.HomeOrderBean;
import com.eldaza.futang.doctor.module.main.entity.MainADBean;
import com.eldaza.futang.doctor.module.main.event.HomeInfoChangedEvent;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewHomePresenterImpl extends ANewHomePresenter
{
    private static final String TAG = "HomePresenterImpl";

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Checked in `onDestroy`, so the observer is unregistered only when this field holds one.
     */
    private IUnReadMessageObserver mUnReadMessageObserver;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void getDoctorInfo()
    {

        // The user id is passed as stored, with no empty check before the request.
        mCommonApiService.getDoctorInfo(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorInfoBean>>()
                {


                    @Override
                    public void onSuccess(BasicResponse<DoctorInfoBean> response)
                    {
                        DoctorInfoBean doctorInfoBean = response.getData();
                        // Caches the profile fields under fixed preference keys so that later
                        // screens can read them from storage.
                        CommonSharePreference.set("doctor_inq_status", doctorInfoBean.serverStatus);
                        CommonSharePreference.set("doctor_name", doctorInfoBean.doctorName);
                        CommonSharePreference.set("doctor_avatar", doctorInfoBean.doctorAvatar);
                        CommonSharePreference.set("doctor_deptName", doctorInfoBean.deptName);
                        CommonSharePreference.set("doctor_proTitle", doctorInfoBean.proTitle);
                        CommonSharePreference.set("doctor_organization_type", doctorInfoBean.organizationType);


                        // Uses the stored chat id as the user-info key. Chat user info is
                        // refreshed only when that id is non-empty.
                        String phone = CommonSharePreference.get("rong_id", "");

                        if (!TextUtils.isEmpty(phone))
                        {
                            // A null avatar is passed on as a null Uri instead of being parsed.
                            BchBaseApplication.setUserInfo(new UserInfo(phone, doctorInfoBean.doctorName, doctorInfoBean.doctorAvatar == null ? null : Uri.parse(doctorInfoBean.doctorAvatar)));
                        }

                        if (mView != null)
                        {
                            // Preferences, chat info and the event below are updated even when the
                            // view is gone; only this view update needs it.
                            mView.setDoctorInfo(doctorInfoBean);
                        }

                        // Because the event is sticky, a subscriber that registers after this post
                        // still receives the latest profile.
                        EventBus.getDefault().postSticky(new HomeInfoChangedEvent(doctorInfoBean));
                    }

                    @Override
                    public void onBadServer(BasicResponse<DoctorInfoBean> response)
                    {
                        super.onBadServer(response);
                        if (mView != null)
                        {
                            // The toast is shown only while the view exists.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void loadHomeOrderData()
    {
        mCommonApiService.getHomeOrderData(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<HomeOrderBean>>()
                {

                    @Override
                    public void onSuccess(BasicResponse<HomeOrderBean> response)
                    {
                        if (mView != null)
                        {
                            // The order summary goes straight to the view. A server error on this
                            // request shows nothing beyond what the base observer does.
                            mView.setHomeOrderData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<HomeOrderBean> response)
                    {
                        super.onBadServer(response);
                        IBaseView view = mView;
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void loadMainNews()
    {
        Map<String, String> params = new HashMap<>();
        // The client id is sent as a fixed value on every request.
        params.put("clientId", "3");
        mCommonApiService.homeIndexAd(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<MainADBean>>()
                {


                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<MainADBean> response)
                    {
                        if (mView != null)
                        {
                            mView.setADData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<MainADBean> response)
                    {
                        super.onBadServer(response);
                        // Uses the fully qualified name because the imported `ToastUtils` is a
                        // different class with the same simple name.
                        cn.zq.mobile.common.retrofit.util.ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void onDestroy()
    {
        // Runs the base teardown first, then detaches the chat library's unread-count observer if
        // one was registered.
        super.onDestroy();
        if (mUnReadMessageObserver != null)
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(mUnReadMessageObserver);
    }
}
