/*
 * Loads a paged list of doctors for one hospital department, and one doctor's appointment info,
 * and passes the results to an IRemoteDeptSourceView. onCreate must run first, because it sets the
 * host activity, the API service and the list that collects the pages. The page number, the
 * isLoading guard and that list are kept across calls: a refresh asks for page 1 and replaces the
 * list, and a load-more asks for the next page and appends to it. Each request goes through the
 * activity's setThread and bindToLifecycle transformers before it is subscribed.
 */
package com.eldaza.futang.doctor.module.remote.apply.persenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.remote.apply.bean.DeptSourceBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteDeptSourceView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteDeptSourcePresenterImpl extends ARemoteDeptSourcePresenter {

    /**
     * Page size sent to the server, and also the limit used to decide whether another page may
     * exist.
     */
    private int pageSize = 10;
    /**
     * Counts pages from 1. It is set back to 1 on a refresh and raised by one before each
     * load-more request.
     */
    private int pageNumber = 1;
    /**
     * Stops a second list request from starting while one is running. It is set before the request
     * and cleared only in the list request's onComplete.
     */
    private boolean isLoading = false;

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    /**
     * Holds every page loaded since the last refresh, and the same list object is passed to
     * setData each time.
     */
    private List<DeptSourceBean> mItemBeanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BchBaseActivity, because its setThread and bindToLifecycle
        // wrap every request here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mItemBeanList=new ArrayList<>();
    }

    @Override
    public void getDeptSourceLists(boolean isLoadMore, int hospDeptId) {
        // If onCreate has not run yet, the call does nothing.
        if (mCommonApiService == null) {
            return;
        }
        // Ignores the call while a list request is running, so the page number cannot move on
        // twice for one visible page.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // For example, after page 1 has loaded, a load-more asks for page 2 and a refresh asks for
        // page 1 again.
        if (!isLoadMore) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("hospDeptId", String.valueOf(hospDeptId));
        map.put("page",String.valueOf(pageNumber));
        map.put("pagesize",String.valueOf(pageSize));
        mCommonApiService.queryAssistDoctors(map).compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<DeptSourceBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<DeptSourceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        isLoading =true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<DeptSourceBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        // Null data leaves the list, the load-more flag and the placeholder as
                        // they were.
                        List<DeptSourceBean> list = response.getData();
                        if (list == null) {
                            return;
                        }

                        // A full page may mean more rows exist. With 10 rows load-more is switched
                        // on, and with 7 it is switched off. A last page of exactly 10 still
                        // switches it on, and the next request then returns fewer rows.
                        if (list.size() >= pageSize) {
                            mView.setLoadMore(true);
                        } else {
                            mView.setLoadMore(false);
                        }

                        // The list is cleared only after a refresh succeeds, so the rows shown
                        // earlier stay until new data arrives.
                        if (!isLoadMore) {
                            mItemBeanList.clear();
                        }

                        mItemBeanList.addAll(list);
                        // The list can only end up empty when a refresh returns no rows, or when a
                        // load-more adds none to a list that was already empty. In that case a
                        // placeholder with a "no doctors" tip is shown.
                        if (mItemBeanList.size() > 0) {
                            mView.setData(mItemBeanList);
                            mView.hidePlaceholder();
                        } else {
                            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_onther);
                            mView.showPlaceholder(drawable, "没有可远程会诊的医生");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh or load-more animation, then releases the isLoading
                        // guard so the next page can be requested.
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }


    /**
     * Uses the service and activity set in onCreate. A loading indicator is shown when the request
     * is subscribed, and it is stopped before either the data or the server's error message
     * reaches the view.
     */
    @Override
    public void queryDoctorAptInfo(int assistDoctorId) {
        Map<String,String> map=new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("assistDoctorId", String.valueOf(assistDoctorId));

        mCommonApiService.queryDoctorAptInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<DoctorAptInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<DoctorAptInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<DoctorAptInfoBean> response) {
                        onComplete();
                        mView.setDoctorAptInfoBean(response.getData());
                    }

                    @Override
                    public void onBadServer(BasicResponse<DoctorAptInfoBean> response) {
                        super.onBadServer(response);
                        onComplete();
                        mView.setDoctorAptError(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
