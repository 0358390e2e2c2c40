/*
 * Robolectric tests for MainActivity's patient tab (main_wz_pl) and the screens it opens: group
 * members, history patients, consulting patients and search. Screens come from Screens.open, and
 * rows are taken with HomeTabTest.row and read with texts, which other test classes in the package
 * also use. Most checks look at the next started Intent or at the form-encoded request body
 * recorded for a path, where exact substrings such as "group=1&" pin down a whole value. The
 * regrouping tests follow one order: a long press, StandInReplies.run for the groups, then the
 * latest dialog.
 */
package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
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
        // Each TextView's text is collected in depth-first order and followed by '|', so a row
        // holding a group name and a count gives "name|count|". Buttons and EditTexts are
        // TextViews too, so their text is included, and a TextView with empty text still adds a
        // bare '|'.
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
        // This is row 0 of the groups list in the tab's fragment container; its texts must equal
        // the group name and count exactly, so any extra text view in the row would fail the
        // check.
        View group = row(main.findViewById(R.id.main_frament_container_fl), R.id.group_RecyclerView, 0);
        assertEquals("呼吸组|2人|", texts(group));
        assertEquals("2人", ((TextView) main.findViewById(R.id.tv_history_patient_num)).getText().toString());

        group.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        // The group's id 1 reaches GroupInfoActivity as the groupId extra, and 0 is the default
        // when the extra is missing.
        assertEquals(1, next.getIntExtra("groupId", 0));
    }

    @Test
    public void groupInfoListsMembersOpensOneAndRegroupsOne() {
        GroupInfoActivity groupInfo = open(GroupInfoActivity.class, new Intent().putExtra("groupId", 1).putExtra("cisId", 0).putExtra("groupName", "呼吸组"));
        // groupId=1 from the extras must reach the member request.
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("groupId=1"));
        View member = row(groupInfo.getWindow().getDecorView(), R.id.group_info_RecycleView, 0);
        assertTrue(texts(member).contains("王小明"));

        member.performClick();
        Intent next = shadowOf(groupInfo).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        // 2001 is the first member's patId from the doctorGroupMember reply.
        assertEquals(2001, next.getIntExtra("patId", 0));

        // a long press offers the doctor's groups, the patient's own already ticked, and saves them
        member.performLongClick();
        StandInReplies.run(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/setPatGroups");
        // Confirming without changes keeps the already-ticked group 1; the trailing & in
        // "group=1&" stops a value such as 10 or 12 from matching.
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
        // -1 as the default tells a missing status extra apart from the 0 that is expected.
        assertEquals(0, next.getIntExtra("status", -1));
    }

    @Test
    public void searchSendsTheTermShowsPatientsAndKeepsTheTerm() {
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("王小明");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInReplies.run(1500);

        // The term is sent percent-encoded in the searchPatientsInfo body, shown in the result
        // list, and written to the stored search history.
        assertTrue(server.body("/ftapi/comm/q/doctor/searchPatientsInfo").contains("%E7%8E%8B%E5%B0%8F%E6%98%8E"));
        assertTrue(texts(row(search.getWindow().getDecorView(), R.id.label_recyclerView, 0)).contains("王小明"));
        assertTrue(CommonSharePreference.getSearchHistory().contains("王小明"));
    }

    @Test
    public void aGroupTypedInTheRegroupDialogIsCreatedAndThePatientPutInIt() {
        GroupInfoActivity groupInfo = open(GroupInfoActivity.class, new Intent().putExtra("groupId", 1).putExtra("cisId", 0).putExtra("groupName", "呼吸组"));
        row(groupInfo.getWindow().getDecorView(), R.id.group_info_RecycleView, 0).performLongClick();
        StandInReplies.run(1000);
        Dialog grouping = ShadowDialog.getLatestDialog();
        ((EditText) grouping.findViewById(R.id.custom_label_edit)).setText("哮喘组");
        Screens.click(grouping.getWindow().getDecorView(), "确定");
        StandInReplies.run(300);

        // the unsaved name is offered for saving, then created and the patient regrouped
        Screens.press("保存");
        assertTrue(server.body("/ftapi/ihos/p/outline/createGroup").contains("name=%E5%93%AE%E5%96%98%E7%BB%84"));
        // setPatGroups follows createGroup only after the groups reload, which is why a second run
        // comes before that check.
        StandInReplies.run(1000);
        assertTrue(server.body("/ftapi/ihos/p/doctor/setPatGroups").contains("patId=2001"));
    }

    @Test
    public void aPatientMarkedHistoryThenPutInANewGroupIsSentInTheGroupOnly() {
        GroupInfoActivity groupInfo = open(GroupInfoActivity.class, new Intent().putExtra("groupId", 1).putExtra("cisId", 0).putExtra("groupName", "呼吸组"));
        row(groupInfo.getWindow().getDecorView(), R.id.group_info_RecycleView, 0).performLongClick();
        StandInReplies.run(1000);
        Dialog grouping = ShadowDialog.getLatestDialog();
        // Ticking checkBox_history_patient marks the patient as history before the new group is
        // named.
        grouping.findViewById(R.id.checkBox_history_patient).performClick();
        ((EditText) grouping.findViewById(R.id.custom_label_edit)).setText("消化组");
        Screens.click(grouping.getWindow().getDecorView(), "确定");
        StandInReplies.run(300);

        // the new group (last in the reloaded list) is preselected, so the patient is no longer history
        Screens.press("保存");
        StandInReplies.run(1000);
        String sent = server.body("/ftapi/ihos/p/doctor/setPatGroups");
        // The body must hold a group list ending in id 2, followed directly by historyPat=0, so
        // the new group overrides the history tick.
        assertTrue(sent, sent.contains("2&historyPat=0"));
    }

    @Test
    public void aFullPageOfMembersLoadsTheNextPageAtItsEnd() {
        StringBuilder page = new StringBuilder("[");
        // This builds ten members with ids 3000 to 3009, one full page; the count of 20 below
        // shows that the next page request gets these ten again.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"patId\":").append(3000 + i).append(",\"patName\":\"患者").append(i).append("\"}");
        }
        server.replyData("/ftapi/ihos/q/outline/doctorGroupMember", page + "]");
        GroupInfoActivity groupInfo = open(GroupInfoActivity.class, new Intent().putExtra("groupId", 1).putExtra("cisId", 0).putExtra("groupName", "呼吸组"));
        // The & in "page=1&" stops page=10 or higher from matching.
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("page=1&"));

        scrollToEnd(groupInfo.findViewById(R.id.group_info_RecycleView));
        // The body now shows page 2, the request that scrolling to the end set off.
        assertTrue(server.body("/ftapi/ihos/q/outline/doctorGroupMember").contains("page=2&"));
        StandInReplies.run(500);
        // The two pages are appended: 10 + 10 = 20 rows in the adapter.
        assertEquals(20, ((PullToRefreshRecycleView) groupInfo.findViewById(R.id.group_info_RecycleView)).getRefreshableView().getAdapter().getItemCount());
    }

    /** Scrolls a pulled list to its last row on a short screen, as a finger would, and lets it settle. */
    static void scrollToEnd(PullToRefreshRecycleView view) {
        RecyclerView list = view.getRefreshableView();
        // An exact 1080 by 600 measure and layout gives the list a short height that ten rows
        // overflow; a list that has not been laid out has no size to scroll within.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        // The list scrolls to index count minus one, its last row, and the run afterwards lets the
        // scroll finish and any load it starts return.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInReplies.run(1500);
    }

    @Test
    public void consultingPatientsFilterByTheChosenKindAndTime() {
        ConsultingPatientsActivity consulting = open(ConsultingPatientsActivity.class, new Intent());
        // The title's right text opens the filter popup, and each clickPopup picks an option by
        // its text, in this order: kind, time, confirm.
        Screens.click(((CommonTitleView) consulting.findViewById(R.id.case_collect_title_view)).mRightTextTv);
        Screens.clickPopup("图文问诊");
        Screens.clickPopup("近一周");
        Screens.clickPopup("确定");
        StandInReplies.run(1000);
        String sent = server.body("/ftapi/comm/q/doctor/inqPatients");
        // The chosen options are sent as inqTimeType=1 and orderType=1.
        assertTrue(sent, sent.contains("inqTimeType=1") && sent.contains("orderType=1"));
    }
}
