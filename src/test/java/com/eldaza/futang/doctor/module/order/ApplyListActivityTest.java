package com.eldaza.futang.doctor.module.order;

import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The "新申请" screen: its page lists the pending (status 5) image-and-text applications, and a
 * tapped tab shows as chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyListActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies();

    @Test
    public void pendingApplicationsListAndTabsShowTheChoice() throws Exception {
        mServer.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"o1\",\"patName\":\"李四\",\"inqStatus\":5}]");
        ApplyListActivity activity = Robolectric.buildActivity(ApplyListActivity.class).setup().get();
        StandInReplies.settle();

        Map<String, String> sent = mServer.sent("/ftapi/ihos/q/doctor/umOrders");
        assertEquals("[5]", sent.get("inqStatus"));
        assertEquals("[1]", sent.get("serviceId"));
        assertTrue(Screens.texts(activity.findViewById(R.id.apply_viewPager)).contains("李四"));

        Screens.click(activity.findViewById(R.id.tv_dhzx));
        assertTrue(activity.findViewById(R.id.tv_dhzx).isSelected());
        assertFalse(activity.findViewById(R.id.tv_twwz).isSelected());
        assertEquals("电话咨询", ((TextView) activity.findViewById(R.id.tv_dhzx)).getText().toString());
    }
}
