package com.eldaza.futang.doctor.module.mine;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.user.LoginActivity;
import com.eldaza.futang.doctor.module.user.ResetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertEquals(View.VISIBLE, setting.settingSettleWithhold.getVisibility());
        assertEquals("未开通", setting.tvSettingWhitholdStatus.getText().toString());

        click(setting.mMineServiceMiv);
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
        assertEquals("13800000009", phone.getText().toString());
        assertFalse(phone.isEnabled());

        ((EditText) reset.findViewById(R.id.code_et)).setText("123456");
        ((EditText) reset.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) reset.findViewById(R.id.confirm_pwd_et)).setText("abc123");
        click(reset.findViewById(R.id.submit_btn));
        assertTrue(server.body("/ftapi/comm/p/doctor/resetPassword").contains("13800000009"));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", CommonSharePreference.get("login_id", ""));
    }

    @Test
    public void withholdingIsSignedWithBothIdCardSides() throws Exception {
        server.reply("/ftapi/pub/q/doctor/queryIdcard", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":31,\"picurl\":\"https://img.example/a.jpg\"},{\"id\":32,\"picurl\":\"https://img.example/b.jpg\"}]}");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.settingSettleWithhold);
        ServiceWithholdActivity withhold = (ServiceWithholdActivity) openNext(setting);
        assertEquals(2, withhold.mGridView.getAdapter().getCount());

        click(withhold.findViewById(R.id.whit_hold_btn));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先阅读并同意协议内容"));
        press("知道了");
        click(withhold.findViewById(R.id.lin_i_do));
        click(withhold.findViewById(R.id.whit_hold_btn));
        press("是");
        assertTrue(server.body("/ftapi/pub/p/doctor/signAgreement").contains("U028"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的代扣代缴服务已开通"));
    }

    @Test
    public void withholdingNeedsBothSidesOfTheIdCard() {
        ServiceWithholdActivity withhold = open(ServiceWithholdActivity.class, new Intent());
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
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting.findViewById(R.id.Relative_logout));
        LogoutActivity logout = (LogoutActivity) openNext(setting);
        assertEquals("https://h5.example/logoff", shadowOf(logout.mContentWv).getLastLoadedUrl());

        click(logout.tvApplyLogout);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("138****0009"));
        press("确定注销");
        String sent = server.body("/ftapi/comm/p/doctor/logoff");
        assertTrue(sent, sent.contains("doctorPhone=13800000009") && sent.contains("doctorType=1"));
    }

    @Test
    public void guideListsTheNotices() {
        GuideUseActivity guide = open(GuideUseActivity.class, new Intent().putExtra("title", "使用指南"));
        String shown = texts(guide.mContentPtrrv);
        assertTrue(shown, shown.contains("如何开通电话问诊") && shown.contains("结算与提现说明"));
    }

    @Test
    public void signatureShowsTheStoredOneAndOpensTheEditor() throws Exception {
        SignatureActivity signature = open(SignatureActivity.class, new Intent());
        assertEquals("修改我的签名", signature.mSignAddBtn.getText().toString());
        assertEquals("https://cdn.example/sign/1001.png", CommonSharePreference.get("doctor_signature_url", ""));

        click(signature.mSignAddBtn);
        SignWriteActivity write = (SignWriteActivity) openNext(signature);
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
        assertEquals(2, add.mAdeptMenuRv.getAdapter().getItemCount());

        click(row(add.mAdeptMenuRv, 1));
        assertTrue(texts(add.mAdeptItemRv).contains("肺炎"));
        click(row(add.mAdeptItemRv, 0)); // already the doctor's: not ticked
        click(row(add.mAdeptItemRv, 1));
        click(add.mTvAdeptAdd);
        press("确定");
        assertTrue(server.body("/ftapi/comm/p/doctor/doctorSelectTag").contains("diseaseIds=%5B22%5D"));
    }

    @Test
    public void nothingTickedIsNotSent() {
        AdeptAddActivity add = open(AdeptAddActivity.class, new Intent());
        click(add.mTvAdeptAdd);
        assertEquals("请先选择擅长疾病", ShadowToast.getTextOfLatestToast());
        assertNull(server.body("/ftapi/comm/p/doctor/doctorSelectTag"));
    }

    @Test
    public void searchedDiseaseIsAdded() throws Exception {
        AdeptAddActivity add = open(AdeptAddActivity.class, new Intent());
        click(add.mLinSearch);
        SearchAdeptAddActivity search = (SearchAdeptAddActivity) openNext(add);
        search.mSearchView.mSearViewEt.setText("腹泻");
        assertEquals(1, search.mSearchRecyclerView.getAdapter().getItemCount());

        click(row(search.mSearchRecyclerView, 0));
        press("确定");
        String sent = server.body("/ftapi/comm/p/doctor/ctrlTag");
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
        assertTrue(sent, sent.contains("ctrlType=1"));
    }

    @Test
    public void phoneAppointmentsOfTheDayOpenThePatient() {
        MinePhoneForwardActivity forward = open(MinePhoneForwardActivity.class, new Intent().putExtra("ChooseDate", "2024-05-07"));
        assertTrue(server.body("/ftapi/ihos/q/telephone/queryAptOrders").contains("aptDate=2024-05-07"));
        assertTrue(texts(forward.rcvNotFinish).contains("王小明") && texts(forward.rcvFinish).contains("李小红"));

        click(row(forward.rcvFinish, 0).findViewById(R.id.rl_phone_order));
        Intent patient = shadowOf(forward).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), patient.getComponent().getClassName());
        assertEquals(5002, patient.getIntExtra("patId", 0));
        assertEquals(7002, patient.getIntExtra("KEY_IM_SESSION_ID", 0));
    }

    @Test
    public void incomeRowOfTheMineTabAsksForTheSettlePasswordFirst() {
        com.eldaza.futang.doctor.base.FragmentFactory.mHashMap.clear();
        // a logged-in doctor has a chat token; the main screen (re)connects the chat on resume
        CommonSharePreference.set("rong_token", "doctor_1001@token");
        com.eldaza.futang.doctor.module.main.MainActivity main = open(com.eldaza.futang.doctor.module.main.MainActivity.class, new Intent());
        click(main.findViewById(R.id.main_mine_pl));
        click(main.findViewById(R.id.mine_pay_miv));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.settle.VerifySettlePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("k7Q2", ((VerifyPasswordBean) next.getSerializableExtra("VerifyPasswordBean")).key);

        server.reply("/ftapi/comm/q/settle/verifyPassword", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"setUp\":0,\"verify\":0}}");
        click(main.findViewById(R.id.mine_pay_miv));
        assertEquals(com.eldaza.futang.doctor.module.user.SettlePasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
