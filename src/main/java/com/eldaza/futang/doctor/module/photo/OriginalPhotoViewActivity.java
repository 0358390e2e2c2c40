/*
 * Shows a swipeable, zoomable gallery of image entries passed in the launching intent, starting at
 * a given index, with an "n/total" counter in the title bar. initViews reads the extras "imgList",
 * "type" and "position", then setData fills an OriginalSamplePagerAdapter, which decides per page
 * whether to show a preview or the original image. The counter is kept in step by a page change
 * listener that also updates mPosition. When no list arrives, the screen closes itself instead of
 * building pages.
 */
package com.eldaza.futang.doctor.module.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.widget.photoview.PhotoViewPager;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;

import java.util.ArrayList;

public class OriginalPhotoViewActivity extends BchBaseActivity {
    @BindView(R.id.survey_title_view)
    CommonTitleView commonTitleView;
    @BindView(R.id.bch_view_pager)
    PhotoViewPager mBchViewPager;
    private int mPosition;
    private ArrayList<ImagesBean> imgList;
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
        // The list must have been put in as a serializable ArrayList of ImagesBean; any other type
        // fails here with a ClassCastException.
        imgList = (ArrayList<ImagesBean>) intent.getSerializableExtra("imgList");
        type = intent.getIntExtra("type", 1);
        // Type 2 only shows the delete label in the title bar; any other value, including the
        // default 1, hides it.
        if (type == 2) {
            commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            commonTitleView.mRightTextTv.setText("删除");


        } else {
            commonTitleView.mRightTextTv.setVisibility(View.GONE);
        }
        mPosition = intent.getIntExtra("position", 0);

        // With no list, the screen closes after 200 ms and returns early, so setData never runs
        // and the pager stays empty.
        if (imgList == null) {
            mActivityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
            return;
        }
        setData();

    }


    private void setData() {


        OriginalSamplePagerAdapter mAdapter = new OriginalSamplePagerAdapter(this);
        mBchViewPager.setAdapter(mAdapter);
        mAdapter.addAll(imgList);
        // The listener is attached after this jump, so the first page's counter is set explicitly
        // at the end of setData rather than through onPageSelected.
        mBchViewPager.setCurrentItem(mPosition);
        mBchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectPos) {
                mPosition = selectPos;
                // Positions are zero-based, so selecting index 0 of 3 images shows "1/3".
                commonTitleView.mMiddleTextTv.setText(mPosition + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        commonTitleView.mMiddleTextTv.setText(mPosition + 1 + "/" + imgList.size());

    }
}
