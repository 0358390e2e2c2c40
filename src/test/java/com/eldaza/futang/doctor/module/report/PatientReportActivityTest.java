/*
 * Opens the check-in list, where doctor 1001's new applications load from the StandInReplies rule.
 * It then taps the first row and starts the patient page from the intent that tap produced,
 * checking that both screens show the same patient name and that the page asked patInfo for
 * patient 2001.
 */
package com.eldaza.futang.doctor.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 诊后报到: the new applications, and a tapped one opening the patient's record tab. */
@RunWith(RobolectricTestRunner.class)
public class PatientReportActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies().connected("1001");

    @Test
    public void newApplicationOpensThePatientDetail() {
        PatientReportActivity report = Robolectric.buildActivity(PatientReportActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PatientReportActivity.class)).setup().get();
        // The rows are read only after pending work has run for 1500 ms.
        StandInReplies.run(1500);

        RecyclerView list = ((PullToRefreshRecycleView) report.findViewById(R.id.patient_RecycleView)).getRefreshableView();
        // getChildAt(0) is the first laid-out row, which exists only once the load above has
        // finished.
        assertEquals("王小明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pat_name)).getText().toString());
        list.getChildAt(0).performClick();

        Intent detail = shadowOf(report).getNextStartedActivity();
        assertEquals(2001, detail.getIntExtra("patId", 0));
        // The default of -1 makes a missing status fail instead of passing as 0.
        assertEquals(0, detail.getIntExtra("status", -1));
        PatientDetailActivity patient = Robolectric.buildActivity(PatientDetailActivity.class, detail).setup().get();
        StandInReplies.run(1000);
        assertEquals("王小明", ((TextView) patient.findViewById(R.id.tv_patName)).getText().toString());
        assertTrue(server.body("/ftapi/comm/q/patient/patInfo").contains("patId=2001"));
    }
}
