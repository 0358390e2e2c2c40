/*
 * Fetches the current user's common phrases through CommonApiService, keeps them in
 * mCommonLanguageList and pushes that list to the view, switching to a placeholder when it is
 * empty. onCreate must run before anything else: it takes the activity from the view and creates
 * the service, and both request methods do nothing while the service is null.
 * controlCommonLanguage posts a change map, toasts the given message on success and then calls
 * loadData, so the view always shows the server's list after an edit. Both requests use the
 * activity's thread and lifecycle transformers, and every view call is guarded against a detached
 * (null) view.
 */
package com.eldaza.futang.doctor.module.commonwords.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.commonwords.view.ICommonLanguageView;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常用语Presenter实现
 */
public class CommonLanguagePresenterImpl extends ACommonLanguagePresenter {

    /**
     * Comes from the view in onCreate and supplies the thread and lifecycle transformers plus
     * resources for both requests.
     */
    private BchBaseActivity mActivity; // 上下文
    /**
     * While false, each successful load replaces the list instead of appending to it.
     */
    private boolean isLoadMore = false; // 是否要进行分页加载
    private CommonApiService mCommonApiService;
    /**
     * One list instance is reused across loads and is the same object handed to setData every
     * time.
     */
    private List<CommonLanguageBean> mCommonLanguageList = new ArrayList<>(); // 常用语列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity must be a BchBaseActivity, or this cast throws.
        mActivity = (BchBaseActivity) mView.getActivity();
        // Created once here; the request methods silently skip their work while it is still null.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        if (mCommonApiService != null) {
            mCommonApiService.commonLanguageList(CommonSharePreference.getUserId())
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<CommonLanguageBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<CommonLanguageBean>> response) {
                            if (mView != null) {
                                List<CommonLanguageBean> data = response.getData();
                                // Load-more is switched off after every successful fetch.
                                mView.setLoadMore(false); // 关闭加载更多
                                if (!isLoadMore) { // 判断是否要进行分页，false代表不需要
                                    // Clearing first means a reload after an add or delete shows
                                    // exactly the server's current list.
                                    mCommonLanguageList.clear(); // 清空数据
                                }
                                mCommonLanguageList.addAll(data);
                                // An empty result is handed over too, so the last deleted phrase
                                // leaves no row behind, and the placeholder is shown.
                                if (mCommonLanguageList.size() > 0) { // 有数据则显示数据
                                    mView.setData(mCommonLanguageList);
                                    mView.hidePlaceholder(); // 隐藏占位
                                } else { // 无数据则展示占位视图
                                    mView.setData(mCommonLanguageList);
                                    mView.showPlaceholder(mActivity.getResources().getDrawable(R.mipmap.default_ic_no_order),
                                            "暂未添加常用语");
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                // Ends the refresh or load-more indicator once the stream
                                // completes.
                                mView.loadFinish(); // 刷新和加载更多操作完成
                            }
                        }
                    });
        }
    }

    @Override
    public void controlCommonLanguage(final Map<String, String> controlMap, final int msgResId) {
        if (mCommonApiService != null) {
            mCommonApiService.doCommonLanguage(controlMap)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<CommonLanguageBean>>() {

                        @Override
                        public void onSuccess(BasicResponse<CommonLanguageBean> response) {
                            // msgResId is a resource id, so the toast shows that string rather
                            // than server text.
                            ToastUtils.show(msgResId);
                            // The reload replaces the list and its own onComplete calls loadFinish
                            // again.
                            loadData(); // 刷新常用语数据
                        }

                        @Override
                        public void onBadServer(BasicResponse<CommonLanguageBean> t) {
                            super.onBadServer(t);
                            ToastUtils.show(t.getMsg());
                            // Calls onComplete by hand so the view's loading state also ends when
                            // the server rejects the change.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (mView != null) {
                                mView.loadFinish();
                            }
                        }
                    });
        }
    }

}
