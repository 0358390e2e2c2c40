package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The check-in service screen (opened from the Mine tab): its switch, the default fee line, and
 * pausing the service.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsReportActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsTheServiceAndFeeAndPausesTheService() {
        PatientsReportActivity screen = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        StandInReplies.run(500);
        assertEquals("诊后报到开关", screen.serviceReportSiv.mNameTv.getText().toString());
        assertEquals("赠送3天内5次回复", screen.tvNum.getText().toString());

        screen.serviceReportSiv.mToggleButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        assertTrue(server.body("/ftapi/ihos/p/doctor/serverStatus").contains("status=2&serviceId=5"));
    }

    @Test
    public void feeErrorShowsTheServerMessage() {
        server.reply("/ftapi/ihos/q/outline/defaultFeeCharge", "{\"code\":5,\"msg\":\"未开通诊后报到\",\"data\":null}");
        PatientsReportActivity screen = Robolectric.buildActivity(PatientsReportActivity.class).setup().get();
        StandInReplies.run(500);
        assertEquals("未开通诊后报到", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.tvNum.getText().toString());
    }
}
