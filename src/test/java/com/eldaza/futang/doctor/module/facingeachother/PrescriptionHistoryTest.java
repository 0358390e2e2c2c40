/*
 * Checks the face-to-face prescription history: the list loads, its first row shows the patient's
 * name, and clicking it opens PrescriptionHistoryInfoActivity, which is built from the started
 * intent and loads that prescription by its recipe id before its diagnosis line is read.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Face-to-face prescription history (the QR screen's "开方记录"): a row opens that prescription. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionHistoryTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void aRowOpensItsPrescription() {
        PrescriptionHistoryActivity list = Robolectric.buildActivity(PrescriptionHistoryActivity.class).setup().get();
        StandInReplies.run(1500);
        // The pull-to-refresh widget wraps the RecyclerView, so rows are taken from its
        // refreshable view.
        RecyclerView rows = ((PullToRefreshRecycleView) list.findViewById(R.id.prescription_history_RecyclerView)).getRefreshableView();
        rows.measure(0, 0);
        // Laid out by hand so that a first row view exists to click.
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_prescri_pat_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PrescriptionHistoryInfoActivity.class.getName(), next.getComponent().getClassName());
        PrescriptionHistoryInfoActivity info = Robolectric.buildActivity(PrescriptionHistoryInfoActivity.class, next).setup().get();
        StandInReplies.run(1500);
        // recipeId 1 must come from the clicked row through the intent's extras, since the info
        // screen is built from that intent alone.
        assertTrue(server.body("/ftapi/ihos/q/presc/recipe").contains("recipeId=1"));
        assertEquals("高血压", ((TextView) info.findViewById(R.id.tv_presc_info_diagnosis)).getText().toString());
    }
}
