/*
 * Exercises the phone-consultation screens under Robolectric: each test opens an activity, acts on
 * it through the shared Screens helpers, and checks both what is shown and the request bodies the
 * server rule recorded per path. The rule's run(ms) is called after steps whose results arrive
 * later, such as page loads and delayed reloads. Bodies are form-encoded, so a bracketed list such
 * as [9] is matched as %5B9%5D and a colon as %3A. Two recursive helpers find the first
 * NumberPicker or TimePicker inside a dialog's view tree, and a third finds a tab fragment by
 * type.
 */
package com.eldaza.futang.doctor.module.phone;

import static com.eldaza.futang.doctor.module.Screens.find;
import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.phone.fragment.PhoneMessageListFragment;
import com.eldaza.futang.doctor.module.phone.fragment.PhoneOrderApplyFragment;
import com.eldaza.futang.doctor.utils.DefineStringHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone consultation: the order lists with batch accept, the service settings and their sub-screens,
 * the packages, the first opening, and a call slot for one order.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule and its
     * own record of sent bodies.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Test
    public void ordersWithCountsAndBatchAccept() {
        // a logged-in doctor has a chat token; this screen (re)connects the chat on resume
        cn.zq.mobile.common.storage.CommonSharePreference.set("rong_token", "doctor_1001@token");
        PhoneApplyListActivity list = open(PhoneApplyListActivity.class, new Intent());
        // The first tab's label carries the count of new applications, here 2, and the list below
        // it shows both patients and the package name.
        assertEquals("新申请(2)", list.mTwwzTablayout.getTabAt(0).getText().toString());
        Fragment apply = list.getSupportFragmentManager().getFragments().get(0);
        String shown = texts(apply.getView());
        assertTrue(shown, shown.contains("王小明") && shown.contains("赵小宝") && shown.contains("15分钟电话问诊"));
        String sent = server.body("/ftapi/ihos/q/doctor/umOrders");
        // The order query sends serviceId in bracketed list form, which encodes to %5B9%5D in the
        // body.
        assertTrue(sent, sent.contains("serviceId=%5B9%5D"));

        click(apply.getView().findViewById(R.id.lin_Batch_Processing));
        // The batch menu is a PopupWindow rather than a Dialog, so it is fetched from the
        // application shadow's latest popup.
        PopupWindow batch = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(batch.getContentView().findViewById(R.id.tv_all_accept));
        // press confirms the dialog by its button text; the batch-accept body must then carry the
        // logged-in doctor's id, 1001.
        press("确定");
        assertTrue(server.body("/ftapi/ihos/p/inqorder/batchAcceptOrder").contains("doctorid=1001"));

        // Tapping the first row of the apply list starts the detail screen; its extras carry that
        // order's patient id and chat session id.
        click(row(((cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView) apply.getView().findViewById(R.id.advisory_list_ptrv)).getRefreshableView(), 0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(5001, detail.getIntExtra("patId", 0));
        assertEquals(7001, detail.getIntExtra("KEY_IM_SESSION_ID", 0));

        // Selecting page 2 alone is not enough here; measuring and laying out the pager at a fixed
        // size makes it build that page's fragment, and run(1500) lets its load finish.
        list.viewPager.setCurrentItem(2);
        list.viewPager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.viewPager.layout(0, 0, 1080, 1920);
        StandInReplies.run(1500);
        // The manager holds every tab fragment made so far; the loop keeps the last
        // PhoneOrderEndFragment, and end stays null, so the next line throws, if none was made.
        Fragment end = null;
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.eldaza.futang.doctor.module.phone.fragment.PhoneOrderEndFragment) {
                end = fragment;
            }
        }
        assertTrue(texts(end.getView()).contains("王小明"));
        click(row(((cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView) end.getView().findViewById(R.id.advisory_list_ptrv)).getRefreshableView(), 0));
        // A row in the ended-orders tab passes status 1 to the screen it starts.
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("status", 0));
    }

    @Test
    public void settingsShowTheServiceAndOpenThePackages() throws Exception {
        // The settings screen loads and shows the daily limit, the answering number and the
        // service hours.
        PhoneInqSettingActivity setting = open(PhoneInqSettingActivity.class, new Intent().putExtra("type", 1));
        assertEquals("10", setting.minePhoneNums.mMineItemRightTv.getText().toString());
        assertEquals("13900000000", setting.tvSetPhoneNumber.getText().toString());
        assertEquals("08:00-18:00", setting.minePhoneTimes.mMineItemRightTv.getText().toString());

        // Toggling the service first asks for confirmation; after confirming, only the fact that a
        // server-status body was sent is checked, not its fields.
        click(setting.myServicePhoneToggleButton);
        press("确定");
        assertTrue(server.body("/ftapi/ihos/p/doctor/serverStatus") != null);

        click(setting.minePhonePackage);
        // The cast pins the started screen's type, so a different activity fails here with
        // ClassCastException.
        PhoneInqPackageListActivity packages = (PhoneInqPackageListActivity) openNext(setting);
        assertTrue(texts(packages.mRecyclerViewPhonePackage).contains("15分钟电话问诊"));
    }

    @Test
    public void dailyLimitPickerStartsOnTheCurrentLimit() throws Exception {
        PhoneInqSettingActivity setting = open(PhoneInqSettingActivity.class, new Intent());
        click(setting.minePhoneNums);
        PhoneInqSetNumsActivity nums = (PhoneInqSetNumsActivity) openNext(setting);

        click(nums.minePhoneNums);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without moving the wheel keeps the current limit, so 10 is still shown.
        click(picker.findViewById(R.id.sure_tv));
        assertEquals("10", nums.minePhoneNums.mMineItemRightTv.getText().toString());

        click(nums.minePhoneNums);
        picker = ShadowDialog.getLatestDialog();
        // The screen reads the wheel when sure_tv is clicked; wheel value 11 is sent as maxNum=12,
        // so the wheel value and the sent limit differ by one.
        wheel(picker.getWindow().getDecorView()).setValue(11);
        click(picker.findViewById(R.id.sure_tv));
        click(nums.tvSetNumsCommit);
        String sent = server.body("/ftapi/ihos/p/doctor/serviceLimit");
        // The same serviceLimit path carries several settings; this change is told apart by
        // type=2, while later tests expect 3, 4 and 5 for the other settings.
        assertTrue(sent, sent.contains("type=2") && sent.contains("maxNum=12"));
    }

    @Test
    public void dailyLimitNoticeWithoutItsTextShowsNoOtherText() throws Exception {
        // the server has the limit but no notice text; both strings are asked for at once
        server.replyData("/ftapi/pub/q/common/getDefinedStrings", "[{\"name\":\"telephone_maxsub_count\",\"value\":\"20\"}]");
        // The helper keeps its instance in a static field; clearing it keeps the screen from
        // reusing one built in an earlier test with other strings.
        Field cache = DefineStringHelper.class.getDeclaredField("sInstance");
        cache.setAccessible(true);
        cache.set(null, null);
        // Work scheduled on the io scheduler then runs at once on the calling thread, so the
        // strings arrive before the assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            PhoneInqSetNumsActivity nums = open(PhoneInqSetNumsActivity.class, new Intent());
            // With the notice text missing, only the contact hint is shown, with nothing put in
            // front of it.
            assertEquals("(请联系平台客服)", nums.tvNoti.getText().toString());
        } finally {
            // Both the scheduler hook and the cached instance are reset even when the assertion
            // fails, so later tests run with the normal io scheduler and fetch afresh.
            RxJavaPlugins.setIoSchedulerHandler(null);
            cache.set(null, null);
        }
    }

    @Test
    public void answeringNumberMustBeElevenDigits() throws Exception {
        PhoneInqSettingActivity setting = open(PhoneInqSettingActivity.class, new Intent());
        click(setting.findViewById(R.id.lin_set_phone_number));
        PhoneInqSetCallPhoneActivity phone = (PhoneInqSetCallPhoneActivity) openNext(setting);
        // The edit box starts filled with the number the settings screen loaded.
        assertEquals("13900000000", phone.editCallPhone.getText().toString());

        // Seven digits fail the length check: a toast appears and no request is sent.
        phone.editCallPhone.setText("1390000");
        click(phone.tvCallPhoneCommit);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // The number is saved through the serviceLimit path, so a null body there shows no request
        // went out.
        assertNull(server.body("/ftapi/ihos/p/doctor/serviceLimit"));

        // Eleven digits pass: the request carries type=4 and the new number, and the screen
        // finishes itself.
        phone.editCallPhone.setText("13911112222");
        click(phone.tvCallPhoneCommit);
        String sent = server.body("/ftapi/ihos/p/doctor/serviceLimit");
        assertTrue(sent, sent.contains("type=4") && sent.contains("realPhone=13911112222"));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void editedPackageIsSavedWithItsId() throws Exception {
        PhoneInqPackageListActivity packages = open(PhoneInqPackageListActivity.class, new Intent());
        click(row(packages.mRecyclerViewPhonePackage, 0));
        PhoneCreateEditPackageActivity edit = (PhoneCreateEditPackageActivity) openNext(packages);
        // Opening from a row puts the screen into edit mode, shown by the edit title and a notice
        // about changing a package.
        assertEquals("修改电话问诊套餐", edit.consultationTitle.mMiddleTextTv.getText().toString());
        assertTrue(edit.tvNoti.getText().toString().startsWith("修改套餐后"));

        // The price is typed in yuan and sent in fen: 100 becomes packagePrice=10000, sent with
        // the row's packageId 91 and packageTimes 15.
        edit.editPhonePackagePrice.setText("100");
        click(edit.tvPhonePackageCommit);
        String sent = server.body("/ftapi/ihos/p/doctor/createServicePackage");
        assertTrue(sent, sent.contains("packageId=91") && sent.contains("packagePrice=10000") && sent.contains("packageTimes=15"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void packagePriceOutOfRangeIsNotSent() {
        PhoneCreateEditPackageActivity create = open(PhoneCreateEditPackageActivity.class, new Intent());
        create.editPhonePackageTime.setText("15");
        create.editPhonePackagePrice.setText("50");
        click(create.tvPhonePackageCommit);
        // 50 is below the 60 minimum, so the tip under the price is filled in and no create
        // request is made.
        assertEquals("最小可输入60元", create.tvPhonePackagePriceTips.getText().toString());
        assertNull(server.body("/ftapi/ihos/p/doctor/createServicePackage"));
    }

    @Test
    public void aPackagePriceWithJiaoIsSentInFen() throws Exception {
        PhoneCreateEditPackageActivity create = open(PhoneCreateEditPackageActivity.class, new Intent());
        create.editPhonePackageTime.setText("15");
        create.editPhonePackagePrice.setText("80.5");
        click(create.tvPhonePackageCommit);
        server.body("/ftapi/ihos/p/doctor/createServicePackage");
        // 80.5 yuan is 80 yuan 5 jiao; times 100 gives 8050 fen, read through sent(), which gives
        // the body's fields by name.
        assertEquals("8050", server.sent("/ftapi/ihos/p/doctor/createServicePackage").get("packagePrice"));
    }

    @Test
    public void removingAPackage() throws Exception {
        PhoneInqPackageListActivity packages = open(PhoneInqPackageListActivity.class, new Intent());
        click(row(packages.mRecyclerViewPhonePackage, 0));
        PhoneCreateEditPackageActivity edit = (PhoneCreateEditPackageActivity) openNext(packages);
        // The title's right text is the delete action; it asks for confirmation by button text
        // before the remove request is sent with the package id.
        click(edit.consultationTitle.mRightTextTv);
        press("确认删除");
        assertTrue(server.body("/ftapi/ihos/p/doctor/removeServicePackage").contains("packageId=91"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingThePhoneService() {
        PhoneInqOpenActivity open = open(PhoneInqOpenActivity.class, new Intent());
        click(open.tvPhoneOpen);
        // run(300) gives the open request and its reply time to finish before the toast is read.
        StandInReplies.run(300);
        // Here serviceId=9 is sent as a plain value, not in the bracketed list form of the order
        // query.
        assertTrue(server.body("/ftapi/ihos/p/doctor/openUmService").contains("serviceId=9"));
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingThePhoneServiceSendsTheVoiceReminderState() throws Exception {
        PhoneInqOpenActivity open = open(PhoneInqOpenActivity.class, new Intent());
        // The voice reminder starts on, and that state goes out as playNotice=1; the settings test
        // below turns it off and sends playNotice=2.
        assertTrue(open.myVoiceRemindToggleButton.getToggleStatus());
        click(open.tvPhoneOpen);
        server.body("/ftapi/ihos/p/doctor/openUmService");
        assertEquals("1", server.sent("/ftapi/ihos/p/doctor/openUmService").get("playNotice"));
    }

    @Test
    public void aCallSlotIsBookedForTheOrder() {
        PhoneAppointmentTimeSettingActivity slots = open(PhoneAppointmentTimeSettingActivity.class,
                new Intent().putExtra("orderId", "T20240506001"));
        // Slots are queried for the intent's order id as soon as the screen opens.
        assertTrue(server.body("/ftapi/ihos/q/telephone/queryAptTimes").contains("orderId=T20240506001"));

        // find picks a slot view by its text within the first row; tapping a full slot only shows
        // a toast and leaves it unchosen.
        click(find(row(slots.timeSettingRv, 0), "09:15-09:30"));
        assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
        click(find(row(slots.timeSettingRv, 0), "09:00-09:15"));
        // The title's right text submits the chosen slot after a confirm dialog; the body carries
        // the order id and the slot's day.
        click(slots.timeSettingTitleView.mRightTextTv);
        press("确定");
        String sent = server.body("/ftapi/ihos/p/telephone/aptCallTime");
        assertTrue(sent, sent.contains("orderId=T20240506001") && sent.contains("appointTime=2024-05-07"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    /** The first NumberPicker under a view (the picker's wheel). */
    private static NumberPicker wheel(android.view.View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // Depth-first, children in index order, so the first picker met in layout order is
        // returned, or null when there is none.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The tab fragment of this type on the phone order screen. */
    private static Fragment tab(PhoneApplyListActivity list, Class<? extends Fragment> type) {
        // Returns the first fragment of the type; an AssertionError makes a missing tab fail as a
        // test failure naming the type.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void applyTabFiltersByDiseaseSortsByTimeAndRefusesAll() {
        // A chat token is stored before the screen opens, as in the first test.
        cn.zq.mobile.common.storage.CommonSharePreference.set("rong_token", "doctor_1001@token");
        PhoneApplyListActivity list = open(PhoneApplyListActivity.class, new Intent());
        android.view.View apply = tab(list, PhoneOrderApplyFragment.class).getView();

        click(apply.findViewById(R.id.lin_disease));
        android.view.View diseases = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The disease popup is laid out first so its list rows exist for find.
        Screens.layOut(diseases);
        click(find(diseases, "支气管哮喘"));
        click(diseases.findViewById(R.id.sure_tv));
        StandInReplies.run(1000);
        android.widget.TextView disease = apply.findViewById(R.id.tv_disease);
        assertEquals("支气管哮喘", disease.getText().toString());
        // After choosing a disease the label shows its name and is selected; the query then sends
        // inqStatus [5], that disease's id 12 and timeOrder=0.
        assertTrue(disease.isSelected());
        String sent = server.body("/ftapi/ihos/q/doctor/umOrders");
        assertTrue(sent, sent.contains("inqStatus=%5B5%5D") && sent.contains("diseaseIds=12") && sent.contains("timeOrder=0"));

        // Tapping the time header changes timeOrder from 0 to 1 while keeping the chosen disease.
        click(apply.findViewById(R.id.lin_time));
        StandInReplies.run(1000);
        sent = server.body("/ftapi/ihos/q/doctor/umOrders");
        assertTrue(sent, sent.contains("diseaseIds=12") && sent.contains("timeOrder=1"));

        click(apply.findViewById(R.id.lin_Batch_Processing));
        // Refuse-all goes through the same popup and a dialog asking to refuse all; confirming
        // sends the batch-refuse request with the doctor's id.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_refuse));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定全部拒绝？"));
        press("确定");
        assertTrue(server.body("/ftapi/ihos/p/inqorder/batchRefuseOrder").contains("doctorid=1001"));
    }

    @Test
    public void ongoingTabReloadsWhenAPatientWrites() {
        cn.zq.mobile.common.storage.CommonSharePreference.set("rong_token", "doctor_1001@token");
        PhoneApplyListActivity list = open(PhoneApplyListActivity.class, new Intent());
        android.view.View ongoing = tab(list, PhoneMessageListFragment.class).getView();
        // The ongoing tab already shows the default order's last message before any new one
        // arrives.
        assertTrue(texts(ongoing).contains("孩子还在发烧"));

        // A new reply for the order query, used by the reload the incoming message should trigger:
        // one in-progress order with inqStatus 6.
        server.replyData("/ftapi/ihos/q/doctor/umOrders", "[{\"orderId\":\"T20240506009\",\"patId\":5009,\"patName\":\"钱小花\",\"patAge\":\"3岁\","
                + "\"serviceId\":9,\"inqStatus\":6,\"inqStatusLabel\":\"问诊中\",\"submitTime\":\"2024-05-06 10:00\",\"lastMessage\":\"医生您好\","
                + "\"lastMessageTime\":\"10:01\",\"sessionId\":7009,\"sessionType\":1,\"targetId\":\"pat_5009\"}]");
        // the patient, on another phone, writes to the doctor; the doctor's client takes it on reconnecting
        RongIM.getInstance().logout();
        // Each switch of account logs out first; the patient sends a private text to the doctor's
        // id, then the doctor connects again with the token stored at the start.
        RongIM.connect("pat_5009@rong", null);
        RongIM.getInstance().sendMessage(Message.obtain("doctor_1001", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("医生您好")), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("doctor_1001@token", null);
        StandInReplies.run(1500);

        // The reload asks for in-progress orders, inqStatus [6], and the tab then shows the new
        // patient.
        assertTrue(server.body("/ftapi/ihos/q/doctor/umOrders").contains("inqStatus=%5B6%5D"));
        assertTrue(texts(ongoing).contains("钱小花"));
    }

    @Test
    public void voiceReminderIsTurnedOffAndHoursAreSet() {
        PhoneInqSettingActivity setting = open(PhoneInqSettingActivity.class, new Intent());
        // The reminder starts on; turning it off shows a dialog warning that the in-call voice
        // reminder will close, and confirming sends type=3 with playNotice=2.
        assertTrue(setting.myVoiceRemindToggleButton.getToggleStatus());
        click(setting.myVoiceRemindToggleButton);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("将关闭通话过程中的语音提醒服务"));
        press("确定");
        String sent = server.body("/ftapi/ihos/p/doctor/serviceLimit");
        assertTrue(sent, sent.contains("type=3") && sent.contains("playNotice=2") && sent.contains("serviceId=9"));
        assertEquals("已关闭语音提醒", ShadowToast.getTextOfLatestToast());

        click(setting.minePhoneTimes);
        Dialog hours = ShadowDialog.getLatestDialog();
        // The hours dialog holds the pickers; the first one found is the start time, which opens
        // on 8 from the loaded hours.
        android.widget.TimePicker start = timePicker(hours.getWindow().getDecorView());
        assertEquals(8, (int) start.getHour());
        // Only the start changes; confirming sends 09:00 with the unchanged 18:00 end, colons
        // encoded as %3A.
        start.setHour(9);
        press("确定");
        sent = server.body("/ftapi/ihos/p/doctor/serviceLimit");
        assertTrue(sent, sent.contains("type=5") && sent.contains("aptStart=09%3A00") && sent.contains("aptEnd=18%3A00"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** The first TimePicker under a view (the start of the hours dialog). */
    private static android.widget.TimePicker timePicker(android.view.View view) {
        // Same depth-first search as wheel, returning the first TimePicker in child order or null.
        if (view instanceof android.widget.TimePicker) {
            return (android.widget.TimePicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TimePicker found = timePicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
