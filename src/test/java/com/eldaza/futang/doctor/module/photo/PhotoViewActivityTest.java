/*
 * Opens the three image viewer activities with intents built here and checks the page counter in
 * the title, the delete flow and what each viewer does after a delete. Deleting always goes
 * through the title's right text and a confirm dialog; the case-picture viewer hands the remaining
 * urls back on back, and the ID-card viewer posts the deleted image's id to the server. Two tests
 * empty each viewer's pager adapter through addAll and then lay the pager out, checking it holds
 * zero pages.
 */
package com.eldaza.futang.doctor.module.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The three image viewers: case pictures (deletable, the result goes back), chat case images
 * with "view original", and the withholding ID-card images deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void deletingAPictureReturnsTheRestOnBack() {
        // type 2 with position 1 opens on the second of two urls, so the counter reads 2/2.
        Intent intent = new Intent().putExtra("type", 2).putExtra("position", 1)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg")));
        PhotoViewActivity screen = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals("2/2", screen.commonTitleView.mMiddleTextTv.getText().toString());

        screen.commonTitleView.mRightTextTv.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        // Deleting the shown page leaves one url, and the counter drops to 1/1.
        assertEquals("1/1", screen.commonTitleView.mMiddleTextTv.getText().toString());
        screen.commonTitleView.mBackIv.performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Back sets result code 40 and puts the remaining urls under "images"; the deleted second
        // url is gone.
        assertEquals(40, shadow.getResultCode());
        assertEquals(Arrays.asList("https://img.example/a.jpg"), shadow.getResultIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void largeOriginalOffersViewOriginal() {
        ImagesBean large = new ImagesBean();
        large.setLargeImageUrl("https://img.example/l.jpg");
        large.setOriginalImageUrl("https://img.example/o.jpg");
        // A 2 MB original is set; the button then shows, its text starting with the view-original
        // label and an opening bracket before the size.
        large.setOriginalFileSize(2 * 1024 * 1024);
        Intent intent = new Intent().putExtra("imgList", new ArrayList<>(Arrays.asList(large))).putExtra("position", 0);
        OriginalPhotoViewActivity screen = Robolectric.buildActivity(OriginalPhotoViewActivity.class, intent).setup().get();
        // run(100) lets work started after loading finish before the counter and the button are
        // read.
        StandInReplies.run(100);
        assertEquals("1/1", screen.commonTitleView.mMiddleTextTv.getText().toString());
        View see = screen.findViewById(R.id.tvSeeOriginal);
        assertEquals(View.VISIBLE, see.getVisibility());
        assertTrue(((android.widget.TextView) see).getText().toString().startsWith("查看原图("));
    }

    @Test
    public void originalPagerEmptiedByAddAllStillLaysOut() {
        ImagesBean image = new ImagesBean();
        image.setOriginalImageUrl("https://img.example/o.jpg");
        Intent intent = new Intent().putExtra("imgList", new ArrayList<>(Arrays.asList(image)));
        ViewPager pager = Robolectric.buildActivity(OriginalPhotoViewActivity.class, intent).setup().get().findViewById(R.id.bch_view_pager);
        ((OriginalSamplePagerAdapter) pager.getAdapter()).addAll(new ArrayList<ImagesBean>());
        // Laying out after the change makes the pager run its populate pass with zero pages.
        layOut(pager);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void imagePagerEmptiedByAddAllStillLaysOut() {
        Intent intent = new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList("https://img.example/a.jpg")));
        ViewPager pager = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get().findViewById(R.id.bch_view_pager);
        ((SamplePagerAdapter) pager.getAdapter()).addAll(null);
        layOut(pager);
        assertEquals(0, pager.getAdapter().getCount());
    }

    /** Measures and lays out the pager as the next layout pass would. */
    private static void layOut(ViewPager pager) {
        // Exact 480 by 480 specs give the pager a fixed size, so measure and layout can run
        // without a window.
        int spec = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        pager.measure(spec, spec);
        pager.layout(0, 0, 480, 480);
    }

    @Test
    public void idCardImageIsDeletedOnTheServer() {
        QueryIdCardImageBean front = new QueryIdCardImageBean();
        front.setId(81);
        front.setPicurl("https://img.example/front.jpg");
        QueryIdCardImageBean back = new QueryIdCardImageBean();
        back.setId(82);
        back.setPicurl("https://img.example/back.jpg");
        // type 2 with two ID images, opening on the first; deleting it sends that image's id, 81,
        // as the whole form body.
        Intent intent = new Intent().putExtra("type", 2).putExtra("imgList", new ArrayList<>(Arrays.asList(front, back)))
                .putExtra("position", 0);
        ServiceWothholdPhotoViewActivity screen = Robolectric.buildActivity(ServiceWothholdPhotoViewActivity.class, intent).setup().get();
        screen.commonTitleView.mRightTextTv.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        assertEquals("id=81", server.body("/ftapi/pub/p/doctor/delIdcard"));
        // One image is left, so the counter reads 1/1.
        assertEquals("1/1", screen.commonTitleView.mMiddleTextTv.getText().toString());
    }
}
