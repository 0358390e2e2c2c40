/*
 * Loads a doctor's prescription history for a date range, and the details of one prescription, and
 * passes each result to the view. onCreate must run before either load, because it sets the
 * activity, the API service and the list that the callbacks use. Both requests go through the
 * activity's setThread and bindToLifecycle transformers. The history list is cleared and refilled
 * on every successful load rather than appended to.
 */
package com.eldaza.futang.doctor.module.facingeachother.persenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionHistoryPresenterImpl extends APrescriptionHistoryPresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * One list instance that is emptied and refilled on each successful history load, so setData
     * always receives this same object.
     */
    private List<PrescriptionHistoryBean> mItemBeanList;
    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast throws; its setThread and
        // bindToLifecycle transformers wrap every request below.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList = new ArrayList<>();
    }

    @Override
    public void loadHistoryData( boolean isLoadMore,String beginDate ,String endDate) {
        // Sends the stored user id, the literal 16 and the two date strings, and the whole
        // response replaces the list.
        mCommonApiService.getFacedHisLists( CommonSharePreference.getUserId(), String.valueOf(16), beginDate, endDate)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PrescriptionHistoryBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete is reached both from onSuccess and from onBadServer, so the
                        // view's loading state ends and its load time updates on either outcome.
                        mView.loadFinish();
                        mView.updateLoadTime();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PrescriptionHistoryBean>> response) {
                        super.onBadServer(response);
                        // Calls onComplete by hand so a server error also ends the view's loading
                        // state.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PrescriptionHistoryBean>> response) {
                        // Loading is finished before the new data is applied.
                        onComplete();
                        mItemBeanList.clear();
                        mItemBeanList.addAll(response.getData());
                        // Load-more is switched off after every successful history load.
                        mView.setLoadMore(false);
                        // A non-empty result is shown and the placeholder hidden; an empty result
                        // shows the no-records image with its text instead.
                        if (mItemBeanList.size() > 0) {
                            if (mView != null) {
                                mView.setData(mItemBeanList);
                            }
                            mView.hidePlaceholder();
                        } else {
                            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.image_no_pres_result);
                            mView.showPlaceholder(drawable, "暂无开方记录");
                        }
                    }
                });

    }

    @Override
    public void loadRecipeData(int recipeId) {
        // The recipe request is a form map with the keys doctorid, recipeId and serviceType, where
        // serviceType is the same literal 16 used in the history call.
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("recipeId", String.valueOf(recipeId));
        map.put("serviceType", String.valueOf(16));
        mCommonApiService.loadRecipe(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PrescriptionHistoryInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // Left empty, so the calls to onComplete from onSuccess and onBadServer change
                    // nothing on screen for this request.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onBadServer(BasicResponse<PrescriptionHistoryInfoBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        // After the base error handling runs, the server's message is shown as a
                        // toast.
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<PrescriptionHistoryInfoBean> response) {
                        onComplete();
                        // The detail bean goes to the view as received.
                        mView.setHistoryInfoBeanData(response.getData());
                    }
                });

    }


}
