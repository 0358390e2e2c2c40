/*
 * Loads follow-up plan templates and the department and disease filters for them, fetches one
 * template's detail, and saves an edited plan. Each request goes through CommonApiService and
 * carries the logged-in doctor's id from CommonSharePreference. onCreate must run first, because
 * it takes the activity from mView and creates the service and the Gson instance that the other
 * methods use. Each request is composed with the activity's setThread and bindToLifecycle
 * transformers and answered by an anonymous DefaultRxObserver, whose callbacks stop the view's
 * loading or refresh indicator and hand the response data to the view. The template list is paged
 * by the fixed pageSize, which also decides whether the view is told that more data remains.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.DiseasesBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDeptBean;
import com.eldaza.futang.doctor.module.followup.bean.InqDiseaseHotBean;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.bean.SavePlanResultBean;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanTemplateView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpPlanTemplatePresenterImpl extends AFollowUpPlanTemplatePresenter {
    /**
     * Activity behind mView, cast to BchBaseActivity in onCreate so that its setThread and
     * bindToLifecycle transformers can be composed onto every request.
     */
    private BchBaseActivity mActivity;
    /**
     * Null until onCreate runs; getDisease, getUniDepts and getDiseaseWithDept return without
     * sending anything while it is still null.
     */
    private CommonApiService mCommonApiService;
    /**
     * Sent as pagesize with each template list request, and compared with the returned count to
     * decide whether another page exists.
     */
    private int pageSize = 10;
    /**
     * Created in onCreate and used only by saveFollowPlan to turn the plan bean into the JSON
     * content parameter.
     */
    private Gson gson;

    /**
     * Sets up the state that every request method needs, so it has to be called before any of
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        gson = new Gson();
        // The cast throws ClassCastException if the view's activity is not a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Requests one page of templates filtered by department and disease. The page number is sent
     * unchanged, so the caller decides how pages are numbered. The refresh indicator is stopped
     * through onComplete, both on a success with data and on a bad-server response.
     */
    @Override
    public void getFollowUpPlanList(int uniDeptId, int diseaseId, int page) {
        // Every parameter travels as a string, so the int ids and page go through String.valueOf;
        // for example, diseaseId 0 is sent as "0".
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("uniDeptId", String.valueOf(uniDeptId));
        map.put("diseaseId", String.valueOf(diseaseId));
        mCommonApiService.queryVisitTempPlans(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> listBasicResponse) {
                        // If there is no view or the data is null, nothing is handed over and the
                        // refresh is not stopped from this callback.
                        if (mView != null && listBasicResponse.getData() != null) {
                            // onComplete is called directly so the refresh ends before the list
                            // reaches the view.
                            onComplete();
                            mView.setDataList(listBasicResponse.getData());
                            // A short page is treated as the last one. With pageSize 10, a page of
                            // 7 items sets no-more-data to true. A page of exactly 10 sets it to
                            // false, so one more page may be requested even though it can come
                            // back empty.
                            if (listBasicResponse.getData().size() < pageSize) {
                                mView.setNoMoreData(true);
                            } else {
                                mView.setNoMoreData(false);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> response) {
                        super.onBadServer(response);
                        // Toasts the server's own message and then ends the refresh through
                        // onComplete.
                        ToastUtils.show(response.getMsg());
                        onComplete();
                    }

                    // Common end step, also reached directly from onSuccess and onBadServer; it
                    // only touches the view when one is attached.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });

    }

    /**
     * Fetches the hot-disease list with the fixed argument 6 and passes it to setDiseaseHotData.
     * Loading is shown on subscribe and stopped through onComplete.
     */
    @Override
    public void getDisease() {
        // Returns before any request is made if onCreate has not yet created the service.
        if(mCommonApiService==null)return;
        mCommonApiService.queryDiseaseWithBigTag(6)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<InqDiseaseHotBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<InqDiseaseHotBean>> diseaseBasicResponse) {
                        // Loading is stopped first, and the data is then passed to the view even
                        // when it is null.
                        onComplete();
                        if (mView != null) {
                            mView.setDiseaseHotData(diseaseBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<InqDiseaseHotBean>> response) {
                        super.onBadServer(response);
                        // Loading ends before the toast, and the toast is only shown while a view
                        // is attached.
                        onComplete();
                        if (mView != null) {
                            ToastUtils.show(response.getMsg());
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
     * Fetches the department list for setDepts, with the same loading, toast and view checks as
     * getDisease.
     */
    @Override
    public void getUniDepts() {
        if(mCommonApiService==null)return;
        mCommonApiService.queryUniDepts()
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<InqDeptBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<InqDeptBean>> depts) {
                        onComplete();
                        if (mView != null) {
                            mView.setDepts(depts.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<InqDeptBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        if (mView != null) {
                            ToastUtils.show(response.getMsg());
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
     * Fetches the diseases belonging to deptId for setDiseaseData, with the same loading and error
     * handling as getUniDepts.
     */
    @Override
    public void getDiseaseWithDept(final int deptId) {
        if(mCommonApiService==null)return;
        mCommonApiService.queryDiseaseWithDept(deptId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<DiseasesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<DiseasesBean>> diseaseBasicResponse) {
                        onComplete();
                        if (mView != null) {
                            mView.setDiseaseData(diseaseBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<DiseasesBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                        if (mView != null) {
                            ToastUtils.show(response.getMsg());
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
     * Fetches a template's full detail by tempId for onPlanInfoReceived. onSuccess hands the data
     * over, null included, without stopping loading itself; onStopLoading comes from onComplete,
     * or from onBadServer after the toast.
     */
    @Override
    public void getFollowUpPlanDetail(int planId) {

        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns the int into its decimal string, just as String.valueOf does
        // elsewhere.
        map.put("tempId", "" + planId);
        map.put("doctorid", CommonSharePreference.getUserId());
        mCommonApiService.queryDoctorTempVisitPlanInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DefaultFollowUpTaskInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DefaultFollowUpTaskInfoBean> mCreateFollowUpTaskListBeanBasicResponse) {
                        mView.onPlanInfoReceived(mCreateFollowUpTaskListBeanBasicResponse.getData());
                    }


                    @Override
                    public void onBadServer(BasicResponse<DefaultFollowUpTaskInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        mView.onStopLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });

    }

    /**
     * Sends the whole edited plan as one JSON string under content, together with the doctor id,
     * and passes a non-null result to savePlanResultSuccess.
     */
    @Override
    public void saveFollowPlan(DefaultFollowUpTaskInfoBean mCreateFollowUpTaskListBean) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // Gson serializes the bean's fields by reflection; gson stays null until onCreate has run.
        map.put("content", gson.toJson(mCreateFollowUpTaskListBean));
        mCommonApiService.savePlan(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SavePlanResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SavePlanResultBean> savePlanResultBean) {
                        // When the result data is null, neither the view nor onComplete is called
                        // from here, so loading is not stopped by this callback.
                        if (mView != null && savePlanResultBean.getData() != null) {
                            onComplete();
                            mView.savePlanResultSuccess(savePlanResultBean.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SavePlanResultBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        // The toast comes first and loading is then stopped through the shared
                        // onComplete.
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
