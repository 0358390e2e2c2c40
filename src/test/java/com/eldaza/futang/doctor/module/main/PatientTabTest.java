package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tab 1: patient groups, a group's members, history and consulting patients, patient search. */
@RunWith(RobolectricTestRunner.class)
public class PatientTabTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        MainActivityTest.freshMain();
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void patientTabListsGroupsAndOpensOne() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.main_wz_pl).performClick();
        StandInReplies.run(1000);
        View group = row(main.findViewById(R.id.main_frament_container_fl), R.id.group_RecyclerView, 0);
        assertEquals("呼吸组|2人|", texts(group));
        assertEquals("2人", ((TextView) main.findViewById(R.id.tv_history_patient_num)).getText().toString());

        group.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("groupId", 0));
    }

    @Test
    public void groupInfoListsMembersOpensOneAndRegroupsOne() {
        GroupInfoActivity groupInfo = open(GroupInfoActivity.class, new Intent().putExtra("groupId", 1).putExtra("cisId", 0).putExtra("groupName", "呼吸组"));
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("groupId=1"));
        View member = row(groupInfo.getWindow().getDecorView(), R.id.group_info_RecycleView, 0);
        assertTrue(texts(member).contains("王小明"));

        member.performClick();
        Intent next = shadowOf(groupInfo).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("patId", 0));

        // a long press offers the doctor's groups, the patient's own already ticked, and saves them
        member.performLongClick();
        StandInReplies.run(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/setPatGroups");
        assertTrue(sent, sent.contains("patId=2001") && sent.contains("group=1&"));
    }

    @Test
    public void historyPatientsAreListedWithASearchEntry() {
        HistoryPatientActivity history = open(HistoryPatientActivity.class, new Intent());
        assertTrue(texts(row(history.getWindow().getDecorView(), R.id.history_patient_ptrv, 0)).contains("赵小宝"));
        history.findViewById(R.id.lin_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consultingPatientsOpenTheChosenPatient() {
        ConsultingPatientsActivity consulting = open(ConsultingPatientsActivity.class, new Intent());
        View patient = row(consulting.getWindow().getDecorView(), R.id.consulting_patients_RecycleView, 0);
        assertTrue(texts(patient).contains("王小明"));

        patient.performClick();
        Intent next = shadowOf(consulting).getNextStartedActivity();
        assertEquals(2001, next.getIntExtra("patId", 0));
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void searchSendsTheTermShowsPatientsAndKeepsTheTerm() {
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("王小明");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInReplies.run(1500);

        assertTrue(server.body("/ftapi/comm/q/doctor/searchPatientsInfo").contains("%E7%8E%8B%E5%B0%8F%E6%98%8E"));
        assertTrue(texts(row(search.getWindow().getDecorView(), R.id.label_recyclerView, 0)).contains("王小明"));
        assertTrue(CommonSharePreference.getSearchHistory().contains("王小明"));
    }
}
