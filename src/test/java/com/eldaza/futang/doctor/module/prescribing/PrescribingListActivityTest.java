package com.eldaza.futang.doctor.module.prescribing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's imitate-order entry: the orders, and "prescribe" opening that order's session. */
@RunWith(RobolectricTestRunner.class)
public class PrescribingListActivityTest {
    private StandInReplies server;

    @Before
    public void setUp() throws Exception {
        server = new StandInReplies().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listsTheOrdersAndOpensOneForPrescribing() {
        PrescribingListActivity screen = Robolectric.buildActivity(PrescribingListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PrescribingListActivity.class)).setup().get();
        StandInReplies.run(500);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("王小明", ((TextView) list.getChildAt(0).findViewById(R.id.patName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.go_prescribing).performClick();

        Intent session = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrescribingSessionActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("L9001", session.getStringExtra("orderId"));
    }
}
