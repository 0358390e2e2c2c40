/*
 * Drives the app's real chat screens under Robolectric to check how each custom message card is
 * drawn and what its taps do. Each test uses openChatWith to log in as the patient account, send
 * the cards into a group, log back in as the doctor and open the patient detail screen. The row
 * helper then finds a card's view in the chat ListView by message class, and reused binds a later
 * message into an earlier row view to check that nothing carries over. The EventBus subscriber
 * collects click events, and the server rule scripts replies and records requests; tearDown
 * destroys any opened screens and logs out.
 */
package com.eldaza.futang.doctor.rong;

import static com.eldaza.futang.doctor.module.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.followup.PatientFollowUpPlanInfoActivity;
import com.eldaza.futang.doctor.module.order.InqOrderDetailActivity;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.module.remote.RemoteRongChatActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.rong.message.BchChatHeaderMessage;
import com.eldaza.futang.doctor.rong.message.BchHealthProductMessage;
import com.eldaza.futang.doctor.rong.message.BchHospRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchRecipeMessage;
import com.eldaza.futang.doctor.rong.message.BchVideoMessage;
import com.eldaza.futang.doctor.rong.message.ClientInqPresInfoNoteStatusMessage;
import com.eldaza.futang.doctor.rong.message.FuTangInviteRegisterMessage;
import com.eldaza.futang.doctor.rong.message.FuTangLivePushMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneContactMessage;
import com.eldaza.futang.doctor.rong.message.FutangGrowthHormoneMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneEventMessage;
import com.eldaza.futang.doctor.rong.message.FutangPhoneNoticeMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewCareReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGiveDelayInquiryMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoAssistMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCommentMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewGoCustomerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewNoAnswerMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRecallNotificationMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewReportCaseMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewRevisitReminderMessage;
import com.eldaza.futang.doctor.rong.newmessage.BchNewSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangChatInqPresMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangCloseInqMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqPresRecipeInfoMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqSurfaceMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangLowerLaunchQuitMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangOneKeyContinuationMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitAcceptMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangPlanVisitGiveMessage;
import com.eldaza.futang.doctor.rong.newmessage.FuTangRemoteRefundMessage;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's own chat cards as the doctor sees them in a patient's chat (the patient detail's chat
 * tab, opened as the app opens it): each family shows its content, and its buttons or taps open the
 * screen or post the chat action its provider names.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {

    /**
     * Answers the app's HTTP calls during a test; tests script failures or data per path with fail
     * and replyData, and read what was sent with body and sent.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Set by openChatWith so tearDown can destroy the screen; it stays null in the one test that
     * only opens the remote chat.
     */
    private ActivityController<PatientDetailActivity> opened;
    /**
     * Only the refund test sets this; in every other test it stays null and tearDown skips it.
     */
    private ActivityController<RemoteRongChatActivity> remote;
    /**
     * Events arrive here in posting order, so the action test can check each post by its index.
     */
    private final List<RongOnClickTypeEvent> posted = new ArrayList<>();

    /**
     * Receives events only after a test calls register, which happens after the screen is open, so
     * posts made during setup are not counted.
     */
    @Subscribe
    public void onEvent(RongOnClickTypeEvent event) {
        posted.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (opened != null) {
            opened.destroy();
        }
        if (remote != null) {
            remote.destroy();
        }
        // Logging out here lets the next test's first connect start from a disconnected client.
        RongIM.getInstance().logout();
    }

    @Test
    public void caseCardsShowThePatientsCaseAndOpenItsOrderAndPictures() throws Exception {
        // One picture entry with both a thumbnail and a full image; the same string goes into all
        // three cards, so each card has exactly one picture at position 0.
        String pic = "[{\"thumbnailUrl\":\"http://img.example/t1.jpg\",\"imageUrl\":\"http://img.example/1.jpg\"}]";
        PatientDetailActivity patient = openChatWith(
                card(new BchChatHeaderMessage(), "{\"orderId\":\"o3001\",\"diseaseName\":\"支气管炎\",\"diseaseDescri\":\"咳嗽三天\",\"images\":" + pic + "}"),
                card(new BchNewReportCaseMessage(), "{\"patName\":\"王小明\",\"patAge\":\"5岁\",\"visitDate\":\"2026-12-01\",\"diseaseName\":\"肺炎\",\"pics\":" + pic + "}"),
                card(new FuTangChatInqPresMessage(), "{\"patName\":\"王小明\",\"patGender\":1,\"patAge\":\"5岁\",\"weight\":\"20kg\","
                        + "\"diseaseInfos\":[{\"diseaseName\":\"肺炎\"}],\"picInfosThum\":" + pic + ",\"drugsInfos\":[{\"Name\":\"阿莫西林\"},{\"Name\":\"布洛芬\"}]}"));

        View header = row(patient, BchChatHeaderMessage.class);
        assertEquals("支气管炎", text(header, R.id.chat_disease_name_Tv));
        assertEquals("咳嗽三天", text(header, R.id.chat_disease_description_Tv));
        ((ViewGroup) header.findViewById(R.id.chat_disease_images_ll)).getChildAt(0).findViewById(R.id.my_image_view).performClick();
        Intent photos = shadowOf(patient).getNextStartedActivity();
        assertEquals(OriginalPhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(0, photos.getIntExtra("position", -1));
        // Tapping anywhere else on the header card opens the order detail screen for the card's
        // own orderId.
        header.performClick();
        Intent order = shadowOf(patient).getNextStartedActivity();
        assertEquals(InqOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o3001", order.getStringExtra("orderId"));

        View report = row(patient, BchNewReportCaseMessage.class);
        assertEquals("王小明", text(report, R.id.tv_patName));
        assertEquals("5岁", text(report, R.id.tv_patAge));
        assertEquals("2026-12-01", text(report, R.id.bch_chat_new_header_time));
        assertEquals("肺炎", text(report, R.id.chat_disease_description_Tv));
        ((ViewGroup) report.findViewById(R.id.chat_disease_images_ll)).getChildAt(0).findViewById(R.id.my_image_view).performClick();
        assertEquals(OriginalPhotoViewActivity.class.getName(), shadowOf(patient).getNextStartedActivity().getComponent().getClassName());

        View record = row(patient, FuTangChatInqPresMessage.class);
        // The name is followed by further patient details in the same text view, so only the
        // prefix is checked; the actual text is the failure message.
        assertTrue(text(record, R.id.tv_chat_patient_name), text(record, R.id.tv_chat_patient_name).startsWith("王小明 "));
        assertEquals("肺炎", text(record, R.id.tv_chat_dis_name));
        // The JSON has no other diseases, so the card falls back to the placeholder text checked
        // here.
        assertEquals("无", text(record, R.id.tv_chat_other_dis));
        // Drug names are joined with a comma in the order the JSON lists them, followed by more
        // text, hence startsWith.
        assertTrue(text(record, R.id.tv_drugs), text(record, R.id.tv_drugs).startsWith("阿莫西林,布洛芬"));
        RecyclerView pictures = record.findViewById(R.id.chat_disease_images_ll);
        // This card's pictures live in a RecyclerView rather than a plain container, so
        // Screens.row picks the item view; the viewer receives the full image URL, not the
        // thumbnail.
        Screens.row(pictures, 0).performClick();
        Intent viewer = shadowOf(patient).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://img.example/1.jpg", viewer.getStringArrayListExtra("imgList").get(0));
    }

    /**
     * The first card has one picture and the second has two; binding the second into the first's
     * row view must give exactly two, so old pictures have to be cleared before new ones are
     * added.
     */
    @Test
    public void aReusedReportCardShowsItsOwnPictures() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new BchNewReportCaseMessage(), "{\"patName\":\"王小明\",\"pics\":[{\"thumbnailUrl\":\"http://img.example/t1.jpg\"}]}"),
                card(new BchNewReportCaseMessage(), "{\"patName\":\"李小红\",\"pics\":[{\"thumbnailUrl\":\"http://img.example/t2.jpg\"},{\"thumbnailUrl\":\"http://img.example/t3.jpg\"}]}"));
        ViewGroup pictures = reused(patient, BchNewReportCaseMessage.class).findViewById(R.id.chat_disease_images_ll);
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    public void aReusedCaseHeaderWithoutHelpsShowsNoOtherCasesHelps() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new BchChatHeaderMessage(), "{\"orderId\":\"o3001\",\"diseaseName\":\"支气管炎\",\"helps\":[\"用药指导\"]}"),
                card(new BchChatHeaderMessage(), "{\"orderId\":\"o3002\",\"diseaseName\":\"湿疹\"}"));
        // The second header has no helps, so after reuse the helps container must be empty rather
        // than still holding the first card's entry.
        assertEquals(0, ((ViewGroup) reused(patient, BchChatHeaderMessage.class).findViewById(R.id.apply_detail_helps_fl)).getChildCount());
    }

    @Test
    public void aReusedRecordWithoutDrugsShowsNoOtherPatientsDrugs() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new FuTangChatInqPresMessage(), "{\"patName\":\"王小明\",\"drugsInfos\":[{\"Name\":\"阿莫西林\"}]}"),
                card(new FuTangChatInqPresMessage(), "{\"patName\":\"李小红\"}"));
        // The second record has no drugsInfos, so the reused drugs text must be empty instead of
        // keeping the first patient's drug.
        assertEquals("", text(reused(patient, FuTangChatInqPresMessage.class), R.id.tv_drugs));
    }

    @Test
    public void iconCardsShowTheirIcon() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new BchHealthProductMessage(), "{}"), card(new BchRecipeMessage(), "{}"),
                card(new BchHospRecipeMessage(), "{}"), card(new FuTangInqPresRecipeInfoMessage(), "{}"),
                card(new FutangGrowthHormoneMessage(), "{}"), card(new FuTangInviteRegisterMessage(), "{}"),
                card(new FuTangLivePushMessage(), "{}"), card(new BchVideoMessage(), "{\"videoName\":\"儿童哮喘的居家护理\"}"));
        // Pairs of message class and expected mipmap id; the live push and video cards are left
        // out because they are checked differently below.
        Object[][] icons = {
                {BchHealthProductMessage.class, R.mipmap.ic_custom_health_product},
                {BchRecipeMessage.class, R.mipmap.ic_custom_recipe},
                {BchHospRecipeMessage.class, R.mipmap.ic_custom_recipe},
                {FuTangInqPresRecipeInfoMessage.class, R.mipmap.ic_custom_recipe},
                {FutangGrowthHormoneMessage.class, R.mipmap.ic_custom_growth_hormone},
                {FuTangInviteRegisterMessage.class, R.mipmap.ic_custom_invite_register}};
        for (Object[] icon : icons) {
            View card = row(patient, (Class<?>) icon[0]);
            ImageView image = card.findViewById(R.id.bch_recipe_iv);
            // getCreatedFromResId tells which resource the drawable was loaded from; the class
            // name is the failure message, so a mismatch shows which card failed.
            assertEquals(icon[0].toString(), (int) (Integer) icon[1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertNotNull(row(patient, FuTangLivePushMessage.class));
        assertEquals("儿童哮喘的居家护理", text(row(patient, BchVideoMessage.class), R.id.conversation_video_name_tv));
    }

    @Test
    public void aVideoCardWithoutItsContentShowsNoName() throws Exception {
        PatientDetailActivity patient = openChatWith(card(new BchVideoMessage(), ""),
                card(new BchNewCareReminderMessage(), "{\"note\":\"天冷注意保暖\"}"));
        // With an empty content string the video card still shows, but its name text stays empty.
        assertEquals("", text(row(patient, BchVideoMessage.class), R.id.conversation_video_name_tv));
        assertEquals("天冷注意保暖", text(row(patient, BchNewCareReminderMessage.class), R.id.care_content));
    }

    @Test
    public void noticeCardsShowTheirNotes() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new BchNewCareReminderMessage(), "{\"note\":\"天冷注意保暖\"}"),
                card(new BchNewRevisitReminderMessage(), "{\"note\":\"请按时复诊\",\"medicalAdvice\":\"多喝水\"}"),
                card(new BchNewSurfaceMessage(), "{\"title\":\"哮喘随访表\"}"),
                card(new BchNewNoAnswerMessage(), "医生已确认无需回复"),
                card(new BchNewRecallNotificationMessage(), "{}"),
                card(new BchNewGiveDelayInquiryMessage(), "{}"),
                card(new BchNewGoAssistMessage(), "{}"), card(new BchNewGoCommentMessage(), "{}"), card(new BchNewGoCustomerMessage(), "{}"),
                card(new FutangGrowthHormoneContactMessage(), "患者想了解生长激素，"),
                card(new FuTangInqSurfaceMessage(), "{\"qformName\":\"过敏问诊表\",\"qformInqType\":\"qformInq:fill\"}"),
                card(new ClientInqPresInfoNoteStatusMessage(), "{}"));
        assertEquals("天冷注意保暖", text(row(patient, BchNewCareReminderMessage.class), R.id.care_content));
        View revisit = row(patient, BchNewRevisitReminderMessage.class);
        assertEquals("请按时复诊", text(revisit, R.id.note));
        assertEquals("多喝水", text(revisit, R.id.medicalAdvice));
        assertEquals("哮喘随访表", text(row(patient, BchNewSurfaceMessage.class), R.id.surface_content));
        assertEquals("医生已确认无需回复", text(row(patient, BchNewNoAnswerMessage.class), R.id.tv_no_answer));
        // row returns null when the row is hidden, not visible or has fewer than two children, so
        // null here means the card is not drawn.
        assertNull(row(patient, BchNewRecallNotificationMessage.class));
        // The delay card shows fixed text of its own even with empty JSON; only its opening
        // sentence is checked.
        assertTrue(text(row(patient, BchNewGiveDelayInquiryMessage.class), R.id.tv_note).startsWith("问诊完成，已关闭患者提问权限。"));
        // recall, assist, comment and customer cards are registered hidden
        assertNull(row(patient, BchNewGoAssistMessage.class));
        assertNull(row(patient, BchNewGoCommentMessage.class));
        assertNull(row(patient, BchNewGoCustomerMessage.class));
        // The contact card appends a fixed link text to the content it was given.
        assertEquals("患者想了解生长激素，去联系", text(row(patient, FutangGrowthHormoneContactMessage.class), R.id.rc_msg));
        View form = row(patient, FuTangInqSurfaceMessage.class);
        // A qformInqType ending in fill selects the filled-form title, and the content repeats
        // that title with the form name in title marks.
        assertEquals("患者已填写问诊表", text(form, R.id.tv_inq_surface_title));
        assertEquals("患者已填写问诊表《过敏问诊表》", text(form, R.id.tv_inq_surface_content));
        assertNotNull(row(patient, ClientInqPresInfoNoteStatusMessage.class));
    }

    @Test
    public void actionCardsPostTheirChatActionOrOpenThePlan() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new FutangPhoneEventMessage(), "{\"note\":\"患者未接通\",\"orderId\":\"o3001\"}"),
                card(new FutangPhoneNoticeMessage(), "{\"orderId\":\"o3001\"}"),
                card(new FuTangCloseInqMessage(), "{\"textDesc\":\"患者已申请结束问诊\",\"btnDesc\":\"结束问诊\",\"orderId\":\"o3001\"}"),
                card(new FuTangOneKeyContinuationMessage(), "{\"type\":1,\"inqOrderId\":\"o3002\",\"clinicId\":66,\"diseaseDescri\":\"咳嗽\","
                        + "\"drugs\":[{\"name\":\"阿莫西林\",\"healthProduct\":0}]}"),
                card(new FuTangPlanVisitGiveMessage(), "{\"planTitle\":\"哮喘随访计划\",\"patientPlanId\":77}"),
                card(new FuTangPlanVisitAcceptMessage(), "{\"planTitle\":\"哮喘随访计划\",\"patientPlanId\":78}"));
        // Scripted before any tap: the call check fails with code 2 and this message, so the phone
        // button must show the refusal and post no event.
        server.fail("/ftapi/ihos/q/telephone/checkCallEnable", 2, "患者暂不可通话");
        // Registering only now keeps events posted while the screen opened out of the expected
        // list.
        EventBus.getDefault().register(this);

        View phone = row(patient, FutangPhoneEventMessage.class);
        assertEquals("患者未接通", text(phone, R.id.tv_content_Tips));
        phone.findViewById(R.id.btn_immediately_make_call).performClick();
        // the chat tab checks the call with the server for this session's order, and shows its refusal
        assertTrue(server.body("/ftapi/ihos/q/telephone/checkCallEnable").contains("orderId=o3001"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "患者暂不可通话"));
        // Tapping the phone notice card posts the first expected event, for order o3001.
        row(patient, FutangPhoneNoticeMessage.class).performClick();
        View close = row(patient, FuTangCloseInqMessage.class);
        assertEquals("患者已申请结束问诊", text(close, R.id.tv_close_inq_title));
        close.findViewById(R.id.tv_close_inq).performClick();
        View renew = row(patient, FuTangOneKeyContinuationMessage.class);
        // type 1 without isGrowthHormone selects the renewal service name, with a line break
        // between its two parts.
        assertEquals("开药门诊\n一键续方", text(renew, R.id.tv_service_name));
        assertEquals("咳嗽", text(renew, R.id.tv_pat_diseaseDescri));
        renew.findViewById(R.id.tv_on_key_continuation).performClick();
        renew.findViewById(R.id.relative_prescription).performClick();
        // Lets pending work run so every post has arrived before the list is counted.
        StandInReplies.run(300);
        // Expected posts in tap order: the notice card and the close button carry o3001, and the
        // two renewal buttons carry the renewal card's inqOrderId o3002; the refused phone tap
        // adds none.
        int[] codes = {14, 25, 24, 26};
        String[] ids = {"o3001", "o3001", "o3002", "o3002"};
        assertEquals(codes.length, posted.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], posted.get(i).mOnCilckType);
            assertEquals(ids[i], posted.get(i).orderId);
        }
        // Only the last post, from the prescription area of the renewal card, is checked for the
        // clinicId 66 taken from its JSON.
        assertEquals(66, posted.get(3).clinicId);

        View give = row(patient, FuTangPlanVisitGiveMessage.class);
        assertEquals("哮喘随访计划", text(give, R.id.tv_plan_visit_give_title));
        give.findViewById(R.id.tv_plan_visit_give_view_details).performClick();
        // nextOf asserts that the started screen is the plan info screen and returns the intent to
        // read its extras.
        Intent plan = nextOf(patient, PatientFollowUpPlanInfoActivity.class);
        assertEquals(77, plan.getIntExtra("patientPlanId", 0));
        View accept = row(patient, FuTangPlanVisitAcceptMessage.class);
        // The title wraps the plan title in a longer sentence, so only containment is checked.
        assertTrue(text(accept, R.id.tv_plan_visit_accept_title).contains("患者已成功加入哮喘随访计划"));
        accept.findViewById(R.id.tv_plan_visit_accept_view_details).performClick();
        assertEquals(78, nextOf(patient, PatientFollowUpPlanInfoActivity.class).getIntExtra("patientPlanId", 0));
    }

    @Test
    public void aReusedCloseCardWithoutItsContentPostsNoOtherOrder() throws Exception {
        PatientDetailActivity patient = openChatWith(
                card(new FuTangCloseInqMessage(), "{\"textDesc\":\"患者已申请结束问诊\",\"btnDesc\":\"结束问诊\",\"orderId\":\"o3001\"}"),
                card(new FuTangCloseInqMessage(), ""));
        // Registered after opening, so only the tap below could add an event.
        EventBus.getDefault().register(this);
        // The second close card has empty content and is bound into the first card's row view, so
        // the first card's text and orderId must not survive.
        View close = reused(patient, FuTangCloseInqMessage.class);
        assertEquals("", text(close, R.id.tv_close_inq_title));
        close.findViewById(R.id.tv_close_inq).performClick();
        // A close card without an orderId of its own must post nothing.
        assertEquals(0, posted.size());
    }

    @Test
    public void aGrowthHormoneRenewalCardOffersNoNourishmentRenewal() throws Exception {
        // isGrowthHormone 1 switches the service name to the growth hormone label and hides the
        // nourishment section.
        PatientDetailActivity patient = openChatWith(card(new FuTangOneKeyContinuationMessage(), "{\"isGrowthHormone\":1,\"inqOrderId\":\"o3003\"}"));
        View card = row(patient, FuTangOneKeyContinuationMessage.class);
        assertEquals("开药门诊\n生长激素", text(card, R.id.tv_service_name));
        assertEquals(View.GONE, card.findViewById(R.id.ll_nourishment_info).getVisibility());
    }

    @Test
    public void planCardsWithoutAPlanOpenNothing() throws Exception {
        // Content of a single space gives the cards no patientPlanId, so neither details tap may
        // start a screen.
        PatientDetailActivity patient = openChatWith(card(new FuTangPlanVisitAcceptMessage(), " "), card(new FuTangPlanVisitGiveMessage(), " "));
        row(patient, FuTangPlanVisitAcceptMessage.class).findViewById(R.id.tv_plan_visit_accept_view_details).performClick();
        row(patient, FuTangPlanVisitGiveMessage.class).findViewById(R.id.tv_plan_visit_give_view_details).performClick();
        // openChatWith drained the start queue, so any intent here could only come from the two
        // taps.
        assertNull(shadowOf(patient).getNextStartedActivity());
    }

    @Test
    public void refundCardsInTheRemoteChatShowTheRequestAndItsAnswer() throws Exception {
        // the other doctor asks for a refund, and answers the doctor's own request
        RongIM.connect("d1001", null);
        // Connecting as d1001 before switching accounts follows the same sequence openChatWith
        // uses so that the group's messages reach d1001.
        RongIM.getInstance().logout();
        // The other doctor's account sends both cards into the remote group.
        RongIM.connect("d2002", null);
        for (MessageContent card : new MessageContent[]{card(new FuTangLowerLaunchQuitMessage(), "{\"reason\":\"患者已痊愈\",\"applyId\":55}"),
                card(new FuTangRemoteRefundMessage(), "{\"ctrlType\":2,\"reason\":\"已开处方\"}")}) {
            RongIM.getInstance().sendMessage(Message.obtain("g_r1", Conversation.ConversationType.GROUP, card), null, null, null);
        }
        // Gives the sends time to finish before switching back to d1001.
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        RongIM.connect("d1001", null);
        // Scripted before the screen opens, so the progress query made when the quit request is
        // accepted gets applyStatus 0.
        server.replyData("/ftapi/ihos/q/remcons/queryQuitApplyProgress", "{\"applyStatus\":0}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump helper builds the intent the app itself would use; the plain activity only
        // serves as its starting point.
        ActivityJumpUtils.openRemoteLaunchRongActivity(from, "r1", 2, "陈医生", 0);
        // The remote chat is built from that captured intent so it gets the same extras as in the
        // app.
        remote = Robolectric.buildActivity(RemoteRongChatActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        StandInReplies.run(1500);
        // The remote chat's container is searched with the View overload of row, because the
        // patient overload looks in a different container.
        View chat = remote.get().findViewById(R.id.remote_rong_container_fl);

        View refund = row(chat, FuTangRemoteRefundMessage.class);
        // ctrlType 2 selects the refused-refund text, and the reason is shown with a fixed prefix.
        assertEquals("您好 , 您的退款申请已拒绝", text(refund, R.id.tv_refund_content));
        assertEquals("拒绝原因：已开处方", text(refund, R.id.tv_refund_content_reason));
        View quit = row(chat, FuTangLowerLaunchQuitMessage.class);
        assertEquals("对方医生已向您发起退款申请", text(quit, R.id.tv_content_title));
        assertEquals("患者已痊愈", text(quit, R.id.tv_launch_content));
        // Accepting the quit request first queries its progress with the card's applyId before
        // anything is confirmed.
        quit.findViewById(R.id.btn_accept_quit).performClick();
        StandInReplies.run(300);
        assertEquals("55", server.sent("/ftapi/ihos/q/remcons/queryQuitApplyProgress").get("applyId"));
        // Confirming the dialog sends the quit order with ctrlType 1 and the same applyId 55.
        Screens.press("确认");
        Map<String, String> agreed = server.sent("/ftapi/ihos/p/remcons/quitOrder");
        assertEquals("1", agreed.get("ctrlType"));
        assertEquals("55", agreed.get("applyId"));
    }

    /**
     * The message classes share no content setter in MessageContent, so setContent(String) is
     * found by reflection; getMethod throws NoSuchMethodException for a class without a public
     * one.
     */
    private static MessageContent card(MessageContent content, String json) throws Exception {
        Method set = content.getClass().getMethod("setContent", String.class);
        set.invoke(content, json);
        return content;
    }

    /** The patient sends the cards into the order's group; then the doctor opens the patient's chat. */
    private PatientDetailActivity openChatWith(MessageContent... cards) {
        // the doctor has been in the chat before, so the group reaches him
        RongIM.connect("d1001", null);
        // Connecting as the doctor first and logging out puts him in the group, as the comment
        // above says.
        RongIM.getInstance().logout();
        // The patient account sends every card into group g2001, in the order given, which is also
        // their order in the chat list.
        RongIM.connect("u2001", null);
        for (MessageContent card : cards) {
            RongIM.getInstance().sendMessage(Message.obtain("g2001", Conversation.ConversationType.GROUP, card), null, null, null);
        }
        // Lets the sends finish before the accounts switch.
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        // Back as the doctor, the patient detail screen is opened through the same jump helper the
        // app uses, from a throwaway activity.
        RongIM.connect("d1001", null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPatientDetailActivity(from, 2001, 1, 7001);
        // Built from the captured intent so the screen gets the helper's extras; the controller is
        // kept for tearDown.
        opened = Robolectric.buildActivity(PatientDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Gives the screen time to load its data and the chat history before any row is looked up.
        StandInReplies.run(1500);
        // Drains every activity the screen started while opening, so later getNextStartedActivity
        // calls see only what a tap started.
        while (shadowOf(opened.get()).getNextStartedActivity() != null) {
            // drop what the screen started on its own
        }
        return opened.get();
    }

    /** The card view of the first row holding this message type, laid out in the chat's list; null when none shows. */
    private static View row(PatientDetailActivity patient, Class<?> type) {
        // The chat list sits somewhere under home_frameLayout, so listIn searches that subtree.
        return row(patient.findViewById(R.id.home_frameLayout), type);
    }

    /**
     * Scans the adapter in list order for the first message of the class, selects it, then
     * measures and lays the list out at 1080 by 6000 so the selected row gets a real child view.
     * Child index is the adapter position minus the first visible position, for example position 5
     * with first visible 3 gives child 2. In each row, child 1 holds the card, whose first child
     * is returned.
     */
    private static View row(View chat, Class<?> type) {
        ListView list = listIn(chat);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(((UIMessage) list.getAdapter().getItem(i)).getContent())) {
                list.setSelection(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 6000);
                ViewGroup shown = (ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition());
                if (shown == null || shown.getVisibility() != View.VISIBLE || shown.getChildCount() < 2) {
                    // Hidden rows, and rows with fewer than two children, count as not shown.
                    return null;
                }
                return ((ViewGroup) shown.getChildAt(1)).getChildAt(0);
            }
        }
        // Also reached when no message in the list has the given class.
        return null;
    }

    /** The last row holding this message type, bound into the first one's row view as the list does when a scroll reuses it. */
    private static View reused(PatientDetailActivity patient, Class<?> type) {
        // The first matching row must exist, since its view is rebound below; if row returns null
        // this throws.
        View first = row(patient, type);
        ListView list = listIn(patient.findViewById(R.id.home_frameLayout));
        // Searches backward from the list's end for the last message of the type; a matching row
        // exists here, so the loop stops before the index goes below zero.
        int last = list.getAdapter().getCount() - 1;
        while (!type.isInstance(((UIMessage) list.getAdapter().getItem(last)).getContent())) {
            last--;
        }
        // Passing the first card's row view, two parents up, as convertView makes the adapter
        // rebind it as a scroll would, instead of inflating a new one.
        ViewGroup shown = (ViewGroup) list.getAdapter().getView(last, (View) first.getParent().getParent(), list);
        return ((ViewGroup) shown.getChildAt(1)).getChildAt(0);
    }

    /**
     * Depth-first search that returns the first ListView found, the view itself included, or null
     * when the subtree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View card, int id) {
        // The id must name a TextView inside the given card; the text is returned as a plain
        // String for comparison.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static Intent nextOf(Activity from, Class<?> screen) {
        // Takes the next started intent off the queue, so each call consumes one started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
