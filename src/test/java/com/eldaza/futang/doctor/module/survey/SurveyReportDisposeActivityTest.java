/*
 * Robolectric tests of the screen for an accepted report-interpretation order. Each test builds
 * the activity through open(), which passes the order id extra and settles the replies the JUnit
 * rule gives for order info, recipes and chat counts. A test that needs another reply registers it
 * before calling open(). The tests then act on the screen as a doctor would and check the
 * parameters a request carried, the screen started next, or how views are laid out.
 */
package com.eldaza.futang.doctor.module.survey;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.web.WebActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An accepted report-interpretation order, opened with its id: the interpretation typed is kept as
 * a draft when the doctor leaves and comes back, and submitting sends it; with nothing sent to the
 * patient yet, 退诊 opens the refuse screen for the survey order.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyReportDisposeActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        // inqStatus 6 with quitBtnShow 1 is the state the quit test expects the 退诊 entry to show
        // in, and the zero recipe and product counts in orderChatInfo back that test's
        // precondition.
        mServer.replyData("/ftapi/ihos/q/survey/orderInfo", "{\"orderId\":\"s2\",\"patName\":\"王五\",\"inqStatus\":6,\"quitBtnShow\":1}")
                .replyData("/ftapi/ihos/q/presc/recipes", "[]")
                .replyData("/ftapi/ihos/q/inqorder/orderChatInfo", "{\"recipeCount\":0,\"healthProductCount\":0}")
                .replyData("/ftapi/ihos/p/survey/disposeOrder", "null");
    }

    /**
     * Every test opens the screen through here with order s2; settling before returning means the
     * views already hold the server's order when a test starts using them.
     */
    private SurveyReportDisposeActivity open() throws Exception {
        Intent intent = new Intent().putExtra("KEY_SURVEY_REPORT_ORDER_ID", "s2");
        SurveyReportDisposeActivity activity = Robolectric.buildActivity(SurveyReportDisposeActivity.class, intent).setup().get();
        StandInReplies.settle();
        return activity;
    }

    @Test
    public void draftIsKeptAndSubmitted() throws Exception {
        SurveyReportDisposeActivity first = open();
        ((EditText) first.findViewById(R.id.survey_dispose_disease_name_tv)).setText("白细胞偏高，建议复查");
        ((CommonTitleView) first.findViewById(R.id.survey_dispose_title_view)).mBackIv.performClick();

        SurveyReportDisposeActivity again = open();
        EditText result = again.findViewById(R.id.survey_dispose_disease_name_tv);
        assertEquals("白细胞偏高，建议复查", result.getText().toString());
        again.findViewById(R.id.survey_dispose_accept_tv).performClick();
        Screens.clickDialog("确定");
        StandInReplies.settle();

        // The submitted disposeResult must equal the restored draft, so the draft is not only
        // shown again but also sent.
        assertEquals("白细胞偏高，建议复查", mServer.sent("/ftapi/ihos/p/survey/disposeOrder").get("disposeResult"));
    }

    @Test
    public void quitOpensTheSurveyRefuse() throws Exception {
        SurveyReportDisposeActivity activity = open();
        View quit = ((CommonTitleView) activity.findViewById(R.id.survey_dispose_title_view)).mRightTextTv;
        // The 退诊 entry is the title bar's right text, expected visible with quitBtnShow set to 1
        // in the reply.
        assertEquals(View.VISIBLE, quit.getVisibility());
        quit.performClick();
        StandInReplies.settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefuseActivity.class.getName(), next.getComponent().getClassName());
        // The refuse screen gets type 3 and the order's status; 6 here is the inqStatus from the
        // orderInfo reply, passed on as orderStatus.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(6, next.getIntExtra("orderStatus", 0));
    }

    @Test
    public void abandonClearsTheInterpretation() throws Exception {
        // Only this test gives the abandon path a reply, and it does so before open() so it is in
        // place when the screen uses it.
        mServer.replyData("/ftapi/ihos/p/survey/abandon", "null");
        SurveyReportDisposeActivity activity = open();
        EditText result = activity.findViewById(R.id.survey_dispose_disease_name_tv);
        result.setText("待复查");
        // The view whose id says refuse carries the label 重置 on this screen; the test pins that
        // label before clicking it.
        assertEquals("重置", ((android.widget.TextView) activity.findViewById(R.id.survey_dispose_refuse_tv)).getText().toString());

        Screens.click(activity.findViewById(R.id.survey_dispose_refuse_tv));
        Screens.press("确定");
        StandInReplies.settle();
        assertEquals("s2", mServer.sent("/ftapi/ihos/p/survey/abandon").get("orderId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After the 操作成功 toast the typed interpretation must be emptied, so a reset leaves no text
        // behind in the field.
        assertEquals("", result.getText().toString());
    }

    @Test
    public void theReportPhotosShowOneUnderTheOther() throws Exception {
        // This orderInfo reply, registered after setUp's, is the one open() is expected to load;
        // it adds two images with thumbnail URLs.
        mServer.replyData("/ftapi/ihos/q/survey/orderInfo", "{\"orderId\":\"s2\",\"patName\":\"王五\",\"inqStatus\":6,"
                + "\"images\":[{\"thumbnailUrl\":\"https://img.example/1.jpg\"},{\"thumbnailUrl\":\"https://img.example/2.jpg\"}]}");
        SurveyReportDisposeActivity activity = open();

        ViewGroup images = activity.findViewById(R.id.images_ll);
        // The decor view is laid out first so the image views have real sizes and positions; the
        // check wants a nonzero width and the second photo's top below the first's.
        Screens.layOut(activity.getWindow().getDecorView());
        assertEquals(2, images.getChildCount());
        View second = images.getChildAt(1).findViewById(R.id.my_image_view);
        assertTrue(second.getWidth() > 0 && images.getChildAt(1).getTop() > images.getChildAt(0).getTop());
    }

    @Test
    public void recipeAndProductEntriesOpenTheirWebPages() throws Exception {
        mServer.replyData("/ftapi/ihos/q/survey/recipesCount", "{\"recipe\":1}")
                .replyData("/ftapi/ihos/q/comm/getWebUrl", "{\"url\":\"https://h5.example/page?a=1\"}");
        SurveyReportDisposeActivity activity = open();

        Screens.click(activity.findViewById(R.id.survey_dispose_recipe_select_rl));
        StandInReplies.settle();
        // The recipe entry sends the order id to recipesCount, whose reply here reports one
        // recipe, and type 3 to getWebUrl before starting the web page.
        assertEquals("s2", mServer.sent("/ftapi/ihos/q/survey/recipesCount").get("orderId"));
        assertEquals("3", mServer.sent("/ftapi/ihos/q/comm/getWebUrl").get("type"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The returned URL already has a query, so source, orderId and serviceType are joined to
        // it with &; the whole string is compared exactly.
        assertEquals("https://h5.example/page?a=1&source=3&orderId=s2&serviceType=3", web.getStringExtra("web_url"));

        Screens.click(activity.findViewById(R.id.survey_dispose_product_select_rl));
        StandInReplies.settle();
        assertEquals("6", mServer.sent("/ftapi/ihos/q/comm/getWebUrl").get("type"));
        // The product entry asks getWebUrl with type 6 and adds doctorId, orderId and serviceType
        // after a ? sign; the exact string is pinned, so any change to how these parameters are
        // joined shows up here.
        assertEquals("https://h5.example/page?a=1?doctorId=1001&orderId=s2&serviceType=3",
                shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));
    }
}
