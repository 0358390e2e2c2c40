/*
 * Previews a list of image path strings in a swipeable pager, with an "n/total" counter and, when
 * type is 2, a delete action. Deleting asks for confirmation, removes the current entry, and
 * either rebuilds the pager around a nearby index or closes the screen when nothing is left. The
 * back arrow and the hardware back key both return the possibly shortened list under "images" with
 * result code 40, so the caller sees the deletions. mPosition is shared by the page listener, the
 * delete handler and setData, and always names the entry being viewed.
 */
package com.eldaza.futang.doctor.module.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.widget.photoview.PhotoViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

import java.util.ArrayList;

/**
 * 图片预览，支持页面删除
 */

public class PhotoViewActivity extends BchBaseActivity {
    @BindView(R.id.survey_title_view)
    CommonTitleView commonTitleView;
    @BindView(R.id.bch_view_pager)
    PhotoViewPager mBchViewPager;
    /**
     * Zero-based index of the page on screen; the delete handler removes this index.
     */
    private int mPosition;
    private ArrayList<String> imgList;
    private int type = 1;//1 正常状态无法删除 2 可以删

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
                //返回
                if (imgList != null) {
                    // The returned list is the same one the delete handler shrinks, so the caller
                    // receives what is left after any deletions.
                    setResult(40, new Intent().putStringArrayListExtra("images", imgList));
                }
                finish();
            }
        });
        Intent intent = getIntent();
        imgList = intent.getStringArrayListExtra("imgList");
        type = intent.getIntExtra("type", 1);
        if (type == 2) {
            commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
            commonTitleView.mRightTextTv.setText("删除");
            // The delete action is wired only in type 2, so other screens cannot remove images.
            commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });

        } else {
            commonTitleView.mRightTextTv.setVisibility(View.GONE);
        }
        mPosition = intent.getIntExtra("position", 0);

        // With no list, the screen closes after 200 ms without building pages, and the back
        // handlers skip setting a result.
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

    public void showDialog() {
        BchMaterialDialog.getInstance().create(this)
                .title("要删除这张图片吗？")
                .positiveText("删除")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.health_delete))
                .negativeColor(getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        dialog.dismiss();
                        // mPosition is an int, so this removes by index rather than by value.
                        imgList.remove(mPosition);
                        // Deleting the last image returns an empty list before closing, so the
                        // caller can clear its copy.
                        if (imgList.size() == 0) {
                            if (imgList != null) {
                                setResult(40, new Intent().putStringArrayListExtra("images", imgList));
                            }
                            finish();
                        } else {
                            // Stepping back keeps the index in range: deleting index 2 of 3 leaves
                            // two images and shows index 1, while deleting index 0 stays at 0 and
                            // shows the next image.
                            if (mPosition > 0) {
                                mPosition--;
                            }
                            // setData rebuilds the adapter from the shortened list and resets the
                            // counter for the new size.
                            setData();
                        }

                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        dialog.dismiss();//取消

                    }
                }).show();
    }


    private void setData() {


        // A new adapter is made on each call, so after a delete the pager drops every old page.
        SamplePagerAdapter mAdapter = new SamplePagerAdapter(this);
        mBchViewPager.setAdapter(mAdapter);
        mAdapter.addAll(imgList);
        mBchViewPager.setCurrentItem(mPosition);
        mBchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectPos) {
                mPosition = selectPos;
                commonTitleView.mMiddleTextTv.setText(mPosition + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached after the jump, so the first counter is set here; index 1 of 4
        // shows "2/4".
        commonTitleView.mMiddleTextTv.setText(mPosition + 1 + "/" + imgList.size());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imgList != null) {
                // The result is set before the default back handling closes the screen, so the
                // caller receives it.
                setResult(40, new Intent().putStringArrayListExtra("images", imgList));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
