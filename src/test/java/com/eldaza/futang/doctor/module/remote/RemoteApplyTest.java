/*
 * Follows the remote consultation application in three separate steps, each built from the extras
 * the previous screen sends: the hospital list, a department's doctor list with its availability
 * dialog, and the order confirmation. Each step checks the request the screen sends and the intent
 * it starts, then stops there instead of opening the next screen. The confirmation step loads its
 * doctor bean from the JSON file under the availability endpoint's path.
 */
package com.eldaza.futang.doctor.module.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.remote.apply.RemoteConsultationHospListActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteDeptSourceActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteHospitalInfoActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemoteOrderConfirmActivity;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayActivity;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Applying for a remote consultation: pick a hospital, then submit the order and go to payment. */
@RunWith(RobolectricTestRunner.class)
public class RemoteApplyTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void hospitalListOpensTheHospital() {
        RemoteConsultationHospListActivity list = Robolectric.buildActivity(RemoteConsultationHospListActivity.class).setup().get();
        StandInReplies.run(1500);
        // The pull-to-refresh widget wraps the RecyclerView; getRefreshableView returns the inner
        // list, which is laid out at a fixed size so its rows get created.
        RecyclerView rows = ((PullToRefreshRecycleView) list.findViewById(R.id.consultation_history_list_RecyclerView)).getRefreshableView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("省立医院", ((TextView) row.findViewById(R.id.tv_remote_hos_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteHospitalInfoActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the first hospital's id, 11, as HospitalId.
        assertEquals(11, next.getIntExtra("HospitalId", 0));
    }

    @Test
    public void aDoctorsAvailabilityLeadsToTheConfirmation() {
        // HospitalId 11 carries over from the hospital step, and DeptId 101 is expected in the
        // doctor query as hospDeptId.
        Intent intent = new Intent().putExtra("HospitalId", 11).putExtra("DeptId", 101).putExtra("DeptName", "呼吸内科");
        RemoteDeptSourceActivity dept = Robolectric.buildActivity(RemoteDeptSourceActivity.class, intent).setup().get();
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/ihos/q/remcons/queryAssistDoctors").contains("hospDeptId=101"));
        RecyclerView rows = ((PullToRefreshRecycleView) dept.findViewById(R.id.consultation_history_list_RecyclerView)).getRefreshableView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The accept button on the first doctor row fetches that doctor's appointment info with
        // assistDoctorId 3001 before the dialog is read.
        rows.getChildAt(0).findViewById(R.id.tv_remote_source_accept).performClick();
        assertTrue(server.body("/ftapi/ihos/q/remcons/queryDoctorAptInfo").contains("assistDoctorId=3001"));

        // The dialog is found as the newest one shown after that reply.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("陈医生", ((TextView) dialog.findViewById(R.id.tv_dialog_doctor_name)).getText().toString());
        dialog.findViewById(R.id.tv_remote_order_accept).performClick();
        Intent next = shadowOf(dept).getNextStartedActivity();
        assertEquals(RemoteOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The confirm screen gets the fetched bean as a serializable extra under
        // DoctorAptInfoBean, with doctorId 3001.
        assertEquals(3001, ((DoctorAptInfoBean) next.getSerializableExtra("DoctorAptInfoBean")).getDoctorId());
    }

    @Test
    public void confirmingCreatesTheOrderAndOpensPayment() throws Exception {
        DoctorAptInfoBean doctor = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/ftapi/ihos/q/remcons/queryDoctorAptInfo.json")), "UTF-8"), DoctorAptInfoBean.class);
        Intent intent = new Intent().putExtra("DoctorAptInfoBean", doctor);
        RemoteOrderConfirmActivity confirm = Robolectric.buildActivity(RemoteOrderConfirmActivity.class, intent).setup().get();
        // The bean's fee shows as 50.00 followed by the yuan sign.
        assertEquals("50.00元", ((TextView) confirm.findViewById(R.id.tv_remote_order_amount)).getText().toString());

        confirm.findViewById(R.id.tv_remote_order_confirm).performClick();
        // With no time chosen, confirming sends no order request; body is null for an endpoint
        // that was never called.
        assertNull(server.body("/ftapi/ihos/p/remcons/createAssistOrder"));

        // The time the picker writes once it accepts one.
        ((TextView) confirm.findViewById(R.id.tv_remote_order_select_time)).setText("10:30");
        // With a time set the order is created, and the colon in 10:30 is URL-encoded as %3A in
        // aptTime.
        confirm.findViewById(R.id.tv_remote_order_confirm).performClick();
        String body = server.body("/ftapi/ihos/p/remcons/createAssistOrder");
        assertTrue(body.contains("assistDoctorId=3001"));
        assertTrue(body.contains("aptTime=10%3A30"));
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(RemotePayActivity.class.getName(), next.getComponent().getClassName());
        // The order id from the create reply, r1, and form 1 are passed to the payment screen.
        assertEquals("r1", next.getStringExtra("orderId"));
        assertEquals(1, next.getIntExtra("form", 0));
    }
}
