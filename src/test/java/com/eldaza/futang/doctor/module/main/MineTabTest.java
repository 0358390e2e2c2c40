/*
 * Robolectric tests for MainActivity's fourth tab (main_mine_pl) and the settings screens reached
 * from it. Screens are built with open; checks then read views, the next started Intent, or the
 * request body that server.body returns for a path. Pickers and confirmation dialogs are driven
 * through ShadowDialog.getLatestDialog, so the dialog being clicked must be the most recent one
 * shown. The row and texts helpers come from HomeTabTest and PatientTabTest.
 */
package com.eldaza.futang.doctor.module.main;

import static com.eldaza.futang.doctor.module.main.HomeTabTest.row;
import static com.eldaza.futang.doctor.module.main.PatientTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.commonwords.CommonLanguageActivity;
import com.eldaza.futang.doctor.module.main.editnotice.EditNoticeActivity;
import com.eldaza.futang.doctor.module.main.myscheduling.MySchedulingActivity;
import com.eldaza.futang.doctor.module.main.visitinformation.VisitInformationActivity;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab 4 and the screens it leads to: QR code, profile menu, visit info, notice, schedule, service switches. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        MainActivityTest.freshMain();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The screen is built with an empty Intent and taken through setup, then given 1500 ms
        // through StandInReplies.run so its start-up requests are answered before it is returned.
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        StandInReplies.run(1500);
        return activity;
    }

    private static TextView titleAction(Activity activity, int titleId) {
        // mRightTextTv is the right-hand text of the title bar, which these screens click as their
        // edit, publish or save action.
        return ((CommonTitleView) activity.findViewById(titleId)).mRightTextTv;
    }

    /** Picks the first option of the picker shown last and confirms it. */
    private static void pickFirst() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(0);
        picker.findViewById(R.id.sure_tv).performClick();
    }

    private static View find(View view, Class<?> type) {
        // The search is depth-first: the view itself, then each child from left to right,
        // returning the first match, or null if nothing in the tree has the type.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsTheDoctorAndOpensTheQrCode() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.main_mine_pl).performClick();
        StandInReplies.run(1500);
        assertEquals("张医生", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());

        main.findViewById(R.id.iv_qr_code).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        // The QR screen receives the doctor name as its doctorName extra.
        assertEquals("张医生", next.getStringExtra("doctorName"));
    }

    @Test
    public void mineTabOfADoctorWithoutAvatarOpensTheQrCode() throws Exception {
        // With a rong_id stored and mineInfo returned without its doctorAvatar field, the QR entry
        // must still start QRCodeActivity.
        CommonSharePreference.set("rong_id", "d1001");
        server.replyData("/ftapi/comm/q/doctor/mineInfo", new String(Files.readAllBytes(Paths.get(
                "stubs/server/data/ftapi/comm/q/doctor/mineInfo.json")), StandardCharsets.UTF_8).replace("\"doctorAvatar\": \"\",", ""));
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.main_mine_pl).performClick();
        StandInReplies.run(1500);
        main.findViewById(R.id.iv_qr_code).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeShowsTheDoctorAndTheCodeBuiltFromTheSecret() {
        // The screen is built directly with doctorName and deptName extras instead of being opened
        // from the tab.
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, new Intent().putExtra("doctorName", "张医生").putExtra("deptName", "儿科")).setup().get();
        StandInReplies.run(1000);
        assertEquals("张医生", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
        // A recorded body for qrCodeSecretStr shows that the secret was requested, and the
        // non-null drawable is the code built from its reply.
        assertNotNull(server.body("/ftapi/comm/q/qr/qrCodeSecretStr"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());

        // saving draws the card the scroll view holds into a picture file
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Screens.layOut gives the tree a size first, because the card is drawn into a picture and
        // a view that has not been measured has no size.
        Screens.layOut(qr.getWindow().getDecorView());
        Screens.click(qr.getWindow().getDecorView(), "保存到本地");
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast reads as the prefix followed by the saved path; the part after the prefix is
        // opened as a File and must be non-empty. saved is also the assert message, so a failure
        // prints the actual toast.
        assertTrue(saved, saved.startsWith("图片已保存至") && new File(saved.substring("图片已保存至".length())).length() > 0);
    }

    @Test
    public void infoMenuOpensTheCommonWords() {
        InfoMaintainActivity info = open(InfoMaintainActivity.class);
        info.findViewById(R.id.mine_common_language_miv).performClick();
        assertEquals(CommonLanguageActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitInformationShowsTheTextAndPublishesTheEditorsContent() {
        VisitInformationActivity visit = open(VisitInformationActivity.class);
        TextView action = titleAction(visit, R.id.title_view);
        assertEquals("编辑", action.getText().toString());
        // One click switches the title action from edit to publish.
        action.performClick();
        assertEquals("发布", action.getText().toString());

        WebView editor = visit.findViewById(R.id.wv_content);
        // Calling onJsAlert on the web view's chrome client with the HTML as its message passes
        // the editor's content to the screen, and the JsResult's receiver does nothing. The body
        // is form-encoded, so the opening p tag appears as %3Cp%3E.
        shadowOf(editor).getWebChromeClient().onJsAlert(editor, "https://h5.example/richtext-editor", "<p>周二下午 普通门诊</p>", new JsResult(result -> { }));
        assertTrue(server.body("/ftapi/comm/p/doctor/createViewInfo").contains("content=%3Cp%3E"));
    }

    @Test
    public void editNoticeListsPastNoticesAndPublishesANewOne() {
        EditNoticeActivity notice = open(EditNoticeActivity.class);
        // The first row of the notice list holds a past notice from the announce reply.
        assertTrue(texts(row(notice.getWindow().getDecorView(), R.id.edit_notice_recy, 0)).contains("五一期间正常出诊"));

        ((EditText) notice.findViewById(R.id.edit_notice)).setText("下周三停诊");
        titleAction(notice, R.id.title_view).performClick();
        // a notice still shows, so the doctor confirms replacing it
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        // createAnnounce is sent only after that confirmation, and its body must carry a validTime
        // field.
        assertTrue(server.body("/ftapi/comm/p/doctor/createAnnounce").contains("validTime="));
    }

    @Test
    public void scheduleSlotTakesAPickedTypeAndIsSaved() {
        MySchedulingActivity scheduling = open(MySchedulingActivity.class);
        // lin_week3 is a slot cell in row 0 of the schedule list; tapping it shows the picker that
        // pickFirst works on.
        View monday = row(scheduling.getWindow().getDecorView(), R.id.scheduling_recy, 0);
        monday.findViewById(R.id.lin_week3).performClick();
        StandInReplies.run(500);
        pickFirst();
        titleAction(scheduling, R.id.title_view).performClick();
        // Saving through the title action sends hosWork, and the picked type's label must appear
        // in the body in its percent-encoded form.
        String sent = server.body("/ftapi/comm/p/doctor/hosWork");
        assertTrue(sent, sent.contains("%E4%B8%93%E5%AE%B6%E9%97%A8%E8%AF%8A"));
    }

    @Test
    public void textInquiryIsPausedAfterConfirming() {
        // The Intent carries type 1, and the request checked below names serviceId=1.
        ConsultationSettingActivity setting = Robolectric.buildActivity(ConsultationSettingActivity.class, new Intent().putExtra("type", 1)).setup().get();
        StandInReplies.run(1000);
        ToggleButton toggle = ((ServiceItemView) setting.findViewById(R.id.service_inquiry_siv)).mToggleButton;
        // The service starts switched on, so the click means pausing it; serverStatus is sent with
        // status=2 only after the dialog is confirmed.
        assertTrue(toggle.getToggleStatus());
        toggle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/serverStatus");
        assertTrue(sent.contains("status=2") && sent.contains("serviceId=1"));
    }

    @Test
    public void reminderTimeIsPickedAndSent() {
        RemindSettingActivity remind = open(RemindSettingActivity.class);
        // 30分钟 is the timeout read from the settings reply before any change is made.
        assertEquals("30分钟", ((TextView) remind.findViewById(R.id.tv_attendance_timeout)).getText().toString());
        remind.findViewById(R.id.lin_end_consultation).performClick();
        StandInReplies.run(500);
        pickFirst();
        // Picking the option sends inqTimeSetting at once, with no separate save step.
        String sent = server.body("/ftapi/ihos/p/doctor/inqTimeSetting");
        assertTrue(sent.contains("type=2") && sent.contains("categoryId=1"));
    }

    @Test
    public void remoteConsultationIsSwitchedOn() {
        RemoteSettingActivity remote = open(RemoteSettingActivity.class);
        remote.findViewById(R.id.my_remote_ToggleButton).performClick();
        // Confirming the dialog turns the service on: status=1 for serviceId 17.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/serverStatus");
        assertTrue(sent.contains("status=1") && sent.contains("serviceId=17"));
    }

    @Test
    public void prescriptionClinicIsPausedAfterConfirming() {
        ContinuePrescriptionSettingActivity clinic = open(ContinuePrescriptionSettingActivity.class);
        ((ServiceItemView) clinic.findViewById(R.id.service_continue_prescription_siv)).mToggleButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/serverStatus");
        assertTrue(sent.contains("status=2") && sent.contains("serviceId=32"));
    }

    @Test
    public void masterSwitchPausesEveryServiceAndPointsRowOpensItsWebPage() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.main_mine_pl).performClick();
        StandInReplies.run(1500);
        // my_service_ToggleButton is the master switch; once the dialog warning that all services
        // will pause is confirmed, it sends status=2 with serviceId=0.
        ToggleButton master = main.findViewById(R.id.my_service_ToggleButton);
        assertTrue(master.getToggleStatus());
        master.performClick();
        StandInReplies.run(500);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("将暂停当前所有接诊状态所有服务"));
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        String sent = server.body("/ftapi/ihos/p/doctor/serverStatus");
        assertTrue(sent, sent.contains("status=2") && sent.contains("serviceId=0"));

        // The points row first requests getWebUrl with type=8, then opens WebActivity with the
        // returned address as its web_url extra.
        main.findViewById(R.id.mine_pay_integral).performClick();
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/ihos/q/comm/getWebUrl").contains("type=8"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.web.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/points/index.html", web.getStringExtra("web_url"));
    }
}
