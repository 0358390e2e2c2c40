/*
 * Loads a doctor's work plans and the orders booked for a chosen date and service, and passes both
 * to the view. A plan request runs through `loadPlan` or `loadPlanSelect`, and on success it
 * always goes on to `getWorkPlans` for the orders. The `isLoadingPlan` flag is shared by both plan
 * methods, so only one plan request runs at a time. `onCreate` must run first, because every
 * request uses the activity and API service it stores.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanOrderBean;

import java.util.List;

public class InqueryPlanPresenterImpl extends AInqueryPlanPresenter
{

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false, isLoadingPlan = false;

    private int mUserType;

    public InqueryPlanPresenterImpl()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadPlan(final String date, final int serviceId)
    {
        // Drops a call while an earlier plan request is still running, so repeated taps send no
        // duplicate requests. The flag is set before the user-id check, so each early exit below
        // has to clear it again.
        if (isLoadingPlan) return;
        isLoadingPlan = true;
        String userId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(userId))
        {
            // Without this reset, a missing user id would leave the flag set and block every later
            // plan load.
            isLoadingPlan = false;
            return;
        }
        // The stored user id is a string and is parsed to an int for the request. Threading and
        // lifecycle binding come from the activity, so the stream stops when that activity is
        // destroyed.
        mCommonApiService.workPlan(Integer.valueOf(userId), 1)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<WorkPlanBean>>>()
                {

                    @Override
                    public void onComplete()
                    {

                        // Clears the guard when the stream finishes, which allows the next
                        // `loadPlan` or `loadPlanSelect` call.
                        isLoadingPlan = false;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<WorkPlanBean>> response)
                    {
                        if (mView != null)
                        {
                            // Shows the plan list first, then fetches the orders for the requested
                            // date and service. A plan load therefore ends with two view updates.
                            mView.setPlan(response.getData());
                            getWorkPlans(date, serviceId);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<WorkPlanBean>> response)
                    {
                        super.onBadServer(response);
                        mView.showError(response.getMsg());
                        // Calls the completion handler directly so that a server-side error still
                        // clears the loading guard.
                        onComplete();
                    }
                });
    }

    /**
     * Makes the same plan request as `loadPlan` and shares its guard flag, but leaves the shown
     * plan list unchanged. It only uses the success as the trigger to reload orders for the newly
     * selected date or service.
     */
    @Override
    public void loadPlanSelect(final String date, final int serviceId)
    {
        if (isLoadingPlan) return;
        isLoadingPlan = true;
        String userId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(userId))
        {
            isLoadingPlan = false;
            return;
        }
        mCommonApiService.workPlan(Integer.valueOf(userId), 1)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<WorkPlanBean>>>()
                {

                    @Override
                    public void onComplete()
                    {

                        isLoadingPlan = false;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<WorkPlanBean>> response)
                    {
                        if (mView != null)
                        {
                            getWorkPlans(date, serviceId);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<WorkPlanBean>> response)
                    {
                        super.onBadServer(response);
                        mView.showError(response.getMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Fetches the orders for one date and service. It has no loading guard, so overlapping calls
     * each send a request. It returns without a request when no user id is stored.
     */
    @Override
    public void getWorkPlans(String date, int serviceId)
    {
        Log.e("TAG", "++++++++++++++++++date+++++++" + date);

        String userId = CommonSharePreference.getUserId();
        if (TextUtils.isEmpty(userId))
        {
            return;
        }
        mCommonApiService.workPlanOrder(Integer.valueOf(userId), date, serviceId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<WorkPlanOrderBean>>>()
                {

                    @Override
                    public void onSuccess(BasicResponse<List<WorkPlanOrderBean>> response)
                    {
                        mView.onGetPlans(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<WorkPlanOrderBean>> response)
                    {
                        super.onBadServer(response);
                        mView.showError(response.getMsg());
                    }


                    // Empty because this request keeps no loading state to clear.
                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
