/*
 * Shows a swipeable pager of ID-card images passed in through the launching Intent, with an
 * optional delete action in the title bar. initViews reads the "imgList", "type" and "position"
 * extras; type 2 shows a delete button that opens a confirmation dialog, and confirming it calls
 * deleteImage with the id of the page on screen. mPosition is shared by the pager listener, the
 * dialog and the delete callback, so it must always match the visible page. After the server
 * confirms a delete, the image is removed locally and the pager is rebuilt by setData, or the
 * screen closes when no images remain.
 */
package com.eldaza.futang.doctor.module.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.widget.photoview.PhotoViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;

import java.util.ArrayList;

public class ServiceWothholdPhotoViewActivity extends BchBaseActivity {

    @BindView(R.id.survey_title_view)
    CommonTitleView commonTitleView;

    @BindView(R.id.bch_view_pager)
    PhotoViewPager mBchViewPager;

    /**
     * Index of the page on screen. It starts from the "position" extra (default 0) and is updated
     * on every page selection and after each delete.
     */
    private int mPosition;

    /**
     * Assigned only once imgList is known to be non-null; deleteImage does nothing while this is
     * still null.
     */
    private CommonApiService mCommonApiService;

    /**
     * List read from the Intent. It is null when the extra is absent, and is edited in place when
     * a delete succeeds.
     */
    private ArrayList<QueryIdCardImageBean> imgList;

    // 1: view only, 2: view with delete action
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // The cast assumes the extra holds an ArrayList of QueryIdCardImageBean; a missing extra
        // yields null, which is handled below.
        imgList = (ArrayList<QueryIdCardImageBean>) intent.getSerializableExtra("imgList");
        type = intent.getIntExtra("type", 1);
        // Any type other than 2 hides the right-hand title text, leaving the screen view-only.
        if (type == 2) {
            commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            commonTitleView.mRightTextTv.setText("删除");
            commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        } else
            commonTitleView.mRightTextTv.setVisibility(View.GONE);

        mPosition = intent.getIntExtra("position", 0);
        // With no list, the activity finishes 200 ms later through the activity handler and
        // returns before the API service is created or the pager is filled.
        if (imgList == null) {
            mActivityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
            return;
        }
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        setData();

    }

    public void showDialog() {
        BchMaterialDialog.getInstance().create(this)
                .title("要删除这张图片吗？")
                .positiveText("删除")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.health_delete))
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        // Reads mPosition at the moment of confirmation, so it deletes the image
                        // on the page shown when the button is pressed.
                        deleteImage(imgList.get(mPosition).getId());
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds a new adapter on every call, so a call after a delete rebuilds the pager from the
     * current imgList. The order matters: attach the adapter, fill it, jump to mPosition, then set
     * the counter.
     */
    private void setData() {
        ServiceWithholdSamplePagerAdapter photoViewAdapter;
        photoViewAdapter = new ServiceWithholdSamplePagerAdapter(this);
        mBchViewPager.setAdapter(photoViewAdapter);
        photoViewAdapter.addAll(imgList);
        mBchViewPager.setCurrentItem(mPosition);
        mBchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // The counter is 1-based: page index 2 of a 5-image list shows "3/5".
                commonTitleView.mMiddleTextTv.setText((mPosition + 1) + "/" + (imgList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the counter for the starting page directly, so it shows even if no selection event
        // arrives.
        commonTitleView.mMiddleTextTv.setText((mPosition + 1) + "/" + (imgList.size()));
    }

    /**
     * The list changes only in onSuccess, so a failed request leaves the pager as it was. Only the
     * first entry whose id matches is removed.
     */
    private void deleteImage(final int id) {
        if (mCommonApiService != null) {
            mCommonApiService.delIdcard(id)
                    .compose(setThread())
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSuccess(BasicResponse response) {
                            for (int i = 0; i < imgList.size(); i++) {
                                if (imgList.get(i).getId() == id) {
                                    imgList.remove(i);
                                    break;
                                }
                            }
                            if (imgList.size() == 0) {
                                finish();
                            } else {
                                // Steps back one page so the index stays in range. Deleting index
                                // 2 of 3 leaves mPosition 1 with 2 images; deleting index 0 keeps
                                // 0, which now points at the next image.
                                if (mPosition > 0)
                                    mPosition -= 1;
                                setData();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
