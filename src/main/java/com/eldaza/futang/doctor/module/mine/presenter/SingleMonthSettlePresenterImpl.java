/*
 * Loads the entries of one monthly settlement bill. `checkAndInitIntent` reads the bill id from
 * the launching intent, `onCreate` sets up the activity and API service, and `loadData` requests
 * the entries for the stored user and that bill. Results are collected in a list held by the
 * presenter and shown, or a placeholder is shown when the list is empty.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.content.Intent;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.SingleMonthSettleBean;
import com.eldaza.futang.doctor.module.mine.view.ISingleMonthSettleView;

import java.util.ArrayList;
import java.util.List;

public class SingleMonthSettlePresenterImpl extends ASingleMonthSettlePresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Read from the "billId" intent extra; it is 0 when the extra is absent.
     */
    private int billId;
    /**
     * While false, each successful load replaces the held list instead of appending to it.
     */
    private boolean isLoadMore = false;
    /**
     * The same list instance is passed to the view on every load.
     */
    private List<SingleMonthSettleBean> mAdeptList = new ArrayList<>();
    @Override
    public boolean checkAndInitIntent(Intent intent) {
        billId = intent.getIntExtra("billId",0);
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance()
                .getService(CommonApiService.class);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Skips the request when `onCreate` has not yet created the service.
        if (null != mCommonApiService) {
            mCommonApiService.singleMonthSettle(CommonSharePreference.getUserId(), String.valueOf(billId))
                    .compose(mActivity.<BasicResponse<List<SingleMonthSettleBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<SingleMonthSettleBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<SingleMonthSettleBean>>>() {
                        // `loadFinish` is signalled only from here, and only while the view is
                        // attached.
                        @Override
                        public void onComplete() {
                            if (null != mView) {
                                ((ISingleMonthSettleView) mView).loadFinish();
                            }
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<SingleMonthSettleBean>> response) {
                            if (null != mView) {
                                List<SingleMonthSettleBean> adeptList = response.getData();
                                ((ISingleMonthSettleView) mView).setLoadMore(false);
                                // For example, a first load of 5 entries leaves 5 items; a later
                                // load of 3 with `isLoadMore` false clears the list first and
                                // leaves 3.
                                if (!isLoadMore) {
                                    mAdeptList.clear();
                                }
                                mAdeptList.addAll(adeptList);
                                // An empty accumulated list shows the placeholder with a null
                                // first argument instead of calling `setData`.
                                if (mAdeptList.size()>0){
                                    ((ISingleMonthSettleView) mView).setData(mAdeptList);
                                    ((ISingleMonthSettleView) mView).hidePlaceholder();
                                }else {
                                    ((ISingleMonthSettleView) mView).showPlaceholder(null,"没有数据");
                                }
                            }
                        }
                    });
        }
    }
}
