package com.eldaza.futang.doctor.module.order.refuse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The referral pickers of the refuse form: the department picker lists the hospital's departments
 * and returns the chosen one; the doctor picker then lists that department's doctors.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuseSelectActivityTest {
    @Rule
    public final StandInReplies mServer = new StandInReplies().chat();

    @Before
    public void setUp() throws Exception {
        mServer.replyData("/ftapi/ihos/q/temp/deptDoctors4Inquiring", "[{\"deptId\":3,\"deptName\":\"儿科\","
                        + "\"doctors\":[{\"doctorId\":31,\"doctorName\":\"赵医生\"}]},"
                        + "{\"deptId\":4,\"deptName\":\"内科\",\"doctors\":[{\"doctorId\":41,\"doctorName\":\"钱医生\"}]}]");
    }

    /** Opens the picker the form started, picks the row and confirms; hands the result back to the form. */
    private void pick(RefuseActivity form, Class<? extends Activity> picker, String row) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        StandInReplies.settle();
        Screens.layOut(screen.getWindow().getDecorView());
        Screens.click(screen.findViewById(R.id.list_select), row);
        ((CommonTitleView) screen.findViewById(R.id.refuse_title_view)).mRightTextTv.performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void departmentThenItsDoctorFillTheForm() throws Exception {
        Intent intent = new Intent().putExtra("type", 1).putExtra("orderId", "o1").putExtra("orderStatus", 5);
        RefuseActivity form = Robolectric.buildActivity(RefuseActivity.class, intent).setup().get();

        form.findViewById(R.id.tet_department_select).performClick();
        pick(form, RefuseSelectActivity.class, "内科");
        assertEquals("内科", ((TextView) form.findViewById(R.id.tet_department_select)).getText().toString());

        form.findViewById(R.id.et_doctor_select).performClick();
        pick(form, RefuseSelectDoctorActivity.class, "钱医生");
        assertEquals("钱医生", ((TextView) form.findViewById(R.id.et_doctor_select)).getText().toString());
    }
}
