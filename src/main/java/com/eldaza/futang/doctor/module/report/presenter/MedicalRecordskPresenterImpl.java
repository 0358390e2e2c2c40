/*
 * Presenter for a doctor's patient-record screen: each method issues one request through the
 * Retrofit-built CommonApiService, keyed by the doctor id read from CommonSharePreference, and
 * forwards the result to the inherited mView. onCreate must run first, because it sets the
 * activity and the service that every request uses. Nearly every request follows the same pattern:
 * it is composed through the activity's setThread() and bindToLifecycle() transformers, then a
 * DefaultRxObserver shows a loading message on subscribe, hides it through its own onComplete, and
 * either passes the data to a view callback or shows the server's message in a toast. Write
 * actions (accepting or refusing reports and invitations, remarks, groups, tags, labels, card
 * binding) reuse the same shape with different view callbacks.
 */
package com.eldaza.futang.doctor.module.report.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorLabelBean;
import com.eldaza.futang.doctor.module.report.bean.PatInfoBean;
import com.eldaza.futang.doctor.module.report.bean.PatientRecordDetailBean;
import com.eldaza.futang.doctor.module.report.view.IMedicalRecordskView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds no view of its own; every UI effect goes through mView, which this class reads but never
 * assigns, and through Toasts shown on mActivity.
 */
