package com.eldaza.futang.doctor.module.commonwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.conversation.CommonWordsEvent;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's common phrases: kept on their own screen (from the info page: added, edited,
 * deleted down to none) and picked from the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLanguageActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * All writes share this path. The list is read from a different path (commWords under q),
     * which the test overrides before each delete.
     */
    private static final String WORDS = "/ftapi/comm/p/doctor/commonWords";
    /**
     * Set by onEvent when the picking screen posts a phrase; null until then.
     */
    private CommonWordsEvent picked;

    @Subscribe
    public void onEvent(CommonWordsEvent event) {
        picked = event;
    }

    @Before
    public void setUp() throws Exception {
        // The rule's start only unregisters activities and fragments, so this test object has to
        // unregister itself in tearDown or it would stay registered after the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
    }

    private static View row(RecyclerView list, int position) {
        // Waits up to 40 × 50 ms for the first load to bind views. A list that never loads gives a
        // null holder, and reading itemView throws.
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) {
            StandInReplies.run(50);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.common_content_tv)).getText().toString();
    }

    @Test
    public void listsThePhrasesAndAddsOne() throws Exception {
        CommonLanguageActivity screen = Robolectric.buildActivity(CommonLanguageActivity.class).setup().get();
        assertEquals("您好，请上传近期的检查报告。", text(row(screen.mContentPtrrv.getRefreshableView(), 0)));

        screen.commonLanguageAddBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.common_et)).setText("注意休息，多喝水。");
        dialog.findViewById(R.id.comm_dialog_sure_tv).performClick();
        // Decoded so the Chinese content and its full-width punctuation compare as written.
        String body = URLDecoder.decode(server.body("/ftapi/comm/p/doctor/commonWords"), "UTF-8");
        assertTrue(body, body.contains("content=注意休息，多喝水。"));
        // type=1 marks an add.
        assertTrue(body, body.contains("type=1"));
    }

    @Test
    public void editsAndDeletesPhrasesDownToNone() throws Exception {
        CommonLanguageActivity screen = Robolectric.buildActivity(CommonLanguageActivity.class).setup().get();
        RecyclerView list = screen.mContentPtrrv.getRefreshableView();
        row(list, 0).findViewById(R.id.common_edit_iv).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText phrase = edit.findViewById(R.id.common_et);
        assertEquals("您好，请上传近期的检查报告。", phrase.getText().toString());
        phrase.setText("您好，请上传近一周的检查报告。");
        Screens.press("确定");
        // sent() splits the last body to WORDS on & and on the first =, and URL-decodes each name
        // and value. Here type 2 marks an edit of commonId 41, the phrase at row 0.
        Map<String, String> edited = server.sent(WORDS);
        assertEquals("2", edited.get("type"));
        assertEquals("41", edited.get("commonId"));
        assertEquals("您好，请上传近一周的检查报告。", edited.get("content"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the server keeps only the first phrase once the second is deleted
        server.replyData("/ftapi/comm/q/doctor/commWords", "[{\"id\": 41, \"content\": \"您好，请上传近一周的检查报告。\"}]");
        // The reply override is already in place, so the reload after this delete returns one
        // phrase. Row 1 holds the phrase with id 42.
        Screens.row(list, 1).performLongClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除本条常用语？"));
        Screens.press("确定");
        // Each sent() call re-reads the same last request, so these two checks look at one delete
        // request, with type 3.
        assertEquals("42", server.sent(WORDS).get("commonId"));
        assertEquals("3", server.sent(WORDS).get("type"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A count of 1 shows the list was reloaded from the overridden reply after the delete.
        assertEquals(1, list.getAdapter().getItemCount());

        // deleting the last one leaves the list empty with its note
        server.replyData("/ftapi/comm/q/doctor/commWords", "[]");
        // With the reply now an empty array, deleting row 0 (id 41) leaves nothing to reload.
        Screens.row(list, 0).performLongClick();
        Screens.press("确定");
        assertEquals("41", server.sent(WORDS).get("commonId"));
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty-state note is looked for among the texts under the refresh view.
        assertTrue(Screens.texts(screen.mContentPtrrv).contains("暂未添加常用语"));
    }

    @Test
    public void pickingAPhraseFromTheChatSendsItBack() {
        SelectCommonLanguageActivity screen = Robolectric.buildActivity(SelectCommonLanguageActivity.class).setup().get();
        RecyclerView list = screen.mContentPtrrv.getRefreshableView();
        // Called only to wait for the first load before typing the search text.
        row(list, 0);
        screen.mEditSearch.setText("复诊");
        // After 50 ms of looper time the filter has run, and only one phrase contains the search
        // term.
        StandInReplies.run(50);
        assertEquals(1, list.getAdapter().getItemCount());
        View only = row(list, 0);
        assertEquals("请按时服药，一周后复诊。", text(only));
        only.performClick();
        // The click posted a CommonWordsEvent, which onEvent stored in picked.
        assertEquals("请按时服药，一周后复诊。", picked.message);
        assertTrue(screen.isFinishing());
    }
}
