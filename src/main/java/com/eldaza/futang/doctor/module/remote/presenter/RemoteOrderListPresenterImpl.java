/*
 * Fetches one page of remote orders of a given type for the stored doctor and hands it to
 * IRemoteOrderListView. onCreate must run first to cache the activity and the API service. The end
 * of the list is found by comparing the number of returned rows with a fixed page size. Refresh is
 * stopped through onComplete on success or server error.
 */
package com.eldaza.futang.doctor.module.remote.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteOrderListPresenterImpl extends ARemoterOrderListPresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Sent as "pagesize" and reused as the end-of-list threshold, so the two must stay the same
     * value.
     */
    private int pageSize = 10;

    public RemoteOrderListPresenterImpl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void loadData(final int page, int type) {
        // With no stored user id nothing is requested, so the view's refresh indicator is not
        // stopped by this call.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("doctorid", CommonSharePreference.getUserId());
            paraMap.put("orderType", String.valueOf(type));
            paraMap.put("page", String.valueOf(page));
            paraMap.put("pagesize", String.valueOf(pageSize));
            mCommonApiService.queryRemoteOrders(paraMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<RemoteOrderListBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<RemoteOrderListBean>> response) {
                            // If the data is null or the view is detached, this handler does
                            // nothing at all, including not stopping refresh.
                            if (mView != null && response.getData() != null) {
                                onComplete();
                                mView.setData(response.getData());
                                // A short page means the last page: 7 rows gives 7 < 10, so no
                                // more data. Exactly 10 rows keeps loading enabled even if the
                                // next page turns out empty.
                                if (response.getData().size() < pageSize) {
                                    mView.setNoMoreData(true);
                                } else {
                                    mView.setNoMoreData(false);
                                }
                            }
                        }
                        @Override
                        public void onBadServer(BasicResponse<List<RemoteOrderListBean>> response) {
                            super.onBadServer(response);
                            // Shows the server's message and stops the refresh indicator.
                            ToastUtils.show(response.getMsg());
                            onComplete();
                        }
                        @Override
                        public void onComplete() {
                            // Guards against a detached view before stopping refresh.
                            if (mView != null) {
                                mView.setOnStopRefresh();
                            }
                        }
                    });
        }
    }
}
