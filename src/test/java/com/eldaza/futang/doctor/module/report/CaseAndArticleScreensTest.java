/*
 * Drives two screens through Robolectric, with requests answered by the StandInReplies rule: a
 * self-built case loaded by its id, whose photo row opens the photo viewer at the tapped index,
 * and a private chat whose article card opens the article page. The second test logs Rong in as
 * the sender and sends the card, then logs in as the doctor before the chat fragment is attached,
 * so the message is already in the conversation when the fragment loads. tearDown logs Rong out
 * after each test so no login carries into the next one.
 */
package com.eldaza.futang.doctor.module.report;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.conversation.BchConversationFragment;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;
import com.eldaza.futang.doctor.rong.newmessage.BchNewArticleMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An archived case with its photos, and an article card in the chat opening the article page. */
@RunWith(RobolectricTestRunner.class)
public class CaseAndArticleScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @After
    public void tearDown() throws Exception {
        RongIM.getInstance().logout();
    }

    @Test
    public void selfBuiltCaseShowsItsRecordAndOpensAPhoto() {
        SelfBuiltCasesActivity cases = Screens.open(SelfBuiltCasesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfBuiltCasesActivity.class).putExtra("caseId", "a501"));
        assertEquals("doctorid=1001&caseId=a501", server.body("/ftapi/comm/q/patient/archCase"));
        String shown = texts(cases.getWindow().getDecorView());
        assertTrue(shown, shown.contains("福棠儿童医院") && shown.contains("布洛芬混悬液 5ml 每日三次"));

        RecyclerView photos = cases.findViewById(R.id.Case_RecyclerView);
        // Row 1 is the second photo, so the viewer must start at position 1, and index 1 of
        // imgList must hold that photo's address.
        click(Screens.row(photos, 1).findViewById(R.id.image_select));
        Intent photo = shadowOf(cases).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("position", 0));
        assertEquals("https://cdn.example/case/2.jpg", photo.getStringArrayListExtra("imgList").get(1));
    }

    @Test
    public void articleCardInTheChatOpensTheArticle() throws Exception {
        BchNewArticleMessage article = new BchNewArticleMessage();
        article.setContent("{\"title\":\"小儿发热护理\",\"webUrl\":\"https://h5.example/article/88\"}");
        RongIM.connect("u41", null);
        // Sent while connected as u41 to target 1001, so after the reconnect below it is an
        // incoming message in the doctor's private chat with u41.
        RongIM.getInstance().sendMessage(Message.obtain("1001", Conversation.ConversationType.PRIVATE, article), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect("1001", null);
        // Idling the main looper delivers what the reconnect queued before any view exists.
        shadowOf(Looper.getMainLooper()).idle();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BchConversationFragment chat = new BchConversationFragment();
        // The fragment finds its conversation from this URI: the private type's name as a path
        // segment and the partner u41 as targetId, matching the sender above.
        chat.setUri(Uri.parse("rong://" + host.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName()).appendQueryParameter("targetId", "u41").build());
        // commitNow attaches the fragment at once, and the idle that follows lets its message list
        // fill in.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View card = Screens.find(chat.getView(), "小儿发热护理");
        // Climbs from the title's text view to the nearest ancestor with a click listener; if none
        // has one, the loop stops at the root and the click goes there.
        while (card.getParent() != null && !card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        click(card);
        ChatArticleDetailActivity page = (ChatArticleDetailActivity) Screens.openNext(host);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://h5.example/article/88", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("1001", headers.get("x-bchweb-userid"));
        assertEquals("doctor", headers.get("x-bchweb-client"));
        // a chat card's article is only read: no "确定" to send it on
        assertEquals(View.GONE, page.mCommonTitleView.mRightTextTv.getVisibility());
        // The title bar's back arrow is expected to finish the page.
        click(page.mCommonTitleView.mBackIv);
        assertTrue(page.isFinishing());
    }
}
