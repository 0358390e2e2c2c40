package com.eldaza.futang.doctor.module.order;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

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
 * A pending application opened from its list row: the server's patient and illness show; accepting
 * sends the order and "患者沟通" opens the patient's chat with the session the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class InqApplyDetailActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/orderInfo", "{\"orderId\":\"o1\",\"patId\":2001,\"patName\":\"李四\","
                        + "\"diseaseName\":\"感冒\",\"inqStatus\":5,\"inqStatusLabel\":\"待接诊\",\"serviceType\":1,\"amount\":\"20\"}")
                .replyData("/ftapi/ihos/p/inqorder/acceptOrder", "{\"orderId\":\"o1\",\"targetId\":\"g1\",\"sessionId\":77,\"sessionType\":1}");
    }

    @Test
    public void acceptOpensThePatientChat() throws Exception {
        Intent intent = new Intent().putExtra("orderId", "o1");
        InqApplyDetailActivity activity = Robolectric.buildActivity(InqApplyDetailActivity.class, intent).setup().get();
        StandInReplies.settle();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tvPatName)).getText().toString());
        assertEquals("图文问诊", ((TextView) activity.findViewById(R.id.tv_Service_type)).getText().toString());

        activity.findViewById(R.id.tv_accept).performClick();
        Screens.clickDialog("确定");
        StandInReplies.settle();
        assertEquals("o1", mServer.sent("/ftapi/ihos/p/inqorder/acceptOrder").get("orderId"));

        Screens.clickDialog("患者沟通");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("KEY_IM_SESSION_ID", 0));
        assertEquals(2001, next.getIntExtra("patId", 0));
    }

    @Test
    public void phoneApplicationIsAcceptedThroughThePhoneService() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/orderInfo", "{\"orderId\":\"t1\",\"patId\":2002,\"patName\":\"赵六\","
                        + "\"inqStatus\":5,\"serviceType\":9,\"amount\":\"30\"}")
                .replyData("/ftapi/ihos/p/telephone/acceptOrder", "{\"orderId\":\"t1\",\"sessionId\":78}");
        InqApplyDetailActivity activity = Robolectric.buildActivity(InqApplyDetailActivity.class,
                new Intent().putExtra("orderId", "t1")).setup().get();
        StandInReplies.settle();
        assertEquals("电话问诊", ((TextView) activity.findViewById(R.id.tv_Service_type)).getText().toString());

        Screens.click(activity.findViewById(R.id.tv_accept));
        Screens.clickDialog("确定");
        StandInReplies.settle();
        assertEquals("t1", mServer.sent("/ftapi/ihos/p/telephone/acceptOrder").get("orderId"));
        assertEquals(null, mServer.sent("/ftapi/ihos/p/inqorder/acceptOrder"));

        Screens.press("继续接诊");
        assertEquals("已接受问诊", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
