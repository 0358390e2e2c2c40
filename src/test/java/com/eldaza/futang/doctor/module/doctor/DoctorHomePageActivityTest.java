package com.eldaza.futang.doctor.module.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor's home page as patients see it, and editing the specialty and introduction. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomePageActivityTest {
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
    public void showsTheDoctorWithAnnouncementAndComments() {
        DoctorHomePageActivity page = Robolectric.buildActivity(DoctorHomePageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DoctorHomePageActivity.class)).setup().get();
        StandInReplies.run(800);

        assertEquals("张医生", ((TextView) page.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("五一期间正常出诊", ((TextView) page.findViewById(R.id.tv_noti_title)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.doctor_praise_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void savesTheEditedIntroduction() {
        EditDoctorInfoActivity edit = Robolectric.buildActivity(EditDoctorInfoActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), EditDoctorInfoActivity.class)).setup().get();
        edit.editDoctorIntroduce.setText("二十年儿科经验");
        edit.editDoctorTitle.mRightTextTv.performClick();

        assertTrue(server.body("/ftapi/comm/p/doctor/introduce").contains("%E4%BA%8C%E5%8D%81%E5%B9%B4"));
    }
}
