package com.eldaza.futang.doctor.module.order.refuse;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.survey.SurveyReportApplyActivity;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refusing an application, opened from the application detail's refuse button: the doctor picks
 * a server reason and sends it with the order. A report-interpretation order (type 3) is refused
 * the same way through the survey endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuseActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/orderInfo", "{\"orderId\":\"o1\",\"patName\":\"李四\",\"inqStatus\":5,\"serviceType\":1}")
                .replyData("/ftapi/ihos/q/survey/orderInfo", "{\"orderId\":\"s1\",\"patName\":\"王五\",\"inqStatus\":5}")
                .replyData("/ftapi/ihos/q/inqorder/refuseReason", "[{\"id\":\"4\",\"name\":\"超出诊疗范围\"}]")
                .replyData("/ftapi/ihos/p/inqorder/refuseOrder", "null")
                .replyData("/ftapi/ihos/p/survey/refuseOrder", "null");
    }

    /** Opens the caller with its intent, presses its refuse view and opens the refuse screen it starts. */
    private RefuseActivity openFrom(Class<? extends android.app.Activity> caller, Intent intent, int refuseId) throws Exception {
        android.app.Activity from = Robolectric.buildActivity(caller, intent).setup().get();
        StandInReplies.settle();
        from.findViewById(refuseId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(RefuseActivity.class, next).setup().get();
    }

    private void pickReasonAndSend(RefuseActivity refuse) throws Exception {
        refuse.findViewById(R.id.tv_select).performClick();
        StandInReplies.settle();
        Screens.clickPopup("超出诊疗范围");
        ((CommonTitleView) refuse.findViewById(R.id.refuse_title_view)).mRightTextTv.performClick();
        StandInReplies.settle();
    }

    @Test
    public void inquiryRefusalSendsTheChosenReason() throws Exception {
        RefuseActivity refuse = openFrom(InqApplyDetailActivity.class, new Intent().putExtra("orderId", "o1"), R.id.tv_refuse);
        pickReasonAndSend(refuse);

        assertEquals("1", mServer.sent("/ftapi/ihos/q/inqorder/refuseReason").get("type"));
        Map<String, String> sent = mServer.sent("/ftapi/ihos/p/inqorder/refuseOrder");
        assertEquals("o1", sent.get("orderId"));
        assertEquals("4", sent.get("reasonId"));
        assertTrue(refuse.isFinishing());
        // the Flutter clinic page is asked to refresh
        List<MethodCall> toFlutter = FlutterBoost.instance().getEngine().getDartExecutor().callsToDart("com.eldaza.futang.doctor/method");
        MethodCall refresh = toFlutter.get(toFlutter.size() - 1);
        assertEquals("refreshFlutterPage", refresh.method);
        assertEquals("flutter_prescription_clinic", refresh.argument("pageName"));
    }

    @Test
    public void surveyRefusalUsesTheSurveyReasonsAndEndpoint() throws Exception {
        RefuseActivity refuse = openFrom(SurveyReportApplyActivity.class,
                new Intent().putExtra("KEY_SURVEY_REPORT_ORDER_ID", "s1"), R.id.survey_detail_refuse_tv);
        assertEquals("拒绝申请", ((CommonTitleView) refuse.findViewById(R.id.refuse_title_view)).mMiddleTextTv.getText().toString());
        pickReasonAndSend(refuse);

        assertEquals("3", mServer.sent("/ftapi/ihos/q/inqorder/refuseReason").get("type"));
        Map<String, String> sent = mServer.sent("/ftapi/ihos/p/survey/refuseOrder");
        assertEquals("s1", sent.get("orderId"));
        assertEquals("4", sent.get("reasonId"));
        assertTrue(refuse.isFinishing());
    }

    @Test
    public void serverErrorKeepsTheScreenAndShowsItsMessage() throws Exception {
        mServer.fail("/ftapi/ihos/p/inqorder/refuseOrder", 2, "订单已取消");
        RefuseActivity refuse = openFrom(InqApplyDetailActivity.class, new Intent().putExtra("orderId", "o1"), R.id.tv_refuse);
        pickReasonAndSend(refuse);

        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(refuse.isFinishing());
    }
}
