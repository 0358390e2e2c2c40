/*
 * Robolectric tests for the doctor's own screens: settings, password reset, withholding sign-up,
 * deregistration, guide, signature, adept diseases, custom labels, phone appointments and the mine
 * tab's income row. Most tests open a screen, click through it with the Screens helpers and follow
 * the next started activity with openNext. They then check the request body the rule recorded for
 * an endpoint, where a null body means the request was never sent. Some tests first seed shared
 * preferences, which the screens read for the signed-in phone or the chat token.
 */
package com.eldaza.futang.doctor.module.mine;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.clickPopup;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.user.LoginActivity;
import com.eldaza.futang.doctor.module.user.ResetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's own screens: settings with terms, the password change and withholding, deregistration, the guide, the
 * signature, adept diseases, custom labels and the day's phone appointments.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void settingsShowWithholdingAndOpenTheTerms() throws Exception {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        // With the default replies the withholding row is visible and its status reads as not
        // opened.
        assertEquals(View.VISIBLE, setting.settingSettleWithhold.getVisibility());
        assertEquals("未开通", setting.tvSettingWhitholdStatus.getText().toString());

        click(setting.mMineServiceMiv);
        // openNext builds the activity the settings screen just started; the terms page then loads
        // article code D001.
        ServiceClauseActivity terms = (ServiceClauseActivity) openNext(setting);
        assertEquals("用户协议与隐私政策", terms.mServiceTitleView.mMiddleTextTv.getText().toString());
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=D001"));
    }

    @Test
    public void changingThePasswordResetsTheSignedInAccountAndSignsOut() throws Exception {
        // a signed-in doctor: the login stored the phone as login_id and as the remembered phone
        CommonSharePreference.set("login_id", "13800000009");
        com.blankj.utilcode.util.SPUtils.getInstance("user_phone").put("login_phone", "13800000009");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.findViewById(R.id.setting_modify_pwd_miv));
        ResetPasswordActivity reset = (ResetPasswordActivity) openNext(setting);
        EditText phone = (EditText) reset.findViewById(R.id.username_et);
        // The reset screen takes the phone from the stored login and disables the field.
        assertEquals("13800000009", phone.getText().toString());
        assertFalse(phone.isEnabled());

        ((EditText) reset.findViewById(R.id.code_et)).setText("123456");
        ((EditText) reset.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) reset.findViewById(R.id.confirm_pwd_et)).setText("abc123");
        click(reset.findViewById(R.id.submit_btn));
        // The reset request carries the prefilled phone, not a typed one.
        assertTrue(server.body("/ftapi/comm/p/doctor/resetPassword").contains("13800000009"));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // After the reset the app goes to the login screen and login_id is emptied, which is what
        // signs the doctor out.
        assertEquals("", CommonSharePreference.get("login_id", ""));
    }

    @Test
    public void withholdingIsSignedWithBothIdCardSides() throws Exception {
        // The two photos in this reply become the two tiles of the grid.
        server.reply("/ftapi/pub/q/doctor/queryIdcard", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":31,\"picurl\":\"https://img.example/a.jpg\"},{\"id\":32,\"picurl\":\"https://img.example/b.jpg\"}]}");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.settingSettleWithhold);
        ServiceWithholdActivity withhold = (ServiceWithholdActivity) openNext(setting);
        assertEquals(2, withhold.mGridView.getAdapter().getCount());

        // Pressing sign before ticking the agreement only shows a notice; lin_i_do ticks it, and
        // the second press asks for confirmation before signAgreement is sent.
        click(withhold.findViewById(R.id.whit_hold_btn));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先阅读并同意协议内容"));
        press("知道了");
        click(withhold.findViewById(R.id.lin_i_do));
        click(withhold.findViewById(R.id.whit_hold_btn));
        press("是");
        // The agreement code U028 is the one the sign request must carry.
        assertTrue(server.body("/ftapi/pub/p/doctor/signAgreement").contains("U028"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的代扣代缴服务已开通"));
    }

    @Test
    public void withholdingNeedsBothSidesOfTheIdCard() {
        ServiceWithholdActivity withhold = open(ServiceWithholdActivity.class, new Intent());
        // Two tiles by default still fail the check: as the album test below relies on, the second
        // default tile is the add-photo placeholder, so only one side is present and no sign
        // request goes out.
        assertEquals(2, withhold.mGridView.getAdapter().getCount());
        click(withhold.findViewById(R.id.lin_i_do));
        click(withhold.findViewById(R.id.whit_hold_btn));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请上传身份证正反面照片"));
        assertNull(server.body("/ftapi/pub/p/doctor/signAgreement"));
    }

    @Test
    public void deregistrationAfterAFlutterLoginUsesTheLoginPhone() throws Exception {
        // a Flutter login stores the phone only as login_id
        com.blankj.utilcode.util.SPUtils.getInstance("user_phone").clear();
        CommonSharePreference.set("login_id", "13800000009");
        // login_phone is cleared and only login_id is set, so the screen must fall back to
        // login_id for the phone it sends.
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.findViewById(R.id.Relative_logout));
        LogoutActivity logout = (LogoutActivity) openNext(setting);
        // The deregistration page loads its H5 address into the screen's WebView.
        assertEquals("https://h5.example/logoff", shadowOf(logout.mContentWv).getLastLoadedUrl());

        click(logout.tvApplyLogout);
        // The confirm dialog shows the phone masked to its first three and last four digits, while
        // the request sends it in full.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("138****0009"));
        press("确定注销");
        String sent = server.body("/ftapi/comm/p/doctor/logoff");
        assertTrue(sent, sent.contains("doctorPhone=13800000009") && sent.contains("doctorType=1"));
    }

    @Test
    public void guideListsTheNotices() {
        GuideUseActivity guide = open(GuideUseActivity.class, new Intent().putExtra("title", "使用指南"));
        String shown = texts(guide.mContentPtrrv);
        // Both notice titles from the default guide reply must be listed.
        assertTrue(shown, shown.contains("如何开通电话问诊") && shown.contains("结算与提现说明"));
    }

    @Test
    public void signatureShowsTheStoredOneAndOpensTheEditor() throws Exception {
        SignatureActivity signature = open(SignatureActivity.class, new Intent());
        assertEquals("修改我的签名", signature.mSignAddBtn.getText().toString());
        // The stored signature URL makes the button read as an edit, not an add.
        assertEquals("https://cdn.example/sign/1001.png", CommonSharePreference.get("doctor_signature_url", ""));

        click(signature.mSignAddBtn);
        SignWriteActivity write = (SignWriteActivity) openNext(signature);
        // Confirming a blank canvas shows a toast and never asks for an upload token.
        click(write.mSignSureBtn);
        assertEquals("签名信息不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.body("/ftapi/comm/p/doctor/getSignQiniuToken"));
    }

    @Test
    public void adeptDiseasesAreTickedByDepartmentAndSent() throws Exception {
        MyAdeptActivity adept = open(MyAdeptActivity.class, new Intent());
        assertTrue(texts(adept.mContentPtrrv).contains("支气管哮喘"));
        click(adept.adeptAddBtn);
        AdeptAddActivity add = (AdeptAddActivity) openNext(adept);
        // The default reply has two departments in the left-hand menu.
        assertEquals(2, add.mAdeptMenuRv.getAdapter().getItemCount());

        // Selecting the second department loads its diseases into the right-hand list.
        click(row(add.mAdeptMenuRv, 1));
        assertTrue(texts(add.mAdeptItemRv).contains("肺炎"));
        click(row(add.mAdeptItemRv, 0)); // already the doctor's: not ticked
        click(row(add.mAdeptItemRv, 1));
        click(add.mTvAdeptAdd);
        press("确定");
        // %5B22%5D is the URL-encoded [22]: row 0 was already the doctor's and stays unticked, so
        // only the disease ticked on row 1, id 22, is sent.
        assertTrue(server.body("/ftapi/comm/p/doctor/doctorSelectTag").contains("diseaseIds=%5B22%5D"));
    }

    @Test
    public void nothingTickedIsNotSent() {
        AdeptAddActivity add = open(AdeptAddActivity.class, new Intent());
        click(add.mTvAdeptAdd);
        // With nothing ticked a toast appears and no request is made.
        assertEquals("请先选择擅长疾病", ShadowToast.getTextOfLatestToast());
        assertNull(server.body("/ftapi/comm/p/doctor/doctorSelectTag"));
    }

    @Test
    public void searchedDiseaseIsAdded() throws Exception {
        AdeptAddActivity add = open(AdeptAddActivity.class, new Intent());
        click(add.mLinSearch);
        SearchAdeptAddActivity search = (SearchAdeptAddActivity) openNext(add);
        search.mSearchView.mSearViewEt.setText("腹泻");
        // Typing filters the search results down to one disease.
        assertEquals(1, search.mSearchRecyclerView.getAdapter().getItemCount());

        click(row(search.mSearchRecyclerView, 0));
        press("确定");
        String sent = server.body("/ftapi/comm/p/doctor/ctrlTag");
        // type=1 adds the disease, while the long-press test below uses type=2 to delete one.
        assertTrue(sent, sent.contains("diseaseId=13") && sent.contains("type=1"));
    }

    @Test
    public void customLabelIsAdded() {
        CustomLabelActivity labels = open(CustomLabelActivity.class, new Intent());
        assertTrue(texts(labels.mContentPtrrv).contains("重点关注"));
        click(labels.labelAddBtn);
        android.widget.EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.common_et);
        input.setText("术后随访");
        press("确定");
        String sent = server.body("/ftapi/comm/p/doctor/customTags");
        // ctrlType=1 creates a label; the edit test below sends 2 to change one and 3 to delete
        // one.
        assertTrue(sent, sent.contains("ctrlType=1"));
    }

    @Test
    public void phoneAppointmentsOfTheDayOpenThePatient() {
        MinePhoneForwardActivity forward = open(MinePhoneForwardActivity.class, new Intent().putExtra("ChooseDate", "2024-05-07"));
        // The chosen date travels from the ChooseDate extra into the aptDate parameter.
        assertTrue(server.body("/ftapi/ihos/q/telephone/queryAptOrders").contains("aptDate=2024-05-07"));
        assertTrue(texts(forward.rcvNotFinish).contains("王小明") && texts(forward.rcvFinish).contains("李小红"));

        // The click target is the row's rl_phone_order view, not the row itself; it opens the
        // patient with patId and the chat session id.
        click(row(forward.rcvFinish, 0).findViewById(R.id.rl_phone_order));
        Intent patient = shadowOf(forward).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), patient.getComponent().getClassName());
        assertEquals(5002, patient.getIntExtra("patId", 0));
        assertEquals(7002, patient.getIntExtra("KEY_IM_SESSION_ID", 0));
    }

    @Test
    public void incomeRowOfTheMineTabAsksForTheSettlePasswordFirst() {
        // The mine fragment is cached in FragmentFactory's static map, so the map is emptied
        // before the main screen is built.
        com.eldaza.futang.doctor.base.FragmentFactory.mHashMap.clear();
        // a logged-in doctor has a chat token; the main screen (re)connects the chat on resume
        CommonSharePreference.set("rong_token", "doctor_1001@token");
        com.eldaza.futang.doctor.module.main.MainActivity main = open(com.eldaza.futang.doctor.module.main.MainActivity.class, new Intent());
        click(main.findViewById(R.id.main_mine_pl));
        click(main.findViewById(R.id.mine_pay_miv));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.settle.VerifySettlePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The first click, with the default verifyPassword reply, opens password verification and
        // hands it a VerifyPasswordBean whose key is checked here.
        assertEquals("k7Q2", ((VerifyPasswordBean) next.getSerializableExtra("VerifyPasswordBean")).key);

        // With setUp 0 and verify 0 the same row opens SettlePasswordActivity instead, so the
        // target follows this reply.
        server.reply("/ftapi/comm/q/settle/verifyPassword", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"setUp\":0,\"verify\":0}}");
        click(main.findViewById(R.id.mine_pay_miv));
        assertEquals(com.eldaza.futang.doctor.module.user.SettlePasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsCheckForUpdateAndOpenTheNotificationSettings() {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("检查更新", setting.mSettingUpdateMiv.mMineItemNameTv.getText().toString());
        click(setting.mSettingUpdateMiv);
        assertTrue(server.body("/ftapi/pub/q/common/checkDoctorUpdate").contains("versionCode="));
        // The default update reply means there is no newer version, which is shown as a toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // With versionCode 999 the reply is treated as newer, and the dialog shows its
        // versionName.
        server.replyData("/ftapi/pub/q/common/checkDoctorUpdate",
                "{\"result\":0,\"versionCode\":999,\"marketSupport\":0,\"versionName\":\"9.9.0\",\"updateLog\":\"修复已知问题\"}");
        click(setting.mSettingUpdateMiv);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本:9.9.0"));
        press("暂不更新");
        // Declining stores the declined version name, 9.9.0, in CommonMainSharePreference.
        assertEquals("9.9.0", cn.zq.mobile.common.storage.CommonMainSharePreference.getIsUpdateDialog());

        click(setting.mSettingPushMiv.mineSwitchBtn);
        // The push switch opens the system notification settings for this app's package.
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(setting.getPackageName(), system.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void privacyRowOpensThePolicyAndAGuideRowItsPage() throws Exception {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.mMinePerivacyPolicyMiv);
        ServiceClauseActivity policy = (ServiceClauseActivity) openNext(setting);
        // The privacy row opens the same clause screen as the terms; the two are told apart by the
        // type extra D002, which also becomes the article code.
        assertEquals("D002", policy.getIntent().getStringExtra("type"));
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=D002"));

        click(setting.mMineGuideUseMiv);
        GuideUseActivity guide = (GuideUseActivity) openNext(setting);
        assertEquals("使用指南", guide.adeptAddTitleView.mMiddleTextTv.getText().toString());
        click(row(guide.mContentPtrrv.getRefreshableView(), 0));
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.web.HomeWebActivity.class.getName(), page.getComponent().getClassName());
        // A guide row opens its notice as a web page at the URL from the guide reply.
        assertEquals("https://web.example/guide/phone.html", page.getStringExtra("web_url"));
    }

    @Test
    public void logOutClosesTheSettingsAndOpensTheLogin() {
        SettingActivity setting = open(SettingActivity.class, new Intent());
        android.widget.TextView logOut = setting.findViewById(R.id.button2);
        assertEquals("退出登录", logOut.getText().toString());
        click(logOut);
        // Logging out finishes the settings screen and starts the code login screen.
        assertTrue(setting.isFinishing());
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void withholdingIdPhotoFromTheAlbumAsksForAnUploadToken() throws Exception {
        ServiceWithholdActivity withhold = open(ServiceWithholdActivity.class, new Intent());
        shadowOf(withhold.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // the second tile is the add-photo placeholder
        withhold.mGridView.performItemClick(withhold.mGridView.getAdapter().getView(1, null, withhold.mGridView), 1, 1);
        // The placeholder opens a popup, and its album option needs the storage and camera
        // permissions granted just above.
        clickPopup("手机相册");
        StandInReplies.run(500);
        Intent album = shadowOf(withhold).getNextStartedActivity();
        assertEquals(com.lidong.photopicker.PhotoPickerActivity.class.getName(), album.getComponent().getClassName());
        // The picker is limited to one photo per tile.
        assertEquals(1, album.getIntExtra(com.lidong.photopicker.PhotoPickerActivity.EXTRA_SELECT_COUNT, 0));

        // A temporary file is created so that the returned path points at an existing file.
        java.io.File photo = java.io.File.createTempFile("idcard", ".jpg");
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(withhold).receiveResult(album, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        StandInReplies.settle();
        // The token request carries picNum=1 for this photo.
        assertTrue(server.body("/ftapi/pub/q/doctor/uploadIdcardPic").contains("picNum=1"));
        // the token is not one Qiniu accepts, so the upload ends in the failed path
        assertEquals("身份证照片上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawnSignatureAsksForAnUploadToken() throws Exception {
        SignWriteActivity write = open(SignWriteActivity.class, new Intent());
        // The view is laid out first so that the touch coordinates fall inside the signature pad.
        Screens.layOut(write.getWindow().getDecorView());
        long t = android.os.SystemClock.uptimeMillis();
        // One down, two moves and an up, 20 ms apart, draw a stroke from (100,100) to (300,120);
        // after it the confirm button is enabled.
        write.mSignatureView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        write.mSignatureView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 200, 150, 0));
        write.mSignatureView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_MOVE, 300, 120, 0));
        write.mSignatureView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 300, 120, 0));
        assertTrue(write.mSignSureBtn.isEnabled());

        click(write.mSignSureBtn);
        StandInReplies.settle();
        assertNotNull(server.body("/ftapi/comm/p/doctor/getSignQiniuToken"));
        // the token is not one Qiniu accepts, so the upload ends in the failed path
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adeptDiseaseIsDeletedByALongPress() {
        MyAdeptActivity adept = open(MyAdeptActivity.class, new Intent());
        // Row 1 of the default list is the tag with id 12, which is deleted with type=2 once the
        // dialog is confirmed.
        row(adept.mContentPtrrv.getRefreshableView(), 1).performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除本条擅长标签？"));
        press("确定");
        String sent = server.body("/ftapi/comm/p/doctor/ctrlTag");
        assertTrue(sent, sent.contains("tagId=12") && sent.contains("type=2"));
    }

    @Test
    public void anItemWithoutItsArrowKeepsItsNameColour() {
        Context context = ApplicationProvider.getApplicationContext();
        // The attribute set turns the arrow off through mine_right_visible; the item then hides
        // its arrow and still draws the name in color_black.
        MineItemView item = new MineItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mine_name, "接诊时间").addAttribute(R.attr.mine_right_visible, "false").build());
        assertEquals(View.GONE, item.mMineItemRightIv.getVisibility());
        assertEquals(context.getResources().getColor(R.color.color_black), item.mMineItemNameTv.getCurrentTextColor());
    }

    @Test
    public void customLabelIsEditedAndDeleted() {
        CustomLabelActivity labels = open(CustomLabelActivity.class, new Intent());
        // Editing row 1 opens the input dialog prefilled with that label's name; confirming sends
        // ctrlType=2 with its id, 2.
        click(row(labels.mContentPtrrv.getRefreshableView(), 1).findViewById(R.id.lin_edit));
        android.widget.EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.common_et);
        assertEquals("重点关注", input.getText().toString());
        input.setText("长期随访");
        press("确定");
        String edited = server.body("/ftapi/comm/p/doctor/customTags");
        assertTrue(edited, edited.contains("ctrlType=2") && edited.contains("id=2"));

        // A long press on row 0 asks for confirmation, then sends ctrlType=3 with id 1.
        row(labels.mContentPtrrv.getRefreshableView(), 0).performLongClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除该自定义标签？"));
        press("确定");
        String deleted = server.body("/ftapi/comm/p/doctor/customTags");
        assertTrue(deleted, deleted.contains("ctrlType=3") && deleted.contains("id=1"));
    }
}
