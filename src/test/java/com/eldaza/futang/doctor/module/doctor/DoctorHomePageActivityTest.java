/*
 * Checks what DoctorHomePageActivity shows once loaded, namely the name, the announcement, two
 * comments and the visible text. From the same page it opens DoctorInfoActivity and
 * EditDoctorInfoActivity through Screens.openNext. The edited introduction is saved, and the form
 * body the StandInReplies rule recorded is checked.
 */
package com.eldaza.futang.doctor.module.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor's home page as patients see it, the profile it opens, and editing the specialty and introduction. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomePageActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsTheDoctorWithAnnouncementAndComments() {
        // An explicit intent with no extras is enough for the page to load this doctor's data.
        DoctorHomePageActivity page = Robolectric.buildActivity(DoctorHomePageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DoctorHomePageActivity.class)).setup().get();
        // 800 ms for the page's requests to answer before any view is read.
        StandInReplies.run(800);

        assertEquals("张医生", ((TextView) page.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("五一期间正常出诊", ((TextView) page.findViewById(R.id.tv_noti_title)).getText().toString());
        // Two comments reach the praise list's adapter.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.doctor_praise_recycler)).getAdapter().getItemCount());
        String shown = Screens.texts(page.getWindow().getDecorView());
        // The gathered text is passed as the failure message, so a miss prints everything the page
        // showed.
        assertTrue(shown, shown.contains("耐心细致") && shown.contains("图文问诊"));
    }

    @Test
    public void showsTheProfileAndSavesTheEditedIntroduction() throws Exception {
        DoctorHomePageActivity page = Screens.open(DoctorHomePageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DoctorHomePageActivity.class));

        Screens.click(page.findViewById(R.id.tv_doctor_info));
        // openNext takes the activity the page just started, so the click must come right before
        // it.
        DoctorInfoActivity info = (DoctorInfoActivity) Screens.openNext(page);
        assertEquals("主任医师 儿科", ((TextView) info.findViewById(R.id.tv_reg_doctor_info_title)).getText().toString());
        assertEquals("小儿呼吸系统疾病", ((TextView) info.findViewById(R.id.tv_reg_doctor_info_good_at)).getText().toString());
        assertEquals("福棠儿童医院", ((TextView) info.findViewById(R.id.tv_reg_doctor_info_hospital)).getText().toString());

        // The profile and the edit screen are both reached from the home page, not from
        // DoctorInfoActivity.
        Screens.click(page.findViewById(R.id.tv_see_info));
        EditDoctorInfoActivity edit = (EditDoctorInfoActivity) Screens.openNext(page);
        assertEquals("从事儿科临床工作二十年。", edit.editDoctorIntroduce.getText().toString());
        edit.editDoctorIntroduce.setText("二十年儿科经验");
        // Saving is the title bar's right-hand text.
        Screens.click(edit.editDoctorTitle.mRightTextTv);

        // Not decoded, so both fields are compared in their percent-escaped form. majorIn is sent
        // as well, although only the introduction was edited.
        assertEquals("doctorid=1001&majorIn=%E5%B0%8F%E5%84%BF%E5%91%BC%E5%90%B8%E7%B3%BB%E7%BB%9F%E7%96%BE%E7%97%85"
                + "&introduce=%E4%BA%8C%E5%8D%81%E5%B9%B4%E5%84%BF%E7%A7%91%E7%BB%8F%E9%AA%8C", server.body("/ftapi/comm/p/doctor/introduce"));
        assertTrue(edit.isFinishing());
    }
}
