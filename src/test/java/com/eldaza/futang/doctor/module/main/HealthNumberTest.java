package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tab 2, the doctor's content feed: posts with their operations, composing a post, articles. */
@RunWith(RobolectricTestRunner.class)
public class HealthNumberTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        MainActivityTest.freshMain();
    }

    /** The window shown last (a popup menu's content). */
    @SuppressWarnings("unchecked")
    static View latestWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        return shown.get(shown.size() - 1);
    }

    @Test
    public void feedShowsTheHeaderAndPostsAndPinsOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.main_wb_pl).performClick();
        StandInReplies.run(1500);
        assertEquals("128", ((TextView) main.findViewById(R.id.tv_Fans)).getText().toString());
        View post = row(main.findViewById(R.id.health_viewpager), R.id.health_RecycleView, 0);
        assertTrue(texts(post).contains("春季注意预防流感"));

        post.findViewById(R.id.tv_More).performClick();
        View menu = latestWindow();
        assertEquals("置顶", ((TextView) menu.findViewById(R.id.tv_cancle)).getText().toString());
        menu.findViewById(R.id.tv_cancle).performClick();
        String sent = server.body("/ftapi/pub/p/drblog/doctor/ctrlContent");
        assertTrue(sent.contains("blogId=1") && sent.contains("operation=top"));
    }

    @Test
    public void anArticleInTheFeedOpensItsPageAndIsWithdrawnFromItsMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.main_wb_pl).performClick();
        StandInReplies.run(1500);
        View article = row(main.findViewById(R.id.health_viewpager), R.id.health_RecycleView, 1);
        assertTrue(texts(article).contains("儿童发热的家庭护理") && texts(article).contains("260"));

        article.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://web.example/a1001", ((HealthAeticleBean) next.getSerializableExtra("bean")).getPublishUrl());

        article.findViewById(R.id.tv_More).performClick();
        View menu = latestWindow();
        assertEquals("撤回", ((TextView) menu.findViewById(R.id.tv_delete)).getText().toString());
        menu.findViewById(R.id.tv_delete).performClick();
        StandInReplies.run(300);
        Screens.press("确定");
        String sent = server.body("/ftapi/pub/p/drblog/doctor/ctrlContent");
        assertTrue(sent, sent.contains("blogId=2") && sent.contains("operation=withdraw"));
    }

    @Test
    public void aTextPostIsSentAndTheScreenCloses() {
        DynamicActivity dynamic = Robolectric.buildActivity(DynamicActivity.class, new Intent()).setup().get();
        ((EditText) dynamic.findViewById(R.id.et_dynamic)).setText("今天门诊患儿较多");
        ((CommonTitleView) dynamic.findViewById(R.id.commonTitleView)).mRightTextTv.performClick();
        String sent = server.body("/ftapi/pub/p/drblog/doctor/uploadBlog");
        assertTrue(sent.contains("havePic=0") && sent.contains("content=%E4%BB%8A%E5%A4%A9"));
        assertTrue(dynamic.isFinishing());
    }

    @Test
    public void articleListOpensTheArticle() {
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("type", 2)).setup().get();
        StandInReplies.run(1000);
        View first = row(articles.getWindow().getDecorView(), R.id.aeticle_RecycleView, 0);
        assertTrue(texts(first).contains("儿童发热的家庭护理"));

        first.performClick();
        Intent next = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1001", ((HealthAeticleBean) next.getSerializableExtra("bean")).getArticleId());
    }

    @Test
    public void aPublishedArticleIsWithdrawnAfterConfirming() {
        HealthAeticleBean bean = new Gson().fromJson("{\"articleId\":\"a1001\",\"publish\":1,\"publishUrl\":\"https://web.example/a1001\"}", HealthAeticleBean.class);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        TextView action = ((CommonTitleView) detail.findViewById(R.id.commonTitleView)).mRightTextTv;
        assertEquals("撤回", action.getText().toString());

        action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        String sent = server.body("/ftapi/pub/p/drblog/doctor/publishBlogArticle");
        assertTrue(sent.contains("articleId=a1001") && sent.contains("type=2"));
    }

    /** A small picture written as JPEG. */
    private static void picture(OutputStream out) throws Exception {
        Bitmap.createBitmap(300, 300, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** Taps the grid cell at the position, as the screen lays the grid out. */
    private static void tapCell(GridView grid, int position) {
        Screens.layOut(grid.getRootView());
        grid.performItemClick(grid.getChildAt(position), position, position);
        StandInReplies.run(300);
    }

    @Test
    public void aPictureFromTheGalleryAndOneFromTheCameraJoinThePost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DynamicActivity dynamic = Robolectric.buildActivity(DynamicActivity.class, new Intent()).setup().get();
        GridView grid = dynamic.findViewById(R.id.dynamic_gridView);
        assertEquals(1, grid.getAdapter().getCount());

        tapCell(grid, 0);
        Screens.clickPopup("手机相册");
        Intent gallery = shadowOf(dynamic).getNextStartedActivity();
        File chosen = File.createTempFile("gallery", ".jpg");
        picture(new FileOutputStream(chosen));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(chosen.getAbsolutePath());
        shadowOf(dynamic).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(chosen.getAbsolutePath(), grid.getAdapter().getItem(0));

        tapCell(grid, 1);
        Screens.clickPopup("拍照");
        Intent camera = shadowOf(dynamic).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes the photo to the file behind the screen's output address
        String taken = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        picture(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "photoTest/" + taken)));
        shadowOf(dynamic).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("添加", grid.getAdapter().getItem(2));
    }
}
