/*
 * Loads the signed-in doctor's comment list one page at a time from the common API and pushes it
 * to the praise view, keeping the rows from every page in one list. A refresh asks for page 1 and
 * replaces that list, while a load-more asks for the page after the last successful one and
 * appends to it. The isLoading flag blocks overlapping requests and is cleared in onComplete.
 * onCreate has to run before loadPraiseData, because it creates the list and looks up the activity
 * and the API service.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.view.IPraiseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PraisePresenterImpl extends APraisePresenter {

    private static final String TAG = "StudioPresenterImpl";

    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;
    /**
     * Rows from every loaded page, in arrival order; only a refresh clears it, so load-more
     * results are appended after the earlier pages.
     */
    private List<MyPraiseBean.CommentBean> mItemBeanList;
    private int pageSize = 10;
    /**
     * Page number of the last successful response. It changes only in onSuccess, so a load-more
     * that never succeeds asks for the same next page again.
     */
    private int pageNumber = 1;
    /**
     * Set before a request starts and cleared only in onComplete, so a second call made while a
     * page is in flight is dropped.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadPraiseData(final boolean isLoadMore) {
        // Without a stored user ID no request is sent, and the Integer.parseInt below never sees
        // an empty string.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            return;
        }

        if (isLoading) {
            return;
        }
        isLoading = true;

        // Example: after pages 1 and 2 have loaded, pageNumber is 2, so a load-more asks for page
        // 3 and a refresh asks for page 1.
        final int nPage;
        if (!isLoadMore) {
            nPage = 1;
        } else {
            nPage = pageNumber + 1;
        }

        int doctorId = Integer.parseInt(CommonSharePreference.getUserId());
        int nRow = pageSize;

        //分页加载评价数据
        mCommonApiService.getCommentList(doctorId, 0, nPage, nRow, 2)
                .compose(mActivity.<BasicResponse<MyPraiseBean>>setThread())
                .compose(mActivity.<BasicResponse<MyPraiseBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<MyPraiseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<MyPraiseBean> data) {
                        // The requested page is committed only here, after a successful response.
                        pageNumber = nPage;

                        if (mView != null) {

                            MyPraiseBean myPraiseBean = data.getData();
                            List<MyPraiseBean.CommentBean> commentBeanList = myPraiseBean.getComment();
                            mView.setMyPraiseData(myPraiseBean);

                            //如果是加载了实际数据，则展示出来
                            if (commentBeanList != null) {
                                // A full page may mean more rows exist. With pageSize 10, a page
                                // of 10 rows turns load-more on and a page of 7 turns it off.
                                if (commentBeanList.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                }else {
                                    mView.setLoadMore(false);
                                }

                                // A refresh drops the old rows, so the list holds only page 1; a
                                // load-more keeps them and appends.
                                if (!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(commentBeanList);
                                // The empty-state placeholder appears only when no rows are held
                                // at all, not when a single load-more page comes back empty.
                                if (mItemBeanList.size() > 0) {
                                    mView.setCommentData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawableNo = mActivity.getResources().getDrawable(R.mipmap.default_ic_onther);
                                    mView.showPlaceholder(drawableNo, "");
                                }
                            }


                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the pull-to-refresh animation, updates the last-updated label and
                        // then releases the loading guard.
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }

                });
    }

}
