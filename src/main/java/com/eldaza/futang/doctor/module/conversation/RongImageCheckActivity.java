/*
 * Full-screen viewer for an image from a chat message. The image URL from the "mediaUrl" extra is
 * loaded into a zoomable PhotoView. A failed load reveals a reload label, and a successful load
 * hides it. Tapping the label asks the presenter for the image by the "messageId" extra. The
 * presenter reports back through the IRongImageCheckView callbacks: loading start and stop, and
 * setImgFromMegIdBean, which loads the returned URL in the same way.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.widget.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.conversation.entity.ImgFromMegIdBean;
import com.eldaza.futang.doctor.module.conversation.presenter.ARongImageCheckPresenter;
import com.eldaza.futang.doctor.module.conversation.presenter.RongImageCheckPresenterImpl;
import com.eldaza.futang.doctor.module.conversation.view.IRongImageCheckView;

public class RongImageCheckActivity extends BchBaseActivity implements IRongImageCheckView {

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.tv_Reload)
    TextView tvReload;
    private ARongImageCheckPresenter mARongImageCheckPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_image_check);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter is attached before its onCreate, so it already holds the view when its
        // setup runs.
        mARongImageCheckPresenter = new RongImageCheckPresenterImpl();
        mARongImageCheckPresenter.attach(this);
        mARongImageCheckPresenter.onCreate(null);

        String imagePath = getIntent().getStringExtra("mediaUrl");
        // Final, so the click listener below can capture it for the reload request.
        final String messageId = getIntent().getStringExtra("messageId");
        Glide.with(this)
                .load(imagePath)
                .placeholder(R.mipmap.image_rong_check_error)
                .error(R.mipmap.image_rong_check_error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // The reload label is visible only after a failed load, and it is the only
                        // way to trigger the fetch by message id.
                        tvReload.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Any successful load hides the label again, including one that follows a
                        // reload.
                        tvReload.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives asynchronously in setImgFromMegIdBean.
                mARongImageCheckPresenter.getImgFromMegId(messageId);
            }
        });
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setImgFromMegIdBean(ImgFromMegIdBean imgFromMegIdBean) {
        // A null result is ignored, so the current image and the reload label stay as they are.
        if(imgFromMegIdBean!=null){
            // Same request setup as the first load, but the source is the qiniuUrl field of the
            // presenter's result.
            Glide.with(this)
                    .load(imgFromMegIdBean.qiniuUrl)
                    .placeholder(R.mipmap.image_rong_check_error)
                    .error(R.mipmap.image_rong_check_error)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            tvReload.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            tvReload.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(photoView);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before its onDestroy, so its teardown does not call back into
        // this view.
        mARongImageCheckPresenter.detach();
        mARongImageCheckPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
