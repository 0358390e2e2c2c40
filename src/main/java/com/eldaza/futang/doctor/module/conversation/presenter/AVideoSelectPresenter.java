/*
 * Declares the video selection actions that VideoSelectPresenterImpl implements for
 * IVideoSelectView: loading courses and tags, tracking picks, filtering by tag or text, and
 * sending.
 */
package com.eldaza.futang.doctor.module.conversation.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.conversation.view.IVideoSelectView;

public abstract class AVideoSelectPresenter extends ABasePresenter<IVideoSelectView> {
    public abstract void loadData(boolean isLoadMore);

    public abstract void loadTag();

    public abstract void onVideoClicked(int position, String id, boolean isSelect);

    public abstract void onVideoTagClicked(int id,String tagName);

    public abstract void onSearchTextChanged(String label);

    public abstract void onSendVideo();
}
