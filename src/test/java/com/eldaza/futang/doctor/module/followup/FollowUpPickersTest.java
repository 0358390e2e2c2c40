/*
 * Checks the pickers that the follow-up plan editor and the send screen open, and what they hand
 * back. openEditor starts CreateFollowUpPlanActivity on plan 101 as the plan list does; pickFor
 * clicks a view in a task's item and returns the started request; resultSaved feeds the picker's
 * result back to the editor, saves, and returns the decoded plan body. Each test checks the
 * request code, picks in the picker, then reads the saved body. The patient picker stores its
 * choice in the PatSelectUtils singleton, which tearDown empties so one test's picks do not leak
 * into the next.
 */
package com.eldaza.futang.doctor.module.followup;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The pickers the plan editor and the send screen open, and what they hand back to them. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpPickersTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Set by openEditor; the helpers read it, so openEditor must run first.
     */
    private CreateFollowUpPlanActivity editor;

    @After
    public void tearDown() throws Exception {
        // The singleton outlives each test, so its patient list is cleared here.
        PatSelectUtils.getInstance().clearPatList();
    }

    /** Opens the editor on plan 101 as the plan list does. */
    private void openEditor() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openCreateFollowUpPlanActivity(list, 101, 0, 0);
        // Built from the intent ActivityJumpUtils started, so the plan id travels as the list
        // sends it.
        editor = open(CreateFollowUpPlanActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Clicks a view of one task item in the editor and opens the picker it starts. */
    private ShadowActivity.IntentForResult pickFor(int task, int item, int viewId) {
        RecyclerView tasks = editor.findViewById(R.id.create_follow_up_task_recy);
        // Tasks hold their own item lists, so the item row is found inside the task row.
        RecyclerView items = row(tasks, task).findViewById(R.id.recycler_task_project);
        click(row(items, item).findViewById(viewId));
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Hands a picker's result back to the editor, saves, and returns the saved plan content. */
    private String resultSaved(Activity picker, ShadowActivity.IntentForResult asked) throws Exception {
        assertTrue(picker.isFinishing());
        // The result is handed back by hand because Robolectric does not deliver it between the
        // two activities; the picker must have finished with its result set.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(editor.findViewById(R.id.tv_give_create_plan));
        return URLDecoder.decode(server.body("/ftapi/ihos/p/visit/doctor/updateDoctorPlan"), "UTF-8");
    }

    @Test
    public void pickedDiseaseIsAddedToThePlan() throws Exception {
        openEditor();
        click(editor.findViewById(R.id.lin_add_disease));
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // Each picker has its own request code from 10101 to 10104, which the editor uses to tell
        // the results apart.
        assertEquals(10101, asked.requestCode);
        SelectDiseaseActivity picker = open(SelectDiseaseActivity.class, asked.intent);

        ((EditText) picker.findViewById(R.id.adept_search_view).findViewById(R.id.sear_view_et)).setText("哮喘");
        RecyclerView found = picker.findViewById(R.id.disease_list_RecyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, 0));

        String saved = resultSaved(picker, asked);
        // The editor already holds one disease, so the pick gives two.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.disease_RecyclerView)).getAdapter().getItemCount());
        assertTrue(saved, saved.contains("支气管哮喘"));
    }

    @Test
    public void pickedArticleReplacesTheTaskArticle() throws Exception {
        openEditor();
        ShadowActivity.IntentForResult asked = pickFor(0, 1, R.id.lin_add_article);
        assertEquals(10102, asked.requestCode);
        SelectArticleActivity picker = open(SelectArticleActivity.class, asked.intent);

        RecyclerView articles = picker.findViewById(R.id.recyclerview);
        // Ticking the second of two articles and confirming replaces the task's article; both ids
        // are expected in the saved body, one from the plan and one picked.
        assertEquals(2, articles.getAdapter().getItemCount());
        click(row(articles, 1).findViewById(R.id.image_select));
        click(((CommonTitleView) picker.findViewById(R.id.commonTitleView)).mRightTextTv);

        String saved = resultSaved(picker, asked);
        assertTrue(saved, saved.contains("a1001") && saved.contains("a1002"));
    }

    @Test
    public void productsLeftInTheCartReplaceTheReminderProducts() throws Exception {
        openEditor();
        ShadowActivity.IntentForResult asked = pickFor(1, 1, R.id.lin_add_products);
        assertEquals(10103, asked.requestCode);
        SelectProductActivity picker = open(SelectProductActivity.class, asked.intent);

        RecyclerView goods = row(picker.findViewById(R.id.right_RecyclerView), 0).findViewById(R.id.right_child_RecyclerView);
        click(row(goods, 1));
        // Adding the second product raises the cart total to 187.0; removing the first cart row in
        // the dialog brings it down to 128.0.
        assertEquals("¥187.0", ((TextView) picker.findViewById(R.id.tv_product_all_price)).getText().toString());
        click(picker.findViewById(R.id.lin_is_have_shop));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).findViewById(R.id.image_delete));
        assertEquals("¥128.0", ((TextView) picker.findViewById(R.id.tv_product_all_price)).getText().toString());
        click(picker.findViewById(R.id.tv_product_add_plan));

        String saved = resultSaved(picker, asked);
        // Only what is left in the cart goes back, so the removed product must be gone from the
        // saved plan.
        assertTrue(saved, saved.contains("乳铁蛋白") && !saved.contains("儿童益生菌"));
    }

    @Test
    public void pickedDrugJoinsTheMedicationReminder() throws Exception {
        openEditor();
        ShadowActivity.IntentForResult asked = pickFor(1, 1, R.id.lin_add_drugs);
        assertEquals(10104, asked.requestCode);
        SelectDrugsActivity picker = open(SelectDrugsActivity.class, asked.intent);

        RecyclerView drugs = picker.findViewById(R.id.drugs_RecyclerView);
        click(row(drugs, 1));
        click(((CommonTitleView) picker.findViewById(R.id.commonTitleView)).mRightTextTv);

        String saved = resultSaved(picker, asked);
        // The picked drug joins the one already in the reminder rather than replacing it.
        assertTrue(saved, saved.contains("阿莫西林颗粒") && saved.contains("布洛芬混悬液"));
    }

    @Test
    public void pickedGroupIsSentThePlan() throws Exception {
        // A bare Activity opens the send screen so its intent is built the way the editor builds
        // it.
        Activity editorScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openSendFollowUpPlanActivity(editorScreen, 101, 0);
        ActivityController<SendFollowUpPlanActivity> sending = Robolectric.buildActivity(SendFollowUpPlanActivity.class,
                shadowOf(editorScreen).getNextStartedActivity()).setup();
        SendFollowUpPlanActivity sender = sending.get();
        StandInReplies.run(500);
        click(sender.findViewById(R.id.lin_select_pat));
        Intent next = shadowOf(sender).getNextStartedActivity();
        SelectPatientActivity picker = open(SelectPatientActivity.class, next);

        RecyclerView groups = picker.findViewById(R.id.recyclerview);
        click(row(groups, 0).findViewById(R.id.image_select));
        click(picker.findViewById(R.id.tv_sure_select_pat));
        assertTrue(picker.isFinishing());

        // The send screen reads the picked patients from PatSelectUtils when it resumes, which is
        // why it is paused and resumed here.
        sending.pause().resume();
        assertEquals("已选2位患者", ((TextView) sender.findViewById(R.id.tv_select_pat)).getText().toString());
        click(sender.findViewById(R.id.sure_send_plan_Btn));
        String given = URLDecoder.decode(server.body("/ftapi/ihos/p/visit/doctor/giveVisitPlan"), "UTF-8");
        // Ticking the first group sends its two patients as one comma-joined patId.
        assertTrue(given, given.contains("patId=2001,2002"));
    }

    @Test
    public void aGroupTickedAfterASearchIsClearedSendsAllItsPatients() {
        Activity sender = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPatientActivity picker = open(SelectPatientActivity.class, new Intent(sender, SelectPatientActivity.class));
        EditText search = picker.findViewById(R.id.adept_search_view).findViewById(R.id.sear_view_et);
        search.setText("王");
        // Searching and then clearing the text must bring back the full group, so ticking it
        // afterwards still picks both patients.
        search.setText("");
        StandInReplies.run(100);

        click(row(picker.findViewById(R.id.recyclerview), 0).findViewById(R.id.image_select));
        click(picker.findViewById(R.id.tv_sure_select_pat));
        assertEquals("2001,2002", PatSelectUtils.getInstance().getPatIds());
    }
}
