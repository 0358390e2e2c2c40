/*
 * Robolectric tests for the medical-card lookup started from a patient's detail screen. Each test
 * opens PatientDetailActivity and clicks the reports entry. It then checks either the card query
 * and the report list that query opens, or the toast shown for a failing reply.
 */
package com.eldaza.futang.doctor.module.medcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.qlreport.QLReportListActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient's medical cards at the hospital, asked for from the visit-record tab's "reports"
 * entry: the patient's card opens its report list; a server error shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MedCardListPresenterImplTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("d1001");

    @Before
    public void setUp() throws Exception {
        // hospId 2 and userid u2001 from this patient reply are the values the card query must
        // send.
        server.reply("/ftapi/comm/q/patient/patInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"patId\":2001,"
                + "\"patName\":\"王小明\",\"userid\":\"u2001\",\"hospId\":2}}");
    }

    /**
     * Opens the detail screen for patient 2001 and clicks the reports entry, running the reply
     * rule after each step before handing the screen back.
     */
    private Activity openReports() {
        Intent intent = new Intent().putExtra("patId", 2001).putExtra("KEY_IM_SESSION_ID", 7001);
        Activity detail = Robolectric.buildActivity(PatientDetailActivity.class, intent).setup().get();
        StandInReplies.run(800);
        detail.findViewById(R.id.lin_Presentation).performClick();
        StandInReplies.run(300);
        return detail;
    }

    @Test
    public void thePatientsCardOpensItsReports() {
        Activity detail = openReports();
        assertEquals("hospId=2&userid=u2001", server.body("/ftapi/hosvc/q/card/queryUserMedCards"));
        Intent next;
        // The detail screen may start other activities first, so Intents are drained until the
        // report list appears; if none matches, next ends as null.
        do {
            next = shadowOf(detail).getNextStartedActivity();
        } while (next != null && !QLReportListActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("E2001", next.getStringExtra("hospEMedcardCode"));
        assertEquals("M2001", next.getStringExtra("medCardId"));
    }

    @Test
    public void serverErrorShowsItsMessage() {
        // With code 3 the reply's msg is shown as a toast.
        server.reply("/ftapi/hosvc/q/card/queryUserMedCards", "{\"code\":3,\"msg\":\"就诊卡服务暂不可用\",\"data\":null}");
        openReports();
        assertEquals("就诊卡服务暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
