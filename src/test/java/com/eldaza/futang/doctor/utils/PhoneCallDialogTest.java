package com.eldaza.futang.doctor.utils;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.patient.PatientListActivity;
import com.eldaza.futang.doctor.module.patient.PatientNewDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The call dialogs (PhoneCallStringHelper), opened from an outpatient's parent phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallDialogTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void theParentIsCalledThroughTheDoctorsNumberOrAnotherOne() throws Exception {
        PatientListActivity list = open(PatientListActivity.class, new Intent());
        click(row((RecyclerView) list.findViewById(R.id.data_RecyclerView), 0));
        StandInReplies.run(500);
        PatientNewDetailActivity detail = (PatientNewDetailActivity) openNext(list);

        click(detail.findViewById(R.id.tv_parentPhone));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13900000000"));
        press("拨打电话");
        assertTrue(server.body("/ftapi/ihos/p/telephone/startMultiCall").contains("doctorPhone=13900000000"));
        assertEquals("正在拨打电话，请耐心等候。。。", ShadowToast.getTextOfLatestToast());

        // another number for the doctor's side is entered, saved, and the call goes out
        click(detail.findViewById(R.id.tv_parentPhone));
        press("设置号码");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_call_phone)).setText("13700000000");
        press("拨打电话");
        assertTrue(server.body("/ftapi/ihos/p/doctor/upDoctorPhone").contains("realPhone=13700000000"));
    }
}
