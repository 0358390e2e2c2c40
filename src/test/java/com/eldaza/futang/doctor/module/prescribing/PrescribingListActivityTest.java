/*
 * Walks the imitate-order entry from the order list into the order's session chat. openSession
 * builds the list, taps the first order's prescribe button and opens the started session activity,
 * which queries the session for that order. The chat runs on RongIM, so each session test connects
 * a user first and tearDown logs out afterwards. The prescribe plugin's event is handed straight
 * to the session, after which either the add-signature dialog or the Flutter prescribe page,
 * BizBoostActivity, is expected.
 */
package com.eldaza.futang.doctor.module.prescribing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.conversation.RongOnClickTypeEvent;
import com.eldaza.futang.doctor.module.mine.SignWriteActivity;
import com.eldaza.futang.doctor.rong.newmessage.FuTangInqPresRecipeInfoMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's imitate-order entry: the orders, "prescribe" opening that order's session, and the
 * session's chat with its countdown, whose prescribe plugin first checks the doctor's signature.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescribingListActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        // Logging out after each test keeps one test's chat connection from carrying into the
        // next.
        RongIM.getInstance().logout();
    }

    /**
     * Shared start for the session tests; with no row in the list, getChildAt(0) is null and the
     * click throws.
     */
    private PrescribingSessionActivity openSession() {
        PrescribingListActivity list = Robolectric.buildActivity(PrescribingListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PrescribingListActivity.class)).setup().get();
        // run(500) lets the order list load before its first row is read.
        StandInReplies.run(500);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.go_prescribing).performClick();
        // The session opens with the intent the list started, so it gets the order id the list put
        // in.
        return Screens.open(PrescribingSessionActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void listsTheOrdersAndOpensOneForPrescribing() {
        PrescribingListActivity screen = Robolectric.buildActivity(PrescribingListActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PrescribingListActivity.class)).setup().get();
        StandInReplies.run(500);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("王小明", ((TextView) list.getChildAt(0).findViewById(R.id.patName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.go_prescribing).performClick();

        Intent session = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrescribingSessionActivity.class.getName(), session.getComponent().getClassName());
        // The first order's id, L9001, goes in the orderId extra.
        assertEquals("L9001", session.getStringExtra("orderId"));
    }

    @Test
    public void withoutASignatureThePrescribePluginAsksForOne() {
        RongIM.connect("d1001", null);
        // A signature reply holding only an id, after which the test expects the prompt to add a
        // signature.
        server.reply("/ftapi/comm/q/doctor/signature", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":1}}");
        PrescribingSessionActivity session = openSession();
        // Opening the session queries it for the order id from the intent.
        assertTrue(server.body("/ftapi/ihos/p/inqorder/lianou/querySession").contains("orderId=L9001"));
        assertEquals(View.VISIBLE, session.conversationCutDownRl.getVisibility());
        // A live session shows the countdown, whose text starts with 29 minutes remaining.
        assertTrue(session.mConversationTimeTv.getText().toString(), session.mConversationTimeTv.getText().toString().startsWith("剩余：29分钟"));

        View extension = session.findViewById(R.id.rc_extension);
        // The "+" button opens the plugin panel, where the prescribe plugin must appear.
        Screens.find(extension, "+").performClick();
        assertNotNull(Screens.find(extension, "下处方"));
        // Event 2 is the one the panel's prescribe plugin posts; the session answers it by
        // querying the signature for doctor 1001.
        session.onRongOnClickTypeEvent(new RongOnClickTypeEvent(2));
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/comm/q/doctor/signature").contains("doctorid=1001"));
        // Without a signature a dialog asks to add one, and its button starts SignWriteActivity.
        Screens.press("去补充");
        assertEquals(SignWriteActivity.class.getName(), shadowOf(session).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASignatureThePrescribePageOpensAndAPrescriptionCardReopensIt() {
        // the order's chat already holds a prescription card
        RongIM.connect("d1001", null);
        // A second account, u2001, posts a prescription card into the order's group chat; the
        // doctor then reconnects, so the card is in the history the session shows.
        RongIM.getInstance().logout();
        RongIM.connect("u2001", null);
        RongIM.getInstance().sendMessage(Message.obtain("L9001", Conversation.ConversationType.GROUP,
                new FuTangInqPresRecipeInfoMessage()), null, null, null);
        // run(100) lets the send finish before the accounts switch back.
        StandInReplies.run(100);
        RongIM.getInstance().logout();
        RongIM.connect("d1001", null);
        PrescribingSessionActivity session = openSession();

        // the chat's plugin buttons post on the app-wide bus, where earlier tests' screens may still
        // listen, so the panel's 下处方 event is handed to this session
        View extension = session.findViewById(R.id.rc_extension);
        Screens.find(extension, "+").performClick();
        assertNotNull(Screens.find(extension, "下处方"));
        session.onRongOnClickTypeEvent(new RongOnClickTypeEvent(2));
        StandInReplies.run(500);
        // The started intent builds the Flutter page, whose route and params carry the prescribe
        // route, the order id and prescribe mode on.
        BizBoostActivity prescribe = Robolectric.buildActivity(BizBoostActivity.class, shadowOf(session).getNextStartedActivity()).setup().get();
        assertEquals("flutter_independent_buy_prescribe", prescribe.getUrl());
        assertEquals("L9001", prescribe.getUrlParams().get("orderId"));
        assertEquals(true, prescribe.getUrlParams().get("isPrescribeMode"));

        // The chat list is laid out so the card's views exist for findViewById.
        Screens.layOut(session.getWindow().getDecorView());
        View card = session.findViewById(R.id.bch_recipe_iv);
        // Climbs from the card's image to the first ancestor with a click listener, since the
        // card's listener need not sit on the image itself.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        Screens.click(card);
        BizBoostActivity reopened = Robolectric.buildActivity(BizBoostActivity.class, shadowOf(session).getNextStartedActivity()).setup().get();
        assertEquals("flutter_independent_buy_prescribe", reopened.getUrl());
        // Reopening from the card uses the same route with prescribe mode off.
        assertEquals(false, reopened.getUrlParams().get("isPrescribeMode"));
    }

    @Test
    public void aClosedSessionHidesTheInputAndTheCountdown() {
        RongIM.connect("d1001", null);
        // A session reply with chatStatus 0; the test then expects the closed-chat layout, with
        // both the countdown and the input extension hidden.
        server.reply("/ftapi/ihos/p/inqorder/lianou/querySession", "{\"code\":0,\"msg\":\"ok\",\"data\":"
                + "{\"serviceId\":41,\"sessionId\":8001,\"sessionType\":3,\"targetId\":\"L9001\",\"chatStatus\":0}}");
        PrescribingSessionActivity session = openSession();
        assertEquals(View.GONE, session.conversationCutDownRl.getVisibility());
        assertEquals(View.GONE, session.findViewById(R.id.rc_extension).getVisibility());
    }
}
