/*
 * Reaches EditGroupActivity from GroupsAdministrationActivity, either through the first group's
 * row or through 新建分组. Its name field, switch and title-bar save are driven there, and the
 * updateGroup, createGroup, judgeGroupStatus and deleteGroup bodies that the StandInReplies rule
 * records are checked. For the cases of the only visible required group, the judgeGroupStatus
 * reply is overridden before opening, so that turning off or deleting the group first asks for
 * confirmation.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;

import java.net.URLDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A group opened from the groups' administration: its name, switch and automatic messages, saving
 * a new name, switching off and deleting the only visible group; a new group created there.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGroupActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /**
     * Replays the intent the first row's click starts, and then gives the group's requests 500 ms.
     */
    private EditGroupActivity openFirstGroup() {
        GroupsAdministrationActivity groups = Robolectric.buildActivity(GroupsAdministrationActivity.class).setup().get();
        StandInReplies.run(500);
        groups.mGroupRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        EditGroupActivity screen = Robolectric.buildActivity(EditGroupActivity.class, next).setup().get();
        StandInReplies.run(500);
        return screen;
    }

    @Test
    public void showsTheGroupAndSavesANewName() throws Exception {
        EditGroupActivity screen = openFirstGroup();
        assertEquals("高血压随访", screen.mGroupEditText.getText().toString());
        // The first group opens with the switch on.
        assertTrue(screen.mEditGroupSwitch.getToggleStatus());
        assertEquals("欢迎加入高血压随访分组，请按时测量血压。", ((TextView) screen.mNewsRecycle
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_title)).getText().toString());

        screen.mGroupEditText.setText("高血压复诊");
        screen.mCommonTitleView.mRightTextTv.performClick();
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/outline/updateGroup"), "UTF-8");
        // Switch on is sent as canCheckIn=2, with groupId 11 from the group's data.
        assertEquals("doctorid=1001&groupId=11&name=高血压复诊&canCheckIn=2&autoSendMsg=1", body);
    }

    @Test
    public void deletingTheOnlyVisibleRequiredGroupAsksFirst() throws Exception {
        // Set before opening: required 1 with showFlag 0 gives the case of the only visible
        // required group.
        server.reply("/ftapi/ihos/q/outline/judgeGroupStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"required\":1,\"showFlag\":0}}");
        EditGroupActivity screen = openFirstGroup();
        screen.mTvDeleteGroup.performClick();
        StandInReplies.run(300);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_sure_tv);
        // Delete waits for judgeGroupStatus and then shows a confirm reading 确定修改并删除; nothing is
        // deleted before it is tapped.
        assertEquals("确定修改并删除", sure.getText().toString());
        sure.performClick();
        // deleteGroup sends groupId=1, whereas updateGroup for the same row sends groupId=11.
        assertEquals("doctorid=1001&groupId=1", server.body("/ftapi/ihos/p/outline/deleteGroup"));
    }

    @Test
    public void aNewGroupIsCreated() throws Exception {
        GroupsAdministrationActivity groups = Robolectric.buildActivity(GroupsAdministrationActivity.class).setup().get();
        StandInReplies.run(500);
        Screens.click(groups.findViewById(R.id.tv_new_group));
        EditGroupActivity screen = (EditGroupActivity) Screens.openNext(groups);
        assertEquals("新建分组", screen.mCommonTitleView.mMiddleTextTv.getText().toString());
        screen.mGroupEditText.setText("糖尿病随访");
        // One tap on the new group's switch, and the create request then goes with canCheckIn=2.
        screen.mEditGroupSwitch.performClick();
        screen.mCommonTitleView.mRightTextTv.performClick();
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/outline/createGroup"), "UTF-8");
        // Creating sends no groupId and no autoSendMsg.
        assertEquals("doctorid=1001&name=糖尿病随访&canCheckIn=2", body);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNamePastedPastTheLimitIsCutOnceToFifteen() throws Exception {
        GroupsAdministrationActivity groups = Robolectric.buildActivity(GroupsAdministrationActivity.class).setup().get();
        StandInReplies.run(500);
        Screens.click(groups.findViewById(R.id.tv_new_group));
        EditGroupActivity screen = (EditGroupActivity) Screens.openNext(groups);
        ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "糖尿病随访分组一二三四五六七八九十"));
        // The paste goes through the text view's own context-menu path, so any length filter on
        // the field applies to it.
        screen.mGroupEditText.onTextContextMenuItem(android.R.id.paste);
        // 17 characters were pasted and the first 15 are kept.
        assertEquals("糖尿病随访分组一二三四五六七八", screen.mGroupEditText.getText().toString());
        // Exactly one toast shows, so the cut is made once and not repeated.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void switchingOffTheOnlyVisibleRequiredGroupAsksFirst() throws Exception {
        server.reply("/ftapi/ihos/q/outline/judgeGroupStatus", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"required\":1,\"showFlag\":0}}");
        EditGroupActivity screen = openFirstGroup();
        Screens.click(screen.mEditGroupSwitch);
        // The tap first asks judgeGroupStatus for groupId 1 before anything is changed.
        assertEquals("doctorid=1001&groupId=1", server.body("/ftapi/ihos/q/outline/judgeGroupStatus"));
        Screens.press("确定修改并关闭");
        String body = URLDecoder.decode(server.body("/ftapi/ihos/p/outline/updateGroup"), "UTF-8");
        // After 确定修改并关闭, the switch goes out as canCheckIn=1 and the name is unchanged.
        assertEquals("doctorid=1001&groupId=11&name=高血压随访&canCheckIn=1&autoSendMsg=1", body);
    }
}
