/*
 * Exercises the settlement screens under Robolectric, chaining them as a user would: the password
 * screen leads to income, and income leads to the bank card, bills, a month and its orders, while
 * the card screen leads to the bank and city pickers. A JUnit rule answers each request and
 * records its body; tests read those bodies and the toasts and dialogs to check what was sent and
 * shown. Each next screen is opened from the one before with openNext. The city picker posts its
 * choice on the default EventBus, so the test class subscribes itself through onCity and keeps the
 * city in mPicked. pullUpAtTheEnd drives paging by hand, with real touch events.
 */
package com.eldaza.futang.doctor.module.settle;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.press;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.mine.entity.VerifyPasswordBean;
import com.eldaza.futang.doctor.module.settle.entity.CityTransBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Income and settlement: the settle password, income home, bills, a month's services and orders,
 * the payout bank card with its bank and city pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /** As MineFragment opens it: the bean of verifyPassword (key k7Q2, MD5 of "123456k7Q2"). */
    private VerifySettlePasswordActivity openPasswordScreen() {
        // Both flags are set and key and hash filled in, so the screen checks typed digits instead
        // of asking for a new password; the test below proves this by rejecting one entry and
        // accepting another.
        VerifyPasswordBean bean = new VerifyPasswordBean();
        bean.setUp = 1;
        bean.verify = 1;
        bean.key = "k7Q2";
        bean.password = "a4c82e6412749bf1eec46681309de2af";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VerifySettlePasswordActivity.class);
        // The extra key must match the one the screen reads, or it opens without a bean.
        intent.putExtra("VerifyPasswordBean", bean);
        return open(VerifySettlePasswordActivity.class, intent);
    }

    private static void type(VerifySettlePasswordActivity screen, String digits) {
        // Maps each digit onto the key code run from KEYCODE_0, so '3' becomes KEYCODE_0 + 3; a
        // non-digit would give an unrelated code.
        for (char c : digits.toCharArray()) {
            screen.mPasswordView.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    @Test
    public void settlePasswordIsCheckedAgainstTheHashWithItsKey() {
        VerifySettlePasswordActivity wrong = openPasswordScreen();
        // No confirm press follows, so the check runs as soon as the sixth digit is typed.
        type(wrong, "654321");
        assertEquals("结算密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // null shows a wrong password starts no screen at all.
        assertNull(shadowOf(wrong).getNextStartedActivity());

        VerifySettlePasswordActivity right = openPasswordScreen();
        type(right, "123456");
        // A right password opens income and closes the password screen, so going back skips it.
        assertEquals(MyIncomeActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertTrue(right.isFinishing());
    }

    @Test
    public void incomeShowsTheAccountAndOpensTheBankCard() throws Exception {
        VerifySettlePasswordActivity password = openPasswordScreen();
        type(password, "123456");
        // Reuses the real unlock path so income is opened from the intent the password screen
        // built.
        MyIncomeActivity income = (MyIncomeActivity) openNext(password);

        String shown = texts(income.getWindow().getDecorView());
        // The figures are searched in the window's whole text, so their order on screen is not
        // tested; the text is the assertion message for a failure.
        assertTrue(shown, shown.contains("860.00") && shown.contains("15230.00") && shown.contains("2380.00"));
        // The account request must carry the doctor id.
        assertTrue(server.body("/ftapi/comm/q/settle/settleAccount").contains("doctorid=1001"));

        // The title's right text fetches the card first, so the run must come before openNext
        // looks for the started screen.
        click(income.mTitleView.mRightTextTv);
        StandInReplies.run(500);
        MyBankCardActivity card = (MyBankCardActivity) openNext(income);
        assertEquals("6225880112345678", card.mCardCardInput.getText().toString());
        // The ID number is shown with its tail masked, while editedBankCardIsSentWhole expects the
        // unmasked number in the saved body.
        assertEquals("1101011980********", card.mCardIdcardInput.getText().toString());
    }

    @Test
    public void editedBankCardIsSentWhole() throws Exception {
        MyIncomeActivity income = open(MyIncomeActivity.class, new Intent());
        click(income.mTitleView.mRightTextTv);
        StandInReplies.run(500);
        MyBankCardActivity card = (MyBankCardActivity) openNext(income);

        // The first click makes the fields editable and the second saves; changing only the
        // sub-bank still sends card number and ID in full.
        click(card.mCardTitleView.mRightTextTv);
        card.mCardSubBankInfoInput.setText("北京分行金融街支行");
        click(card.mCardTitleView.mRightTextTv);

        String sent = server.body("/ftapi/comm/p/doctor/bankCard");
        // operate=2 marks an edit, where the delete test below expects operate=3.
        assertTrue(sent, sent.contains("operate=2") && sent.contains("cardNo=6225880112345678")
                && sent.contains("idCard=110101198001011232"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void newBankCardNeedsEveryFieldAndAValidIdCard() {
        // Opened with an empty intent, so it starts as a new card with every field blank.
        MyBankCardActivity card = open(MyBankCardActivity.class, new Intent());
        click(card.mCardTitleView.mRightTextTv);
        // With all fields empty the card number is reported first.
        assertEquals("银行卡号必填", ShadowToast.getTextOfLatestToast());

        card.mCardCardInput.setText("6225880112345678");
        card.mCardAccountHolderInput.setText("张医生");
        // Every other field is filled, so only the ID can fail; it differs from the number saved
        // in the edit test only in its last digit.
        card.mCardIdcardInput.setText("110101198001011230");
        card.mCardSubBankInfoInput.setText("西城支行");
        // Sets the city directly, as the city picker would.
        card.onRetire(cityOf("110100", "北京市"));
        // Delivers a bank with the same bankId and bankName extras the bank picker test reads from
        // SelectBankActivity.
        card.onActivityResult(10003, Activity.RESULT_OK, new Intent().putExtra("bankId", 3).putExtra("bankName", "招商银行"));
        click(card.mCardTitleView.mRightTextTv);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // null means the rejected form never reached the server.
        assertNull(server.body("/ftapi/comm/p/doctor/bankCard"));
    }

    @Test
    public void backWithATypedNewCardAsksBeforeLeaving() {
        MyBankCardActivity card = open(MyBankCardActivity.class, new Intent());
        card.mCardCardInput.setText("6225880112345678");
        // Both the down and up halves of the back key are sent, as a real press would.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您有信息尚未保存"));
        // The dialog holds the screen open until leaving is confirmed.
        assertFalse(card.isFinishing());
        press("确认离开");
        assertTrue(card.isFinishing());
    }

    /**
     * Builds a city with just the id and name these tests need.
     */
    private static CityTransBean cityOf(String id, String name) {
        CityTransBean city = new CityTransBean();
        city.id = id;
        city.name = name;
        return city;
    }

    @Test
    public void bankPickerReturnsTheChosenBank() throws Exception {
        MyBankCardActivity card = open(MyBankCardActivity.class, new Intent());
        click(card.mBankRl);
        SelectBankActivity banks = (SelectBankActivity) openNext(card);

        // Row 2 is the bank whose id and name are checked below.
        click(row(banks.mContentPtrrv.getRefreshableView(), 2));

        assertEquals(3, shadowOf(banks).getResultIntent().getIntExtra("bankId", 0));
        assertEquals("招商银行", shadowOf(banks).getResultIntent().getStringExtra("bankName"));
    }

    /**
     * Written only by onCity, and only while this object is registered on the bus.
     */
    private CityTransBean mPicked;

    @Subscribe
    public void onCity(CityTransBean city) {
        mPicked = city;
    }

    @Test
    public void provinceThenCityIsPostedBack() throws Exception {
        MyBankCardActivity card = open(MyBankCardActivity.class, new Intent());
        click(card.mCityRl);
        ProvinceSelectActivity provinces = (ProvinceSelectActivity) openNext(card);
        click(row(provinces.mContentPtrrv.getRefreshableView(), 0));
        CitySelectActivity cities = (CitySelectActivity) openNext(provinces);

        // Registered just around the click that posts the city and unregistered in finally, so a
        // failing click does not leave this object on the app-wide bus for later tests.
        EventBus.getDefault().register(this);
        try {
            click(row(cities.mContentPtrrv.getRefreshableView(), 0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The card screen applies the city only after this run, so the label check comes later.
        StandInReplies.run(200);
        // The name is the assertion message, and a non-empty name rules out a blank city.
        assertTrue(mPicked.name, mPicked.name.length() > 0);
        assertEquals(mPicked.name, card.mCityNameTv.getText().toString());
        // Picking a city closes both pickers, so the user lands back on the card.
        assertTrue(provinces.isFinishing() && cities.isFinishing());
    }

    @Test
    public void billsOpenTheMonthAndItsServiceOrders() throws Exception {
        MyIncomeActivity income = open(MyIncomeActivity.class, new Intent());
        RecyclerView list = income.mContentPtrrv.getRefreshableView();
        // Clicks the list's last row, whatever its length, to reach the bills.
        click(row(list, list.getAdapter().getItemCount() - 1));
        SettleAccumulationActivity bills = (SettleAccumulationActivity) openNext(income);
        assertTrue(texts(bills.getWindow().getDecorView()).contains("1960.00"));
        // the totals header with its service cells spans the list
        assertEquals(1080, row(bills.mContentPtrrv.getRefreshableView(), 0).getWidth());

        // Row 0 is that header, so the first month is row 1.
        click(row(bills.mContentPtrrv.getRefreshableView(), 1));
        MonthAccumulationActivity month = (MonthAccumulationActivity) openNext(bills);
        assertEquals("2024年4月", month.mTitleView.mMiddleTextTv.getText().toString());
        // The month screen asks by the bill id its row carried, 401 in these replies.
        assertTrue(server.body("/ftapi/comm/q/settle/accumulation").contains("monthBillId=401"));

        click(month.mServiceLl.getChildAt(0));
        SettleOrderActivity orders = (SettleOrderActivity) openNext(month);
        String shown = texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王小明") && shown.contains("李小红"));
        // The orders request names the service picked on the month screen.
        assertTrue(server.body("/ftapi/comm/q/settle/orders").contains("serviceId=9"));

        click(row(orders.mContentPtrrv.getRefreshableView(), 0));
        Intent patient = shadowOf(orders).getNextStartedActivity();
        assertEquals(com.eldaza.futang.doctor.module.report.PatientDetailActivity.class.getName(), patient.getComponent().getClassName());
        // Tapping an order opens that patient, by the patId from the order.
        assertEquals(5001, patient.getIntExtra("patId", 0));
    }

    @Test
    public void aPageOfOrdersThatFailedIsAskedForAgain() throws Exception {
        // Builds a page of ten orders, T0 to T9 for patients 5000 to 5009, as the first reply.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"orderId\":\"T").append(i).append("\",\"patId\":").append(5000 + i)
                    .append(",\"patName\":\"患者").append(i).append("\",\"amount\":\"80.00\",\"serviceType\":9}");
        }
        server.replyData("/ftapi/comm/q/settle/orders", page + "]");
        SettleOrderActivity orders = open(SettleOrderActivity.class, new Intent().putExtra("serviceId", 9).putExtra("year_int", 2024).putExtra("month_int", 4));
        StandInReplies.run(1000);
        // The trailing & keeps pageNumber=10 or any longer number from matching.
        assertTrue(server.body("/ftapi/comm/q/settle/orders").contains("pageNumber=1&"));

        // page 2 fails once; the next pull at the end asks for page 2 again
        server.fail("/ftapi/comm/q/settle/orders", 1, "服务繁忙");
        // Page 2 is asked for even though its reply will fail.
        pullUpAtTheEnd(orders.mContentPtrrv);
        assertTrue(server.body("/ftapi/comm/q/settle/orders").contains("pageNumber=2&"));
        // The good page 2 reply is set only after the failed pull, so only the retry can receive
        // it.
        server.replyData("/ftapi/comm/q/settle/orders", "[{\"orderId\":\"T10\",\"patId\":5010,\"patName\":\"患者10\",\"amount\":\"80.00\",\"serviceType\":9}]");
        pullUpAtTheEnd(orders.mContentPtrrv);
        // The same page number both times shows the failure did not move the list on to page 3.
        assertTrue(server.body("/ftapi/comm/q/settle/orders").contains("pageNumber=2&"));
        // The retried page is appended and shown.
        assertTrue(texts(orders.mContentPtrrv).contains("患者10"));
    }

    /** Lays the list out on a short screen, scrolls it to its end and swipes up there, as a finger would. */
    private static void pullUpAtTheEnd(PullToRefreshRecycleView view) {
        // A fixed 1080 by 600 makes the list shorter than its rows so it can scroll, and a scroll
        // of 100000 stops at the end.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        view.getRefreshableView().scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // The swipe drags upward from y 550 to 50 over 100 ms, a 500px pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 550, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 50, 0));
        // The page reply is handled within this run, so callers can assert right after.
        StandInReplies.run(1000);
    }

    @Test
    public void bankCardIsDeletedAfterConfirming() throws Exception {
        MyIncomeActivity income = open(MyIncomeActivity.class, new Intent());
        click(income.mTitleView.mRightTextTv);
        StandInReplies.run(500);
        MyBankCardActivity card = (MyBankCardActivity) openNext(income);
        click(card.mCardTitleView.mRightTextTv);
        // Only in edit mode, after the first click of the title's right text, is the delete button
        // visible.
        assertEquals(View.VISIBLE, card.mCardDeleteBtn.getVisibility());
        assertEquals("删除银行卡", card.mCardDeleteBtn.getText().toString());

        click(card.mCardDeleteBtn);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该银行卡信息"));
        press("确定");
        String sent = server.body("/ftapi/comm/p/doctor/bankCard");
        // A delete still sends the card number, with operate=3.
        assertTrue(sent, sent.contains("operate=3") && sent.contains("cardNo=6225880112345678"));
        assertEquals("删除银行卡信息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void incomeHeaderHelpAndServiceRowOpenTheirScreens() {
        MyIncomeActivity income = open(MyIncomeActivity.class, new Intent());
        View header = row(income.mContentPtrrv.getRefreshableView(), 0);
        click(header.findViewById(R.id.settle_header_image));
        // The help icon first fetches the U018 article, then opens the web screen with its address
        // in web_url.
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=U018"));
        Intent help = shadowOf(income).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://web.example/pubweb/agreement.html", help.getStringExtra("web_url"));

        click(((ViewGroup) header.findViewById(R.id.settle_header_service_ll)).getChildAt(0));
        Intent orders = shadowOf(income).getNextStartedActivity();
        assertEquals(SettleOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The year and month are fixed values, so they must come from the service row's data
        // rather than the clock.
        assertEquals(9, orders.getIntExtra("serviceId", 0));
        assertEquals(2023, orders.getIntExtra("year_int", 0));
        assertEquals(6, orders.getIntExtra("month_int", 0));
    }

    @Test
    public void monthAndOrderHelpOpenTheU013Text() throws Exception {
        // Opened straight with a bill id and no earlier screen.
        MonthAccumulationActivity month = open(MonthAccumulationActivity.class, new Intent().putExtra("month_bill_id_int", 401));
        click(month.findViewById(R.id.settle_header_image));
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=U013"));
        assertEquals(HomeWebActivity.class.getName(), shadowOf(month).getNextStartedActivity().getComponent().getClassName());

        click(month.mServiceLl.getChildAt(0));
        SettleOrderActivity orders = (SettleOrderActivity) openNext(month);
        // This reply has inline content and an empty contentUrl; the orders screen then passes the
        // content as web_url along with the title.
        server.reply("/ftapi/pub/p/article/getInfoByCode", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":2,\"title\":\"结算说明\",\"content\":\"<p>结算说明</p>\",\"contentUrl\":\"\"}}");
        click(orders.findViewById(R.id.settle_header_image));
        assertTrue(server.body("/ftapi/pub/p/article/getInfoByCode").contains("articalCode=U013"));
        Intent help = shadowOf(orders).getNextStartedActivity();
        assertEquals("结算说明", help.getStringExtra("title"));
        assertEquals("<p>结算说明</p>", help.getStringExtra("web_url"));
        // Only one screen is started per help click.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
