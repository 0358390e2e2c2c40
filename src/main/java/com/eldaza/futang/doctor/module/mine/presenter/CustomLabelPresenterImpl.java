/*
 * Manages the current user's custom labels for ICustomLabelView. loadData fetches and shows the
 * labels, while add, save and delete each post one change and reload the list on success. onCreate
 * must run first to capture the host BchBaseActivity and the Retrofit service; until then every
 * method does nothing. The write calls also require a stored user id, which is sent as an int.
 * They show a loading state from subscription until completion or a server-reported error. Each
 * write shows its own success toast, and a server error shows the server's message instead.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.mine.view.ICustomLabelView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CustomLabelPresenterImpl extends ACustomLabelPresenter {
    /**
     * Stays false in this class, so every successful load replaces the list instead of appending
     * to it.
     */
    private boolean isLoadMore = false;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Holds the labels shown in the view; the same instance is passed to setData each time and is
     * cleared and refilled in place.
     */
    private List<CustomLabelBean> mAdeptList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The attached view's activity must be a BchBaseActivity, or this cast throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 查询标签列表
     */
    @Override
    public void loadData() {
        if (mCommonApiService != null) {
            mCommonApiService.customLabelList(CommonSharePreference.getUserId())
                    .compose(mActivity.<BasicResponse<List<CustomLabelBean>>>setThread())
                    .compose(mActivity.<BasicResponse<List<CustomLabelBean>>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<CustomLabelBean>>>() {
                        @Override
                        public void onSuccess(BasicResponse<List<CustomLabelBean>> basicResponse) {
                            if (mView != null) {
                                List<CustomLabelBean> list = basicResponse.getData();
                                // Paging is switched off on every response, since the request
                                // carries no page parameters.
                                mView.setLoadMore(false);
                                if (!isLoadMore) {
                                    mAdeptList.clear();
                                }
                                if (list != null) {
                                    mAdeptList.addAll(list);
                                }
                                // Uses the merged list: a null or empty response leaves it empty,
                                // and the view then gets the empty-state drawable and text instead
                                // of data.
                                if (mAdeptList.size() > 0) {
                                    mView.setData(mAdeptList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_onther);
                                    mView.showPlaceholder(drawable, "暂未添加自定义标签");
                                }
                            }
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


    @Override
    public void addCustomLabel(int ctrlType, String ctrlContent) {
        if (mCommonApiService != null) {
            // Skips the request when no user id is stored. The stored id must be a decimal integer
            // string, since Integer.parseInt throws NumberFormatException on anything else.
            if ((mCommonApiService != null) && !TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                mCommonApiService.addCustomLabel(Integer.parseInt(CommonSharePreference.getUserId()), ctrlType, ctrlContent)
                        .compose(mActivity.<BasicResponse>setThread())
                        .compose(mActivity.<BasicResponse>bindToLifecycle())
                        .subscribe(new DefaultRxObserver<BasicResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                // Shows the loading state as soon as the request is subscribed,
                                // before any network result arrives.
                                mView.onStartLoading("添加中。。。");
                            }

                            @Override
                            public void onSuccess(BasicResponse basicResponseBasicResponse) {
                                ToastUtils.show(R.string.add_success);
                                // Reloads from the server instead of editing mAdeptList locally,
                                // so the view shows the server's state after the add.
                                loadData();
                            }

                            @Override
                            public void onComplete() {
                                // Ends the loading state that onSubscribe started.
                                mView.onStopLoading();
                            }

                            @Override
                            public void onBadServer(BasicResponse basicResponse) {
                                super.onBadServer(basicResponse);
                                // Calls onComplete directly so a server-reported failure still
                                // clears the loading state, then shows the server's message.
                                onComplete();
                                ToastUtils.show(basicResponse.getMsg());
                            }
                        });
            }
        }
    }

    @Override
    public void saveCustomLabel(int ctrlType, String ctrlContent, int id) {
        if (mCommonApiService != null) {
            if ((mCommonApiService != null) && !TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                // Same flow as addCustomLabel, with id naming the existing label whose content is
                // replaced by ctrlContent.
                mCommonApiService.saveCustomLabel(Integer.parseInt(CommonSharePreference.getUserId()), ctrlType, ctrlContent, id)
                        .compose(mActivity.<BasicResponse>setThread())
                        .compose(mActivity.<BasicResponse>bindToLifecycle())
                        .subscribe(new DefaultRxObserver<BasicResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                // The loading text differs from add and delete, but the start and
                                // stop pairing is the same.
                                mView.onStartLoading("修改中。。。");
                            }

                            @Override
                            public void onSuccess(BasicResponse basicResponseBasicResponse) {
                                ToastUtils.show(R.string.revise_success);
                                // Refreshes the whole list after the edit rather than updating the
                                // single entry in place.
                                loadData();
                            }

                            @Override
                            public void onComplete() {
                                mView.onStopLoading();
                            }

                            @Override
                            public void onBadServer(BasicResponse basicResponse) {
                                super.onBadServer(basicResponse);
                                // Clears the loading state before showing the server's error
                                // message, as in addCustomLabel.
                                onComplete();
                                ToastUtils.show(basicResponse.getMsg());
                            }
                        });
            }
        }
    }

    @Override
    public void deleteCustomLabel(int ctrlType, int id) {
        if (mCommonApiService != null) {
            if ((mCommonApiService != null) && !TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                // Same flow again, sending only the control type and label id, since no content is
                // needed to remove a label.
                mCommonApiService.deleteCustomLabel(Integer.parseInt(CommonSharePreference.getUserId()), ctrlType, id)
                        .compose(mActivity.<BasicResponse>setThread())
                        .compose(mActivity.<BasicResponse>bindToLifecycle())
                        .subscribe(new DefaultRxObserver<BasicResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                mView.onStartLoading("删除中。。。");
                            }

                            @Override
                            public void onSuccess(BasicResponse basicResponse) {
                                ToastUtils.show(R.string.delete_success);
                                // Reloads so the removed label disappears. If it was the last one,
                                // loadData shows the empty-state placeholder.
                                loadData();
                            }

                            @Override
                            public void onComplete() {
                                mView.onStopLoading();
                            }

                            @Override
                            public void onBadServer(BasicResponse basicResponse) {
                                super.onBadServer(basicResponse);
                                // Clears the loading state, then shows the server's reason for the
                                // failed delete.
                                onComplete();
                                ToastUtils.show(basicResponse.getMsg());
                            }
                        });
            }
        }
    }
}
