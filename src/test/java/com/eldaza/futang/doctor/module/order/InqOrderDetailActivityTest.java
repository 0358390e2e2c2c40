package com.eldaza.futang.doctor.module.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * An order's detail, opened with its order id as the chat header and the settlement list do: the
 * server's order and the patient's comments show; "continue inquiry" offers the server's packages
 * and sends the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class InqOrderDetailActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/orderInfo", "{\"orderId\":\"o2\",\"patName\":\"李四\",\"inqStatus\":6,"
                        + "\"inqStatusLabel\":\"问诊中\",\"serviceType\":1,\"commentFlag\":1,\"delayOrderBtnShow\":1}")
                .replyData("/ftapi/pub/q/comm/getOrderCommentListDoctor", "{\"comment\":[{\"patName\":\"李四\",\"content\":\"医生很耐心\"}]}")
                .replyData("/ftapi/ihos/q/inqorder/delayOrderType", "[{\"id\":7,\"name\":\"延长24小时\"},{\"id\":8,\"name\":\"延长48小时\"}]")
                .replyData("/ftapi/ihos/p/inqorder/delayOrder", "null");
    }

    @Test
    public void detailCommentsAndContinueInquiry() throws Exception {
        Intent intent = new Intent().putExtra("orderId", "o2");
        InqOrderDetailActivity activity = Robolectric.buildActivity(InqOrderDetailActivity.class, intent).setup().get();
        StandInReplies.settle();
        assertEquals("问诊中", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        Screens.layOut(activity.getWindow().getDecorView());
        RecyclerView praise = activity.findViewById(R.id.praise_RecyclerView);
        assertEquals(1, praise.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_continue_inquiring).performClick();
        StandInReplies.settle();
        Dialog packages = ShadowDialog.getLatestDialog();
        Screens.layOut(packages.getWindow().getDecorView());
        Screens.click(packages.getWindow().getDecorView(), "延长48小时");
        Screens.clickDialog("确定");
        StandInReplies.settle();

        assertEquals("8", mServer.sent("/ftapi/ihos/p/inqorder/delayOrder").get("delayId"));
        assertEquals("o2", mServer.sent("/ftapi/ihos/p/inqorder/delayOrder").get("orderId"));
    }
}
