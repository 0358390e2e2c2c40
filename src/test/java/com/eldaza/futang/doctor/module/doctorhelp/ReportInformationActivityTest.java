/*
 * Checks the check-in form settings screen, reached the way a user does it: click the form entry
 * on PatientsReportActivity, take the intent it started and build ReportInformationActivity from
 * it. After the load, the first row's name is read, its required tick is toggled, and the title's
 * save posts the whole input list, which is decoded and matched as JSON before checking that the
 * screen closes.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The check-in form settings, opened from the check-in screen: the inputs with their required
 * ticks, and saving the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportInformationActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsTheInputsAndSavesAChangedRequiredTick() throws Exception {
        PatientsReportActivity report = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        report.findViewById(R.id.relative_message).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        // Built from the started intent so any extras set by the check-in screen are present.
        ReportInformationActivity screen = Robolectric.buildActivity(ReportInformationActivity.class, next).setup().get();
        StandInReplies.run(500);

        assertEquals("就诊卡号", ((TextView) screen.mReportRecyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_input_name)).getText().toString());
        // A row click toggles required; the saved JSON expects required 0 for that input.
        screen.mReportRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.mCommonTitleView.mRightTextTv.performClick();
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/outline/setInputInfo"), "UTF-8");
        assertTrue(body, body.contains("{\"haveDefaultGroup\":0,\"name\":\"就诊卡号\",\"required\":0}"));
        // The screen finishes only after the save has posted.
        assertTrue(screen.isFinishing());
    }
}
