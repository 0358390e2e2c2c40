/*
 * Loads the current user's adept list and sends change requests for it, feeding results to
 * IAdeptView. onCreate must run first: it captures the host BchBaseActivity and the Retrofit
 * CommonApiService, and both methods do nothing while the service is still null. loadData fills a
 * presenter-owned list and shows either that list or a placeholder. controlAdept posts a map to
 * the server and, on success, calls loadData again so the view reflects the change. Every request
 * runs through the activity's threading and lifecycle transformers before subscribing.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.view.IAdeptView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdeptPresenterImpl extends AAdeptPresenter{
    /**
     * Stays false in this class, so every successful load clears the list and refills it rather
     * than appending.
     */
    private boolean isLoadMore = false;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Owned by the presenter and handed to the view by reference on each load; it is cleared and
     * refilled in place, never replaced.
     */
    private List<AdeptBean> mAdeptList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The attached view's activity must be a BchBaseActivity, or this cast throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        if(mCommonApiService != null){
            mCommonApiService.adeptList(CommonSharePreference.getUserId())
                    .compose(mActivity.<BasicResponse<List<AdeptBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<AdeptBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<AdeptBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<AdeptBean>> basicResponse) {
                            if(mView != null){
                                List<AdeptBean> list = basicResponse.getData();
                                // Paging is switched off on every response, since the request
                                // carries only the user id and no page parameters.
                                mView.setLoadMore(false);
                                if(!isLoadMore){
                                    mAdeptList.clear();
                                }
                                if(list != null){
                                    mAdeptList.addAll(list);
                                }
                                // Decides on the merged list, not the raw response: a null or
                                // empty response leaves an empty list, which shows the no-order
                                // placeholder with the empty-state text.
                                if(mAdeptList.size() > 0){
                                    mView.setData(mAdeptList);
                                    mView.hidePlaceholder();
                                }else {
                                    mView.showPlaceholder(mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order)  ,"暂未添加擅长疾病");
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

    @Override
    public void controlAdept(Map<String, String> data, final int opreationType) {
        if(mCommonApiService != null){
            mCommonApiService.doAdept(data)
                    .compose(mActivity.<BasicResponse<AdeptBean>>setThread())
                    .compose(mActivity.<BasicResponse<AdeptBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<AdeptBean>>() {
                        @Override
                        public void onSuccess(BasicResponse<AdeptBean> basicResponse) {
                                ToastUtils.show(R.string.delete_success);
                                // Reloads after any successful change so the view shows the
                                // server's state; loadData's own onComplete then calls loadFinish
                                // a second time.
                                loadData();
                        }

                        @Override
                        public void onComplete() {
                            if(mView != null){
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }
}
