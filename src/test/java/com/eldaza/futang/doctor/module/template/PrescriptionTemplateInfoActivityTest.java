package com.eldaza.futang.doctor.module.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A template's detail, then editing it: the editor saves name and drugs as an update. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTemplateInfoActivityTest {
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
    public void showsTheTemplateAndSavesItsEdit() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPrescriptionTemplateInfoActivity(list, 61);
        PrescriptionTemplateInfoActivity info = Robolectric.buildActivity(PrescriptionTemplateInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        StandInReplies.run(500);

        assertEquals("小儿发热", ((TextView) info.findViewById(R.id.tv_pres_temp_name)).getText().toString());
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.pres_temp_drugs_recycler)).getAdapter().getItemCount());
        assertTrue(server.body("/ftapi/ihos/q/presc/v2/queryTemplateInfo").contains("templateId=61"));

        info.commonTitleView.mRightTextTv.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(61, edit.getIntExtra("presId", 0));
        assertEquals(1, edit.getIntExtra("templateType", 0));
        PrescriptionTemplateEditActivity editor = Robolectric.buildActivity(PrescriptionTemplateEditActivity.class, edit).setup().get();
        StandInReplies.run(500);
        editor.mTemplateListTitleView.mRightTextTv.performClick();

        String body = server.body("/ftapi/ihos/p/presc/v2/prescTemplate");
        assertTrue(body, body.contains("ctrlType=2") && body.contains("templateId=61"));
    }
}
