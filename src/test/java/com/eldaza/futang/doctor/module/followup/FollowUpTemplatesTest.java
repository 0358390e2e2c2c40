/*
 * Drives the template library and a template's detail screen. openLibrary reaches the library from
 * the follow-up home through the second row of the create sheet, and the tests then filter it with
 * two-column dialogs, groups on the left and choices on the right, checking both the filter labels
 * and the query posted to queryVisitTempPlans. The detail test builds its Intent by hand with a
 * tempPlanId and checks that saving opens the editor on a new doctor plan and finishes the detail
 * screen. The StandInReplies rule answers each request and keeps the latest body per path.
 */
package com.eldaza.futang.doctor.module.followup;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.StandInReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The template library, filtered by department and disease, and a template's detail used as a new plan. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTemplatesTest {
    /**
     * A new rule instance per test, so each test starts from the same replies.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void libraryFilteredByDepartmentAndDiseaseOpensTheEditorOnATemplate() {
        FollowUpPlanTemplateActivity library = openLibrary();
        RecyclerView templates = library.findViewById(R.id.recyclerview);
        assertEquals("儿科发热通用随访模板", ((TextView) row(templates, 0).findViewById(R.id.tv_plan_name)).getText().toString());

        // In the department dialog the first left row lists its sub-departments on the right;
        // picking the first of them sets the label to 小儿呼吸科.
        click(library.findViewById(R.id.tv_template_dept));
        Dialog depts = ShadowDialog.getLatestDialog();
        click(row(depts.findViewById(R.id.recyclerView_left), 0));
        click(row(depts.findViewById(R.id.recyclerView_right), 0));
        assertEquals("小儿呼吸科", ((TextView) library.findViewById(R.id.tv_template_dept)).getText().toString());
        click(library.findViewById(R.id.tv_template_disease));
        Dialog diseases = ShadowDialog.getLatestDialog();
        // Left rows of the disease dialog are clicked on their lin_background child; row 0 is a
        // hot tag whose diseases fill the right column, where index 1 is 小儿腹泻.
        click(row(diseases.findViewById(R.id.recyclerView_left), 0).findViewById(R.id.lin_background));
        click(row(diseases.findViewById(R.id.recyclerView_right), 1));
        assertEquals("小儿腹泻", ((TextView) library.findViewById(R.id.tv_template_disease)).getText().toString());
        // Both filters go into one query: department 51, disease 13, and the page reset to 1.
        String asked = server.body("/ftapi/ihos/q/visit/doctor/queryVisitTempPlans");
        assertTrue(asked, asked.contains("uniDeptId=51") && asked.contains("diseaseId=13") && asked.contains("page=1"));

        // Tapping a template opens the editor with that template's tempPlanId, 901, rather than a
        // doctorPlanId.
        click(row(templates, 0));
        Intent editor = shadowOf(library).getNextStartedActivity();
        assertEquals(CreateFollowUpPlanActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(901, editor.getIntExtra("tempPlanId", 0));
    }

    @Test
    public void aDepartmentInTheDiseaseFilterListsItsDiseases() {
        FollowUpPlanTemplateActivity library = openLibrary();

        // the department 儿科 below the hot tags opens its sub-departments; 小儿呼吸科 brings its diseases
        click(library.findViewById(R.id.tv_template_disease));
        // Picking the first sub-department from the list nested in the 儿科 row fetches its diseases
        // with a body of exactly deptId=51.
        Dialog diseases = ShadowDialog.getLatestDialog();
        RecyclerView groups = diseases.findViewById(R.id.recyclerView_left);
        click(row(groups, 1).findViewById(R.id.lin_background));
        click(row(row(groups, 1).findViewById(R.id.recyclerView_child), 0));
        assertEquals("deptId=51", server.body("/ftapi/pub/q/disease/queryDiseaseWithDept"));
        View pneumonia = row(diseases.findViewById(R.id.recyclerView_right), 1);
        assertEquals("肺炎", ((TextView) pneumonia.findViewById(R.id.title)).getText().toString());

        // Picking 肺炎 sets the label and reloads the templates with its id, 14.
        click(pneumonia);
        assertEquals("肺炎", ((TextView) library.findViewById(R.id.tv_template_disease)).getText().toString());
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryVisitTempPlans").contains("diseaseId=14"));
    }

    @Test
    public void aDepartmentAfterAHotTagTakesTheTagsDiseasesAway() {
        FollowUpPlanTemplateActivity library = openLibrary();
        click(library.findViewById(R.id.tv_template_disease));
        Dialog diseases = ShadowDialog.getLatestDialog();
        RecyclerView groups = diseases.findViewById(R.id.recyclerView_left);
        RecyclerView right = diseases.findViewById(R.id.recyclerView_right);
        // The right-column row is kept from the hot tag's list so it can still be clicked after
        // the column is emptied.
        click(row(groups, 0).findViewById(R.id.lin_background));
        View diarrhoea = row(right, 1);

        // 儿科 has sub-departments: no diseases until one is picked, and the tag's old row picks nothing
        click(row(groups, 1).findViewById(R.id.lin_background));
        // The label still reading 疾病 shows the click on the kept row set no disease.
        assertEquals(0, right.getAdapter().getItemCount());
        click(diarrhoea);
        assertEquals("疾病", ((TextView) library.findViewById(R.id.tv_template_disease)).getText().toString());
    }

    @Test
    public void templateDetailIsSavedAsTheDoctorsPlan() {
        // The detail screen is opened directly with tempPlanId 901, which then appears in the
        // detail query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpPlanTemplateInfoActivity.class).putExtra("tempPlanId", 901);
        FollowUpPlanTemplateInfoActivity detail = open(FollowUpPlanTemplateInfoActivity.class, intent);
        assertTrue(server.body("/ftapi/ihos/q/visit/doctor/queryDoctorTempVisitPlanInfo").contains("901"));
        // The expected label keeps the trailing space the screen leaves after the disease name.
        assertEquals("随访适用疾病：急性上呼吸道感染 ", ((TextView) detail.findViewById(R.id.tv_disease_label)).getText().toString());

        // Confirming saves the template as a doctor plan, opens the editor on the new id 103, and
        // finishes the detail screen.
        click(detail.findViewById(R.id.tv_sure_give_plan));
        String saved = server.body("/ftapi/ihos/p/visit/doctor/saveDoctorPlan");
        assertTrue(saved, saved.contains("content="));
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(103, editor.getIntExtra("doctorPlanId", 0));
        assertTrue(detail.isFinishing());
    }

    /** 随访计划 -> 新建 -> the second choice of the create sheet opens the template library. */
    private static FollowUpPlanTemplateActivity openLibrary() {
        // Each step reads the Intent recorded by the screen before it, so the clicks must come in
        // this order.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openFollowUpPlanActivity(home);
        FollowUpPlanActivity followUp = open(FollowUpPlanActivity.class, shadowOf(home).getNextStartedActivity());
        click(followUp.findViewById(R.id.lin_create_follow_up));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1));
        return open(FollowUpPlanTemplateActivity.class, shadowOf(followUp).getNextStartedActivity());
    }
}
