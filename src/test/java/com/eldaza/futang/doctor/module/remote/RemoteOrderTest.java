/*
 * Exercises the remote order screens once an application exists: the order lists and their tabs,
 * the application detail with its accept, message and delay actions, the chat screen, and payment
 * with its polling, cancel and expiry paths. open builds a screen with a single int or string
 * extra and waits for its first requests. Several tests change one reply with reply or replyData
 * before opening a screen. They then check the request bodies, the text shown and the intent
 * started next.
 */
package com.eldaza.futang.doctor.module.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayActivity;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteOrderEndFragment;
import com.eldaza.futang.doctor.module.remote.apply.RemotePayResultActivity;

import android.widget.EditText;

import com.eldaza.futang.doctor.module.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Remote consultation orders: the list, an application accepted, payment polling. */
@RunWith(RobolectricTestRunner.class)
public class RemoteOrderTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    private static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent intent = new Intent();
        // An Integer value goes in as an int extra; any other value is cast to String, so only
        // ints and strings can be passed.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits 1500 ms so the screen's first load has been answered before it is read.
        StandInReplies.run(1500);
        return activity;
    }

    @Test
    public void listShowsApplicationsAndOpensOne() {
        RemoteOrderListActivity list = open(RemoteOrderListActivity.class, "orderPage", 0);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("陈医生", ((TextView) row.findViewById(R.id.tv_order_doctor_name)).getText().toString());
        assertEquals("未读", ((TextView) row.findViewById(R.id.tv_order_message_status)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteOrderApplyInfoActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its order id, r1, to the application detail screen.
        assertEquals("r1", next.getStringExtra("orderId"));
    }

    @Test
    public void emptyListShowsPlaceholder() {
        // A successful reply with an empty data list shows the no-orders placeholder.
        server.reply("/ftapi/ihos/q/remcons/queryOrders", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        RemoteOrderListActivity list = open(RemoteOrderListActivity.class, "orderPage", 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_order_list_none).getVisibility());
    }

    @Test
    public void acceptingAnApplicationOpensTheChat() {
        RemoteOrderApplyInfoActivity info = open(RemoteOrderApplyInfoActivity.class, "orderId", "r1");
        assertEquals("陈医生", ((TextView) info.findViewById(R.id.remote_apply_doctor_name_tv)).getText().toString());
        // The appointment time is shown after its label in one string.
        assertEquals("会诊时间：2026-12-16 09:00", ((TextView) info.findViewById(R.id.remote_apply_time_tv)).getText().toString());

        info.findViewById(R.id.remote_apply_accept_tv).performClick();
        assertTrue(server.body("/ftapi/ihos/p/remcons/acceptOrder").contains("orderId=r1"));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(RemoteRongChatActivity.class.getName(), next.getComponent().getClassName());
        // hospType 2 is passed on to the chat screen.
        assertEquals(2, next.getIntExtra("hospType", 0));
        // The detail screen finishes once the chat starts, so going back does not return to the
        // accepted application.
        assertTrue(info.isFinishing());
    }

    @Test
    public void finishedTabOpensTheFinishedOrder() {
        RemoteOrderListActivity list = open(RemoteOrderListActivity.class, "orderPage", 2);
        // With orderPage 2 the list comes from the RemoteOrderEndFragment, since other tab
        // fragments can hold a view with the same id; rows stays null, and the test fails, if that
        // fragment is absent.
        RecyclerView rows = null;
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemoteOrderEndFragment) {
                rows = fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("陈医生", ((TextView) row.findViewById(R.id.tv_order_doctor_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteOrderEndInfoActivity.class.getName(), next.getComponent().getClassName());
        RemoteOrderEndInfoActivity info = Robolectric.buildActivity(RemoteOrderEndInfoActivity.class, next).setup().get();
        // The finished-order screen loads its details by orderId during a 1500 ms wait; the amount
        // shows with a ¥ sign and two decimals.
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/ihos/q/remcons/queryOrderInfo").contains("orderId=r1"));
        assertEquals("¥50.00", ((TextView) info.findViewById(R.id.remote_end_amount_tv)).getText().toString());
    }

    @Test
    public void chatShowsTheConsultationsConversation() {
        Intent intent = new Intent().putExtra("orderId", "r1").putExtra("hospType", 2).putExtra("doctorName", "陈医生").putExtra("source", 0);
        RemoteRongChatActivity chat = Robolectric.buildActivity(RemoteRongChatActivity.class, intent).setup().get();
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/ihos/q/remcons/querySessionInfo").contains("orderId=r1"));
        // The chat is nested: the activity hosts a fragment in remote_rong_container_fl, which in
        // turn hosts the conversation fragment in home_frameLayout.
        Fragment launch = chat.getSupportFragmentManager().findFragmentById(R.id.remote_rong_container_fl);
        assertTrue(launch.getChildFragmentManager().findFragmentById(R.id.home_frameLayout) instanceof BchConversationFragment);
    }

    @Test
    public void refusedAcceptShowsTheServersMessage() {
        // code 1 refuses the accept; its msg is expected as a toast, and no chat is started.
        server.reply("/ftapi/ihos/p/remcons/acceptOrder", "{\"code\":1,\"msg\":\"订单已取消\",\"data\":null}");
        RemoteOrderApplyInfoActivity info = open(RemoteOrderApplyInfoActivity.class, "orderId", "r1");
        info.findViewById(R.id.remote_apply_accept_tv).performClick();
        StandInReplies.run(500);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void paidStatusOpensThePaidResult() {
        // inqStatus 5 with payStatus 2 is the state fed to the payment screen's status polling.
        server.reply("/ftapi/ihos/q/remcons/queryOrderStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"inqStatus\":5,\"payStatus\":2}}");
        RemotePayActivity pay = open(RemotePayActivity.class, "orderId", "r1");
        assertEquals("¥50.00", ((TextView) pay.findViewById(R.id.tv_wait_order_price)).getText().toString());
        // 3500 ms gives the payment screen time to poll the order status before the result is
        // checked.
        StandInReplies.run(3500);
        assertTrue(server.body("/ftapi/ihos/q/remcons/queryOrderStatus").contains("orderId=r1"));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(RemotePayResultActivity.class.getName(), next.getComponent().getClassName());
        // The server's payStatus 2 reaches the result screen as payStatus 1, which shows the
        // success text.
        assertEquals(1, next.getIntExtra("payStatus", 0));

        RemotePayResultActivity result = Robolectric.buildActivity(RemotePayResultActivity.class, next).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay_result_status)).getText().toString());
        result.findViewById(R.id.tv_cancel_return_order_list).performClick();
        // The return button on the result screen opens the order list.
        assertEquals(RemoteOrderListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingOrLettingThePaymentExpireCancelsTheOrder() {
        RemotePayActivity pay = open(RemotePayActivity.class, "orderId", "r1");
        // Cancel asks for confirmation first; Screens.press is given the label of the dialog's
        // confirm button.
        pay.findViewById(R.id.tv_wait_order_cancel).performClick();
        com.eldaza.futang.doctor.module.Screens.press("确认");
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/ihos/p/remcons/orderControl").contains("orderId=r1"));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(RemotePayResultActivity.class.getName(), next.getComponent().getClassName());
        // A cancel by the doctor gives payStatus 3, whose result shows the cancelled text and a
        // return-home button.
        assertEquals(3, next.getIntExtra("payStatus", 0));
        RemotePayResultActivity result = Robolectric.buildActivity(RemotePayResultActivity.class, next).setup().get();
        assertEquals("您已成功取消当前远程会诊，如有需要请再次预约", ((TextView) result.findViewById(R.id.tv_pay_result_status)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_return_home).getVisibility());

        // a code that lapses while the doctor waits cancels the order as timed out
        server.replyData("/ftapi/ihos/p/remcons/applyUnipay", "{\"amount\":\"50.00\",\"codeUrl\":\"https://pay.example/qr/r2\",\"payTimeLeft\":1000}");
        RemotePayActivity lapsing = open(RemotePayActivity.class, "orderId", "r2");
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/ihos/p/remcons/orderControl").contains("orderId=r2"));
        // An expired payment gives payStatus 4, set apart from the doctor's own cancel at 3.
        assertEquals(4, shadowOf(lapsing).getNextStartedActivity().getIntExtra("payStatus", 0));
    }

    @Test
    public void applicationTakesAMessageAndADelay() {
        // The reply template takes two %s values: the status label and the text of the single
        // message in preInfoList.
        String order = "{\"orderId\":\"r1\",\"doctorName\":\"陈医生\",\"serviceId\":17,\"inqStatus\":5,\"inqStatusLabel\":\"%s\","
                + "\"aptTime\":\"2026-12-16 09:00\",\"preInfoList\":[{\"doctorName\":\"陈医生\",\"time\":\"2026-12-15 10:05\",\"content\":\"%s\"}]}";
        RemoteOrderApplyInfoActivity info = open(RemoteOrderApplyInfoActivity.class, "orderId", "r1");

        // The detail reply is swapped before sending, so the screen's refresh after the send shows
        // the new message.
        server.replyData("/ftapi/ihos/q/remcons/queryOrderInfo", String.format(order, "待接诊", "请补充血常规"));
        ((EditText) info.findViewById(R.id.remote_apply_message_et)).setText("请补充血常规");
        Screens.click(info.findViewById(R.id.remote_apply_send_tv));
        StandInReplies.run(1000);
        String sent = server.body("/ftapi/ihos/p/remcons/createOrderPreInfo");
        // The message is sent URL-encoded from its UTF-8 bytes in the message field.
        assertTrue(sent, sent.contains("orderId=r1") && sent.contains("message=%E8%AF%B7%E8%A1%A5%E5%85%85%E8%A1%80%E5%B8%B8%E8%A7%84"));
        assertTrue(Screens.texts(info.findViewById(R.id.remote_apply_message_rv)).contains("请补充血常规"));

        // The next reply carries the delayed label, which the screen is expected to show after the
        // delay request.
        server.replyData("/ftapi/ihos/q/remcons/queryOrderInfo", String.format(order, "已延期", "请补充血常规"));
        Screens.click(info.findViewById(R.id.remote_apply_delay_tv));
        StandInReplies.run(1000);
        assertTrue(server.body("/ftapi/ihos/p/remcons/delayOrder").contains("orderId=r1"));
        assertTrue(Screens.texts(info.getWindow().getDecorView()).contains("已延期"));
    }
}
