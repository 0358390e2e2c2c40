/*
 * Drives a patient detail screen by calling CommonApiService for the signed-in doctor, whose id
 * comes from CommonSharePreference, and passing the results to mView. onCreate resolves the
 * hosting activity and the service, and it must run before any request method, because every
 * request composes the activity's setThread and bindToLifecycle transformers. Each request
 * subscribes a DefaultRxObserver that shows a loading message on subscribe, forwards data on
 * success and toasts the server message on a bad response. onComplete stops the loading indicator,
 * and onBadServer calls onComplete directly so the indicator also stops on that path.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.entity.DoctorSessionChatInfo;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientDetailPresenterImpl extends APatientDetailPresenter {

    private BchBaseActivity mActivity;

    /**
     * Retrofit service proxy set in onCreate and null until then; loadPatGroupingData and
     * setPatGroup check it before sending anything.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast throws ClassCastException;
        // it supplies the thread and lifecycle transformers used by every request.
        mActivity = (BchBaseActivity) (mView.getActivity());
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches one page of the doctor's patient groups and hands the list to setPatDoctorGroupData;
     * it silently does nothing if onCreate has not yet provided the service.
     */
    @Override
    public void loadPatGroupingData(int pageId) {
        if (mCommonApiService != null) {
            // The user id is sent here as the stored string, whereas addGroupData and
            // loadGroupList parse it to int first.
            mCommonApiService.getNewDoctorGroupsPatInfo(CommonSharePreference.getUserId(), pageId)
                    .compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<PatDoctorGroupBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("加载中。。。");
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<PatDoctorGroupBean>> data) {
                            if (mView != null) {
                                // The payload is passed on without a null check, so the view has
                                // to handle whatever getData returns.
                                mView.setPatDoctorGroupData(data.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<PatDoctorGroupBean>> tBasicResponse) {
                            super.onBadServer(tBasicResponse);
                            ToastUtils.show(tBasicResponse.getMsg());
                            // Calling onComplete by hand dismisses the loading indicator started
                            // in onSubscribe when the server reports a failure.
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

    /**
     * Assigns a patient to a set of doctors by joining doctorIds into one comma-separated string
     * and sending it together with the canCheckIn flag.
     */
    @Override
    public void setPatGroup(int patId, List<String> doctorIds, int canCheckIn) {
        StringBuilder targetIds = new StringBuilder("");
        for (int i = 0; i < doctorIds.size(); i++) {
            targetIds.append(doctorIds.get(i));
            // The separator is skipped after the last element, so ["3","7","12"] becomes "3,7,12",
            // a single id gets no comma, and an empty list sends an empty string; a null list
            // throws before any request is made.
            if (i != doctorIds.size()-1) {
                targetIds.append(",");
            }
        }
        if (mCommonApiService != null) {
            // The id string is built even when the service is null, because the join runs before
            // this check.
            mCommonApiService.setPatGroupsV2(CommonSharePreference.getUserId(), patId, targetIds.toString(), canCheckIn)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) {
                                mView.onStartLoading("保存中。。。");
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse data) {
                            if (mView != null) {
                                ToastUtils.show("修改成功");
                                // The server's message is shown through onStartLoading before
                                // setPatGroupingSuccess notifies the view; onStopLoading comes
                                // later from onComplete.
                                mView.onStartLoading(data.getMsg());
                                mView.setPatGroupingSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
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

    /**
     * Creates a group named groupName with the isHide flag. An empty stored user id skips the
     * request, and a non-numeric one makes Integer.parseInt throw NumberFormatException. Only the
     * user id is checked, not the service, so this method relies on onCreate having run.
     */
    @Override
    public void addGroupData(String groupName, int isHide) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.createGroup(Integer.parseInt(CommonSharePreference.getUserId()), groupName, isHide)
                    .compose(mActivity.<BasicResponse>setThread())
                    .compose(mActivity.<BasicResponse>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("保存中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse data) {
                            if (mView != null) {
                                mView.onAddGroupSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // Here onComplete runs before the toast, the reverse of
                            // loadPatGroupingData; both paths end with the indicator stopped and
                            // the server message shown.
                            onComplete();
                            ToastUtils.show(basicResponse.getMsg());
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

    /**
     * Loads all of the doctor's groups and passes them to onGetGroupListSuccess, with the same
     * user-id guard and int parse as addGroupData.
     */
    @Override
    public void loadGroupList() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.loadGroupsData(Integer.parseInt(CommonSharePreference.getUserId()))
                    .compose(mActivity.<BasicResponse<List<GroupsBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<GroupsBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<GroupsBean>> data) {
                            if (mView != null) {
                                mView.onGetGroupListSuccess(data.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<GroupsBean>> tBasicResponse) {
                            super.onBadServer(tBasicResponse);
                            onComplete();
                            ToastUtils.show(tBasicResponse.getMsg());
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

    /**
     * Requests chat-session details for a patient through a string map: the stored user id goes
     * under doctorid, the doctorId argument under sessionId and patId under patId.
     */
    @Override
    public void loadDoctorSessionChatInfo(int patId, int doctorId) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("sessionId", String.valueOf(doctorId));
            map.put("patId",String.valueOf(patId));
            // This chain applies bindToLifecycle before setThread, the opposite order to the other
            // requests in this class.
            mCommonApiService.doctorSessionChatInfo(map)
                    .compose(mActivity.<BasicResponse<DoctorSessionChatInfo>>bindToLifecycle())
                    .compose(mActivity.<BasicResponse<DoctorSessionChatInfo>>setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<DoctorSessionChatInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null)
                                mView.onStartLoading("加载中...");
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.onStopLoading();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<DoctorSessionChatInfo> data) {
                            // A null payload is dropped, so setOrderChatInfo is only called with a
                            // non-null info object.
                            DoctorSessionChatInfo mChatInfo = data.getData();
                            if (mChatInfo != null) {
                                if (mView != null)
                                    mView.setOrderChatInfo(mChatInfo);
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<DoctorSessionChatInfo> tBasicResponse) {
                            super.onBadServer(tBasicResponse);
                            ToastUtils.show(tBasicResponse.getMsg());
                            onComplete();
                        }

                    });
        }
    }
}
