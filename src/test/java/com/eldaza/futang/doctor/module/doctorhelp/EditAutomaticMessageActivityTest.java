/*
 * Opens the second automatic-message group from GroupingAutomaticMessageActivity by replaying the
 * intent its row click starts. The tests then delete and edit that group's messages, or load it
 * with three messages to check what the screen hides. Each action is checked through the
 * outline/message body that the StandInReplies rule records, or through view visibility.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A group's automatic messages, opened from the automatic-message groups: deleting one, editing a
 * text message, and the limit of three messages.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAutomaticMessageActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * Position 1 is the second group, which is sent as groupId=2 in the later requests.
     */
    private EditAutomaticMessageActivity openSecondGroup() {
        GroupingAutomaticMessageActivity groups = Robolectric.buildActivity(GroupingAutomaticMessageActivity.class).setup().get();
        StandInReplies.run(500);
        groups.mGroupRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        EditAutomaticMessageActivity screen = Robolectric.buildActivity(EditAutomaticMessageActivity.class, next).setup().get();
        StandInReplies.run(500);
        return screen;
    }

    @Test
    public void deletesAMessageAndEditsATextMessage() throws Exception {
        EditAutomaticMessageActivity screen = openSecondGroup();
        View first = screen.mContentPtrrv.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.tv_msg_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv).performClick();
        // Deleting sends ctrlType 3 with empty content for msgId 21, the first message.
        assertEquals("doctorid=1001&groupId=2&ctrlType=3&msgType=TEXT&content=&msgId=21&articleId=0&voteId=0",
                server.body("/ftapi/ihos/p/outline/message"));

        // The first row's view, kept from before the delete, is clicked to open its text editor.
        first.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        AddTextMessageActivity edit = Robolectric.buildActivity(AddTextMessageActivity.class, next).setup().get();
        assertEquals("欢迎加入高血压随访分组，请按时测量血压。", edit.mEtAddMessage.getText().toString());
        edit.mEtAddMessage.setText("请每周测量两次血压。");
        edit.mCommonTitleView.mRightTextTv.performClick();
        // Decoded, since the content is Chinese text. Editing sends ctrlType 2 for the same msgId
        // 21.
        assertEquals("doctorid=1001&groupId=2&ctrlType=2&msgType=TEXT&content=请每周测量两次血压。&msgId=21&articleId=0&voteId=0",
                URLDecoder.decode(server.body("/ftapi/ihos/p/outline/message"), "UTF-8"));
        assertEquals(true, edit.isFinishing());
    }

    @Test
    public void threeMessagesHideTheAddEntry() {
        // Set before opening, so the group loads with exactly three messages.
        server.reply("/ftapi/ihos/q/outline/messages", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":1,\"msgType\":\"TEXT\",\"title\":\"a\"},{\"id\":2,\"msgType\":\"TEXT\",\"title\":\"b\"},"
                + "{\"id\":3,\"msgType\":\"ARTICLE\",\"title\":\"c\"}]}");
        EditAutomaticMessageActivity screen = openSecondGroup();
        // At three messages the add entry is hidden, and the empty view also stays hidden because
        // the list is not empty.
        assertEquals(View.GONE, screen.mTvAddNews.getVisibility());
        assertEquals(View.GONE, screen.mLinNoData.getVisibility());
    }
}
