/*
 * Lets the user pick course videos and send them against an order. loadData fetches the courses
 * into mItemBeanList, and every change of tag or search text reruns onNewSearch over that list.
 * Both filter strings are kept in fields, so each search combines the latest tag with the latest
 * text. Clicks add or remove ids in mSelectedIdList, and onSendVideo posts those ids with the
 * order id and source read from the intent. onCreate must run before the other methods, because it
 * builds the lists, the activity reference and the API service they use.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.conversation.entity.CoursesBean;
import com.eldaza.futang.doctor.module.conversation.entity.VideoTagBean;
import com.eldaza.futang.doctor.module.conversation.view.IVideoSelectView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectPresenterImpl extends AVideoSelectPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * Holds every course from the last full load; searches filter it but never change it.
     */
    private List<CoursesBean> mItemBeanList;
    /**
     * Holds the ids chosen for sending, each kept once; its size is the selection count shown by
     * the view.
     */
    private List<String> mSelectedIdList;
    /**
     * Both filters start empty, so the first load shows every course.
     */
    private String mTagSearchString = "";
    private String mTextSearchString = "";
    /**
     * Set from the intent; onSendVideo refuses to send while it is empty.
     */
    private String mOrderId;
    /**
     * Set from the "status" extra, default 1, and passed unchanged to giveVodCourse.
     */
    private int msgSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mSelectedIdList = new ArrayList<>();
        // The view's activity must be a BchBaseActivity or this cast throws.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // A null intent fails here without reaching the base class check.
        if(intent == null){
            return false;
        }
        mOrderId = intent.getStringExtra("orderId");
        msgSource =intent.getIntExtra("status", 1);
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void loadTag() {
        mCommonApiService.queryVideoTag()
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<VideoTagBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<VideoTagBean>>>() {
                    @Override
                    public void onSuccess(BasicResponse<List<VideoTagBean>> response) {
                        CommonLog.i("onSuccess",response.getData().toString());
                        if(mView != null){
                            mView.setTag(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        mCommonApiService.queryCourses(CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse<List<CoursesBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<CoursesBean>>>() {
                    @Override
                    public void onSuccess(BasicResponse<List<CoursesBean>> response) {
                        List<CoursesBean> data = response.getData();
                        // queryCourses is sent no page, so all courses arrive in one call and
                        // load-more is switched off after each successful response.
                        mView.setLoadMore(false);
                        if(!isLoadMore){
                            // mItemBeanList is the base that every later search filters, so it is
                            // replaced and never appended to. The new courses come unchosen, as
                            // the send label's 0 says, so the earlier choice goes too.
                            mItemBeanList.clear();
                            mItemBeanList.addAll(data);
                            mSelectedIdList.clear();
                        }
                        // An empty result is handed over too, so no earlier row stays to be
                        // sent, and the "no video" placeholder is shown.
                        onNewSearch(mTagSearchString, mTextSearchString);
                        // The placeholder follows the full list, not the filtered one, so a search
                        // that matches nothing still hides it.
                        if(mItemBeanList.size()>0){
                            mView.hidePlaceholder();
                        }else {
                            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_video);
                            mView.showPlaceholder(drawable, "暂无视频");
                        }
                        mView.loadFinish();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<CoursesBean>> response) {
                        super.onBadServer(response);
                        // A server error shows the empty placeholder but leaves the earlier list
                        // and selection as they were.
                        Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_video);
                        mView.showPlaceholder(drawable, "暂无视频");
                        mView.loadFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onVideoClicked(int position, String id, boolean isSelect) {
        CommonLog.i("onVideoClicked",mSelectedIdList.toString());
        // Selecting an id already held, or deselecting one not held, changes nothing; for example,
        // selecting "7" twice leaves ["7"] and a count of 1.
        if(isSelect){
            if(!mSelectedIdList.contains(id)){
                mSelectedIdList.add(id);
            }
        }else {
            if(mSelectedIdList.contains(id)){
                // With a String argument, remove works by equality, not by index.
                mSelectedIdList.remove(id);
            }
        }
        CommonLog.i("onVideoClicked",mSelectedIdList.toString());
        if(mView!=null)mView.setSelectedVideo(mSelectedIdList.size());
    }

    @Override
    public void onVideoTagClicked(int id, String label) {
        CommonLog.i("onVideoTagClicked","id  "+id+"label  "+label);
        // The tag is stored before the search so that a later text change keeps filtering by it.
        mTagSearchString = label;
        onNewSearch(label,mTextSearchString);
    }

    @Override
    public void onSearchTextChanged(String label) {
        CommonLog.i("onSearchTextChanged","label  "+label);
        // Stored before the search, because onNewSearch reads the name filter from this field.
        mTextSearchString = label;
        onNewSearch(mTagSearchString,label);
    }

    @Override
    public void onSendVideo() {
        // Both guards run before any request; with nothing selected or no order id, the method
        // only shows a message.
        if(mSelectedIdList.isEmpty()){
            ToastUtils.show("请选择视频");
            return;
        }
        if(TextUtils.isEmpty(mOrderId)){
            ToastUtils.show("未获取到订单信息");
            return;
        }
        // The ids go as one JSON array string, so ids "12" and "34" become ["12","34"].
        String courseIds = new Gson().toJson(mSelectedIdList);
        mCommonApiService.giveVodCourse(
                CommonSharePreference.getUserId(),
                courseIds,
                mOrderId,msgSource)
                .compose(mActivity.setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mActivity!=null)mActivity.showLoading(mActivity,"视频发送中...");
                    }
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // Success closes the screen, and onComplete stops the loading dialog.
                        if(mActivity!=null)mActivity.finish();
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        // On failure the screen stays open with the selection kept, so the same
                        // ids can be sent again.
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if(mActivity!=null)mActivity.stopLoading();
                    }
                });
    }

    // Filters the loaded courses by tag label first, then by course name
    private void onNewSearch(String tagString, String textString) {
        List<CoursesBean> newList = new ArrayList<>();
        List<CoursesBean> findTagList = new ArrayList<>();
        // When both filters are empty, the full list is shown.
        if(!TextUtils.isEmpty(tagString)||!TextUtils.isEmpty(textString)){
            if(!TextUtils.isEmpty(tagString)){
                for (CoursesBean coursesBean : mItemBeanList) {
                    List<VideoTagBean> tags = coursesBean.tags;
                    if(tags!= null &&(!tags.isEmpty())){
                        for (VideoTagBean tag : tags) {
                            String label = tag.getLabel();
                            // A substring test on any one label is enough, so tag "tea" matches
                            // label "green tea"; the break stops a course from being added once
                            // for each matching tag.
                            if(!TextUtils.isEmpty(label) && (label.contains(tagString))){
                                findTagList.add(coursesBean);
                                break;
                            }
                        }
                    }
                }
            }else {
                // With no tag filter, only the name filter narrows the list.
                findTagList.addAll(mItemBeanList);
            }
            // The name filter reads the field rather than textString; each caller has stored that
            // same value there first.
            if(TextUtils.isEmpty(mTextSearchString)){
                newList.addAll(findTagList);
            }else {
                for (CoursesBean coursesBean : findTagList) {
                    String name = coursesBean.name;
                    if(!TextUtils.isEmpty(name) && name.contains(mTextSearchString)){
                        newList.add(coursesBean);
                    }
                }
            }
        }else {
            newList.addAll(mItemBeanList);
        }
        if(mView!=null){
            // The view always gets a new list, so mItemBeanList is never handed to it and stays
            // intact.
            mView.setData(newList);
        }
    }
}
