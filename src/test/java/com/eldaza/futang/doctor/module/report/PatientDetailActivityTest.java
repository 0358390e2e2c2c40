/*
 * Tests the patient page's more menu, with doctor 1001 connected and requests answered by the
 * StandInReplies rule. menu() opens the popup anew on every call and returns the row showing the
 * wanted text, so each tap works on a fresh popup and a label that changed after an action can be
 * found. The single test collects the patient, sees the menu label flip, then asks for the chat
 * history and follows the address the server returned into the web page.
 */
package com.eldaza.futang.doctor.module.report;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.find;
import static com.eldaza.futang.doctor.module.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The patient page's "more" menu: collecting the patient, and the whole chat history. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

    /** The menu row showing text, in the menu the page's more button opens. */
    private static View menu(PatientDetailActivity patient, String text) {
        // Each call taps the more button, so getLatestPopupWindow below reads the popup this tap
        // opened.
        click(patient.findViewById(R.id.image_group));
        RecyclerView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_recycler);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            // find returns null when the text is not in that row; a full pass with no match
            // throws.
            if (find(row(items, i), text) != null) {
                return row(items, i);
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    @Test
    public void moreMenuCollectsThePatientAndOpensTheChatHistory() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 0, 7001);
        PatientDetailActivity patient = Screens.open(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity());

        click(menu(patient, "收藏患者"));
        String sent = server.body("/ftapi/comm/p/doctor/doctorCollect");
        assertTrue(sent, sent.contains("entityId=2001") && sent.contains("ctrlType=1"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // After collecting, the same menu row reads 取消收藏, so the label follows the collected
        // state.
        assertNotNull(menu(patient, "取消收藏"));

        click(menu(patient, "查看聊天记录"));
        sent = server.body("/ftapi/ihos/q/comm/getPatAllChatHisUrl");
        assertTrue(sent, sent.contains("orderDoctorId=1001") && sent.contains("patId=2001"));
        Intent history = shadowOf(patient).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), history.getComponent().getClassName());
        // The history page opens with the address from the getPatAllChatHisUrl reply, passed under
        // web_url.
        assertEquals("https://web.example/chat/history?patId=2001", history.getStringExtra("web_url"));
    }
}
