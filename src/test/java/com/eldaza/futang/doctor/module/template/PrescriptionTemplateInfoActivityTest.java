/*
 * Robolectric tests of the prescription template screens: detail, editor, title picker and the
 * Flutter drug page. Each screen is started the way the app starts it, through ActivityJumpUtils,
 * and each next activity is built from the intent the previous one started, so extras pass along
 * as in the app. Saves are checked through the editor's prescTemplate request: savedContent()
 * rebuilds its body with the base64 contentData decoded, so plain fields and the template JSON can
 * be searched together. Template 61 comes back with a name and three drugs, while id 0 opens an
 * empty editor that saves a new template.
 */
package com.eldaza.futang.doctor.module.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A template's detail, then editing it: the editor saves name and drugs as an update, renames it on the
 * title screen and adds drugs on the Flutter drug pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTemplateInfoActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void showsTheTemplateAndSavesItsEdit() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPrescriptionTemplateInfoActivity(list, 61);
        PrescriptionTemplateInfoActivity info = Robolectric.buildActivity(PrescriptionTemplateInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The run lets the template-info reply arrive before the name and the drug count are read.
        StandInReplies.run(500);

        assertEquals("小儿发热", ((TextView) info.findViewById(R.id.tv_pres_temp_name)).getText().toString());
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.pres_temp_drugs_recycler)).getAdapter().getItemCount());
        assertTrue(server.body("/ftapi/ihos/q/presc/v2/queryTemplateInfo").contains("templateId=61"));

        info.commonTitleView.mRightTextTv.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(61, edit.getIntExtra("presId", 0));
        // The edit button passes the template id on as presId together with templateType 1, the
        // same pair openEditor sends through ActivityJumpUtils.
        assertEquals(1, edit.getIntExtra("templateType", 0));
        PrescriptionTemplateEditActivity editor = Robolectric.buildActivity(PrescriptionTemplateEditActivity.class, edit).setup().get();
        StandInReplies.run(500);
        editor.mTemplateListTitleView.mRightTextTv.performClick();

        String body = server.body("/ftapi/ihos/p/presc/v2/prescTemplate");
        // Saving an existing template sends ctrlType 2 with its templateId; the new template in
        // the Flutter test saves with ctrlType 1 instead.
        assertTrue(body, body.contains("ctrlType=2") && body.contains("templateId=61"));
    }

    private PrescriptionTemplateEditActivity openEditor(int presId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // presId 0 gives the editor no template to load, while 61 makes it load that template, as
        // the name 小儿发热 in the title test shows.
        ActivityJumpUtils.openPrescriptionTemplateEditActivity(caller, presId, 1);
        PrescriptionTemplateEditActivity editor = Robolectric.buildActivity(PrescriptionTemplateEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        StandInReplies.run(500);
        return editor;
    }

    /** The template as the editor saves it: its contentData, decoded. */
    private String savedContent() throws Exception {
        String body = server.body("/ftapi/ihos/p/presc/v2/prescTemplate");
        // The regex keeps just the contentData value, which is URL-decoded first because form
        // encoding escapes base64 characters such as +, / and =; the MIME decoder then also
        // accepts base64 split across lines.
        String data = URLDecoder.decode(body.replaceFirst(".*contentData=([^&]*).*", "$1"), "UTF-8");
        // The body with contentData cut out comes first, so one string holds the plain fields and
        // the decoded JSON; for ctrlType=1&contentData=X the result is ctrlType=1& followed by X
        // decoded.
        return body.replaceFirst("contentData=[^&]*", "") + new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
    }

    @Test
    public void theTitleScreenSuggestsADiseaseNameAndHandsItBack() throws Exception {
        PrescriptionTemplateEditActivity editor = openEditor(61);
        Screens.click(editor.mTvPresTempName);
        ShadowActivity.IntentForResult rename = shadowOf(editor).getNextStartedActivityForResult();
        // The name field starts the title screen for a result with request code 10088, and that
        // same request is handed back to receiveResult below.
        assertEquals(10088, rename.requestCode);
        PresTemplateEditTitleActivity title = Robolectric.buildActivity(PresTemplateEditTitleActivity.class, rename.intent).setup().get();
        StandInReplies.run(500);
        assertEquals("小儿发热", title.mEditPresTempName.getText().toString());

        title.mEditPresTempName.setText("腹泻");
        // Typing 腹泻 narrows the disease suggestions to one; picking it and confirming returns
        // 小儿腹泻, the suggestion's full text rather than the typed word.
        assertEquals(1, title.mPresTempDisRecyclerView.getAdapter().getItemCount());
        Screens.row(title.mPresTempDisRecyclerView, 0).performClick();
        Screens.click(title.findViewById(R.id.tv_confirm));
        assertEquals(10001, shadowOf(title).getResultCode());
        assertEquals("小儿腹泻", shadowOf(title).getResultIntent().getStringExtra("setTitleString"));

        // Robolectric matches the result to its request by the original intent, so rename.intent
        // is passed rather than a new one; the editor's name field then shows the new name.
        shadowOf(editor).receiveResult(rename.intent, shadowOf(title).getResultCode(), shadowOf(title).getResultIntent());
        assertEquals("小儿腹泻", editor.mTvPresTempName.getText().toString());
        editor.mTemplateListTitleView.mRightTextTv.performClick();
        // The new name must reach the saved template JSON as templateName.
        assertTrue(savedContent().contains("\"templateName\":\"小儿腹泻\""));
    }

    @Test
    public void aDrugPickedOnTheFlutterPageJoinsTheNewTemplate() throws Exception {
        PrescriptionTemplateEditActivity editor = openEditor(0);
        editor.mTvPresTempName.setText("感冒");
        Screens.click(editor.mLinAddDrugs);
        BizBoostActivity page = Robolectric.buildActivity(BizBoostActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Adding drugs opens the Flutter page by its route name with medicineSource 1.
        assertEquals("flutter_mixed_medicines_choose", page.getUrl());
        assertEquals(1, page.getUrlParams().get("medicineSource"));

        HashMap<String, Object> drug = new HashMap<>();
        drug.put("code", "D009");
        drug.put("name", "氨溴索口服溶液");
        drug.put("quantity", 2);
        drug.put("status", 1);
        HashMap<String, Object> back = new HashMap<>();
        back.put("addedDrugInfo", drug);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("result", back);
        // The Dart side is played by invoking triggerPageBackEvent on the app's method channel
        // with result.addedDrugInfo holding one drug, the shape the editor is expected to read
        // when the drug page closes. The Result callbacks stay empty because the test checks the
        // editor's drug list, not the answer sent back to Dart.
        FlutterBoost.instance().getEngine().getDartExecutor().invokeMethodFromDart("com.eldaza.futang.doctor/method",
                "triggerPageBackEvent", arguments, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        View row = Screens.row(editor.mPresTempDrugsRecyclerView, 0);
        assertEquals("氨溴索口服溶液", ((TextView) row.findViewById(R.id.tv_pres_drugs_edit_goods_name)).getText().toString());

        editor.mTemplateListTitleView.mRightTextTv.performClick();
        String saved = savedContent();
        // The new template saves with ctrlType 1, and the picked drug's code appears in its
        // content JSON.
        assertTrue(saved, saved.contains("ctrlType=1") && saved.contains("\"code\":\"D009\""));
    }
}