public class MedicalRecordskPresenterImpl extends AMedicalRecordskPresenter {
    /**
     * Host activity taken from the view in onCreate; it supplies the two transformers every
     * request is composed with and the context for Toast.makeText.
     */
    private BchBaseActivity mActivity;
    /**
     * Null until onCreate runs, so the methods that check it silently do nothing when called
     * before onCreate.
     */
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the view's activity is a BchBaseActivity; any other activity type makes
        // this line throw ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Fetches the full record detail for one patient and hands it to mView.setData; verifyStatus
     * also calls this to refresh the screen after a successful check.
     */
    @Override
    public void loadData(int patId) {
        if (mCommonApiService != null) {
            mCommonApiService.getNewPatInfo(CommonSharePreference.getUserId(), patId)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatientRecordDetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // super.onSubscribe runs before the loading message so the base
                            // observer can do its own bookkeeping with the Disposable first.
                            if (mView != null) mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatientRecordDetailBean> basicResponse) {
                            // Calls this observer's own onComplete override to hide the loading
                            // message before the view is updated with the data.
                            onComplete();
                            if (mView != null)
                                mView.setData(basicResponse.getData());
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatientRecordDetailBean> basicResponse) {
                            super.onBadServer(basicResponse);
                            // Server-side failures get the server's message as a toast, then the
                            // loading indicator is hidden.
                            ToastUtils.show(basicResponse.getMsg());
                            onComplete();
                        }

                        // The one place the loading indicator is hidden; onSuccess and onBadServer
                        // both call it directly rather than duplicating the view call.
                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Accepts a patient check-in order; type is sent as the "verified" field, so the caller
     * decides its value.
     */
    @Override
    public void acceptReport(String orderId, int type) {
        if (mCommonApiService != null) {
            // The request body is a string map, so numeric values are turned into strings before
            // being put.
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("orderId", orderId);
            // batch is always "0" here, so every call accepts only the single order given by
            // orderId.
            map.put("batch", "0");
            // type + "" turns the int into its decimal text, for example 1 becomes "1".
            map.put("verified", type + "");
            mCommonApiService.acceptOrder(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            // Both the loading hide and the success toast sit inside this check,
                            // so with no view attached the indicator is left alone and no toast is
                            // shown.
                            if (mView != null) {
                                onComplete();
                                Toast.makeText(mActivity, "报到成功", Toast.LENGTH_LONG).show();
                                mView.acceptSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            Toast.makeText(mActivity, basicResponse.getMsg(), Toast.LENGTH_LONG).show();
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Declines a check-in order; the server's own message is shown rather than a fixed text.
     */
    @Override
    public void refuseReport(String orderId) {
        if (mCommonApiService != null) {
            // The third argument is always 0 for this call.
            mCommonApiService.refuseOrder(CommonSharePreference.getUserId(), orderId, 0)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            onComplete();
                            if (mView != null) {
                                ToastUtils.show(basicResponse.getMsg());
                                // Refusal reuses acceptSuccess, so the view handles accept and
                                // refuse through the same callback.
                                mView.acceptSuccess();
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
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Accepts a consultation invite by sending 1 as the status argument of inviteOrder;
     * refuseInvite sends 2 through the same endpoint.
     */
    @Override
    public void acceptInvite(int orderId) {
        if (mCommonApiService != null) {
            mCommonApiService.inviteOrder(CommonSharePreference.getUserId(), orderId, 1)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            if (mView != null) {
                                onComplete();
                                // A fixed success text is shown here, while refuseInvite shows no
                                // success toast.
                                Toast.makeText(mActivity, "邀请成功", Toast.LENGTH_LONG).show();
                                mView.inviteSuccess();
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
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Declines a consultation invite through the same inviteOrder endpoint as acceptInvite, with 2
     * as the status value.
     */
    @Override
    public void refuseInvite(int orderId) {
        if (mCommonApiService != null) {
            mCommonApiService.inviteOrder(CommonSharePreference.getUserId(), orderId, 2)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse basicResponse) {
                            if (mView != null) {
                                onComplete();
                                // Refusal notifies the view through inviteSuccess as well, so the
                                // view cannot tell accept from refuse by the callback alone.
                                mView.inviteSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse basicResponse) {
                            super.onBadServer(basicResponse);
                            // Uses Toast.makeText on the activity rather than ToastUtils, with
                            // LENGTH_LONG.
                            Toast.makeText(mActivity, basicResponse.getMsg(), Toast.LENGTH_LONG).show();
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }


    /**
     * 就诊历史
     */
    @Override
    public void loadMedHistoryV2Data(int patientId, int readRec) {
        // Loads the patient's visit history; readRec is passed through unchanged. No service null
        // check is made here, so this relies on onCreate having run, and no loading indicator is
        // shown for this request.
        mCommonApiService.getMedHistoryV2(CommonSharePreference.getUserId(), patientId, readRec).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<VisitingRecordBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

            }

            @Override
            public void onSuccess(BasicResponse<List<VisitingRecordBean>> basicResponse) {
                List<VisitingRecordBean> visitingRecordBeans = basicResponse.getData();
                // The list goes to the view as returned, including when getData() yields null or
                // an empty list.
                mView.setMedHistoryData(visitingRecordBeans);
            }

            // Server-side failures for the history request produce no toast and no view call.
            @Override
            public void onBadServer(BasicResponse<List<VisitingRecordBean>> basicResponse) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches only the patient's basic information and passes it to setPatBaseInfoData, using the
     * same loading and error handling as loadData.
     */
    @Override
    public void loadPatBaseInfoData(int patId) {
        if (mCommonApiService != null) {
            mCommonApiService.getNewBasePatInfo(CommonSharePreference.getUserId(), patId)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatInfoBean> basicResponse) {
                            onComplete();
                            if (mView != null)
                                mView.setPatBaseInfoData(basicResponse.getData());
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatInfoBean> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Fetches the labels this doctor has attached to the patient and passes them to
     * setPatDoctorLabelData.
     */
    @Override
    public void loadPatLabelData(int patId) {
        if (mCommonApiService != null) {
            mCommonApiService.getNewDoctorTagsPatInfo(CommonSharePreference.getUserId(), patId)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatDoctorLabelBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<PatDoctorLabelBean> basicResponse) {
                            onComplete();
                            if (mView != null)
                                mView.setPatDoctorLabelData(basicResponse.getData());
                        }

                        @Override
                        public void onBadServer(BasicResponse<PatDoctorLabelBean> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Fetches the doctor's groups that this patient belongs to, as a list, and passes it to
     * setPatDoctorGroupData.
     */
    @Override
    public void loadPatGroupingData(int patId) {
        if (mCommonApiService != null) {
            mCommonApiService.getNewDoctorGroupsPatInfo(CommonSharePreference.getUserId(), patId)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<PatDoctorGroupBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("加载中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<PatDoctorGroupBean>> basicResponse) {
                            onComplete();
                            if (mView != null)
                                mView.setPatDoctorGroupData(basicResponse.getData());
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<PatDoctorGroupBean>> basicResponse) {
                            super.onBadServer(basicResponse);
                            ToastUtils.show(basicResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Saves a free-text remark for the patient; the view learns of success only through
     * setPatRemarkSuccess, with no toast.
     */
    @Override
    public void setPatRemark(int patId, String remark) {
        if (mCommonApiService != null) {
            mCommonApiService.setPatRemarkV2(CommonSharePreference.getUserId(), patId, remark)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("保存中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse baseResponse) {
                            onComplete();
                            if (mView != null)
                                mView.setPatRemarkSuccess();
                        }

                        @Override
                        public void onBadServer(BasicResponse baseResponse) {
                            super.onBadServer(baseResponse);
                            ToastUtils.show(baseResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Sends the patient's group selection as one comma-joined string; flag is forwarded to
     * setPatGroupsV2 unchanged.
     */
    @Override
    public void setPatGroup(int patId, List<String> groups, int flag) {
        // Joins with a comma between items and none after the last: ["a","b","c"] gives "a,b,c",
        // ["a"] gives "a", and an empty list gives "". A null list throws NullPointerException in
        // the loop.
        StringBuilder groupTemp = new StringBuilder("");
        for (int i = 0; i < groups.size(); i++) {
            groupTemp.append(groups.get(i));
            if (i != groups.size() - 1) {
                groupTemp.append(",");
            }
        }

        // The joined string is built before the service check, so it is computed even when no
        // request is sent.
        if (mCommonApiService != null) {
            mCommonApiService.setPatGroupsV2(CommonSharePreference.getUserId(), patId, groupTemp.toString(), flag)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("保存中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse baseResponse) {
                            // On success the server's message is both toasted and passed to
                            // onStartLoading before setPatGroupingSuccess is called; this path
                            // does not call onComplete.
                            if (mView != null) {
                                ToastUtils.show(baseResponse.getMsg());
                                mView.onStartLoading(baseResponse.getMsg());
                                mView.setPatGroupingSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse baseResponse) {
                            super.onBadServer(baseResponse);
                            ToastUtils.show(baseResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Saves the patient's diseases and tags as two separate comma-joined strings in one request.
     */
    @Override
    public void setPatTags(int patId, List<String> diseases, List<String> tags) {
        if (mCommonApiService != null) {
            // Same joining rule as setPatGroup: ["x","y"] becomes "x,y" and an empty list becomes
            // "".
            StringBuilder diseasesTmp = new StringBuilder("");
            for (int i = 0; i < diseases.size(); i++) {
                diseasesTmp.append(diseases.get(i));
                if (i != diseases.size() - 1) {
                    diseasesTmp.append(",");
                }
            }
            StringBuilder tagsTmp = new StringBuilder("");
            for (int i = 0; i < tags.size(); i++) {
                tagsTmp.append(tags.get(i));
                if (i != tags.size() - 1) {
                    tagsTmp.append(",");
                }
            }
            // Diseases go before tags in the argument list, matching the parameter order of
            // setPatTagsV2.
            mCommonApiService.setPatTagsV2(CommonSharePreference.getUserId(), patId, diseasesTmp.toString(), tagsTmp.toString())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (mView != null) mView.onStartLoading("保存中。。。");
                        }

                        @Override
                        public void onSuccess(BasicResponse baseResponse) {
                            onComplete();
                            if (mView != null)
                                mView.setPatTagsSuccess();
                        }

                        @Override
                        public void onBadServer(BasicResponse baseResponse) {
                            super.onBadServer(baseResponse);
                            ToastUtils.show(baseResponse.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Creates a custom label for the doctor; actionType and content are passed through unchanged.
     */
    @Override
    public void addCustomLabel(int actionType, String content) {
        // Returns early when the service is missing or no doctor id is stored, so the parseInt
        // below never sees an empty string.
        if (mCommonApiService == null || mCommonApiService == null || TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // This endpoint takes the doctor id as an int, so the stored id is parsed; a non-numeric
        // stored id makes Integer.parseInt throw NumberFormatException here.
        mCommonApiService.addCustomLabel(Integer.parseInt(CommonSharePreference.getUserId()), actionType, content)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // mView is used here without a null check, unlike most other observers in
                        // this class.
                        mView.onStartLoading("添加中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse baseResponse) {
                        // The success text comes from a string resource rather than from the
                        // server response.
                        ToastUtils.show(R.string.add_success);
                        mView.onAddCustomLabelSuccess();
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse baseResponse) {
                        super.onBadServer(baseResponse);
                        // Here the loading indicator is hidden before the error toast, the reverse
                        // of the order in the earlier methods.
                        onComplete();
                        ToastUtils.show(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Loads the doctor's own custom labels; this observer overrides neither onSubscribe nor
     * onBadServer, so no loading message is shown and server errors are left to DefaultRxObserver.
     */
    @Override
    public void loadCustomLabel() {
        if (mCommonApiService != null) {
            mCommonApiService.customLabelList(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<CustomLabelBean>>>() {

                        @Override
                        public void onSuccess(BasicResponse<List<CustomLabelBean>> baseResponse) {
                            // onStopLoading is still called here even though this request never
                            // showed a loading message.
                            onComplete();
                            if (mView != null) {
                                List<CustomLabelBean> patLabelBeanList = baseResponse.getData();
                                mView.onSetCustomLabelSuccess(patLabelBeanList);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) mView.onStopLoading();
                        }
                    });
        }
    }

    /**
     * Creates a new group with the given name and flag; it returns early when no doctor id is
     * stored, and has no service null check, so onCreate must already have run.
     */
    @Override
    public void addGroupData(String name, int flag) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        // As in addCustomLabel, the stored doctor id is parsed to an int for this endpoint.
        mCommonApiService.createGroup(Integer.parseInt(CommonSharePreference.getUserId()), name, flag)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("保存中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse baseResponse) {
                        onComplete();
                        if (mView != null) {
                            mView.onAddGroupSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse baseResponse) {
                        super.onBadServer(baseResponse);
                        onComplete();
                        ToastUtils.show(baseResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }


    /**
     * Loads all of the doctor's groups and passes the list to onGetGroupListSuccess, with the same
     * early return when no doctor id is stored.
     */
    @Override
    public void loadGroupList() {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        mCommonApiService.loadGroupsData(Integer.parseInt(CommonSharePreference.getUserId()))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading("加载中。。。");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupsBean>> baseResponse) {
                        onComplete();
                        if (mView != null) {
                            mView.onGetGroupListSuccess(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<GroupsBean>> baseResponse) {
                        super.onBadServer(baseResponse);
                        onComplete();
                        ToastUtils.show(baseResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onStopLoading();
                    }
                });
    }

    /**
     * Asks the server to send the patient a card-binding message; the only feedback is the
     * server's message in a toast, and no view callback is made.
     */
    @Override
    public void sendBindCardMsg(int patId) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        // Both values are sent as strings, the patient id converted with patId + "".
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("patId", patId + "");
        mCommonApiService.SendBindCardMsg(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    // Success and failure look the same to the user: both hide loading and toast
                    // the server message.
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }
                });
    }

    /**
     * Asks the server to verify the patient's status, using the same map shape as sendBindCardMsg.
     */
    @Override
    public void verifyStatus(int patId) {
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("patId", patId + "");
        mCommonApiService.verifyStatus(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading("加载中");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onStopLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse basicResponse) {
                        super.onBadServer(basicResponse);
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        onComplete();
                        ToastUtils.show(basicResponse.getMsg());
                        // After a successful check the full record is fetched again through
                        // loadData with the same patId, so the screen shows the updated state;
                        // this starts a second request with its own loading cycle.
                        loadData(patId);
                    }
                });
    }
}
