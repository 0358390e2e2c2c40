/*
 * Loads one page of live-session entries for the current doctor and passes it to the view. It also
 * tells the view whether more pages remain and when to stop its refresh indicator. `onCreate` must
 * run before `getLiveList`, because `getLiveList` uses the stored activity and API service.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.LiveListBean;
import com.eldaza.futang.doctor.utils.AppStateManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListPresenterImpl extends ALiveListPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Number of items requested per page. It is also the threshold for deciding that the last page
     * has been reached.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getLiveList(int pageNum) {
        Map<String, String> params = new HashMap<>();
        // A verified user is identified by the stored user id, and otherwise by the login info id.
        // If neither is available, the request is sent without `doctorid`.
        if (AppStateManager.isUserVerified()){
            params.put("doctorid", CommonSharePreference.getUserId());
        }else {
            if (AppStateManager.getLoginInfo()!=null){
                params.put("doctorid",AppStateManager.getLoginInfo().id);
            }
        }
        // The page number is sent as the caller gives it, so the caller tracks which page comes
        // next.
        params.put("page", String.valueOf(pageNum));
        params.put("pagesize",String.valueOf(pageSize));
        mCommonApiService.queryList(params)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<LiveListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<LiveListBean>> response) {
                        if (mView != null && response.getData() != null) {
                            // Stops the refresh indicator before handing over the data. A null
                            // data list skips this whole block.
                            onComplete();
                            mView.setData(response.getData());
                            // A short page means the list is exhausted. For example, 7 items with
                            // a page size of 10 sets no-more-data to true, while exactly 10 items
                            // leaves paging open, even if the next page turns out empty.
                            if (response.getData().size()<pageSize){
                                mView.setNoMoreData(true);
                            }else {
                                mView.setNoMoreData(false);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<LiveListBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        // Stops the refresh indicator on a server error too, so the view does not
                        // keep spinning.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView!=null){
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }
}
