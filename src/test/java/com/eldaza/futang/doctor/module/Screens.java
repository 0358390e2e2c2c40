package com.eldaza.futang.doctor.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screen helpers of the tests: open an activity with the intent its caller built, read the next
 * screen a screen started, lay out and click a list row or a text (on a dialog or popup), collect the
 * texts on a view.
 */
public class Screens {

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        T screen = Robolectric.buildActivity(activity, intent).setup().get();
        StandInReplies.run(1500);
        return screen;
    }

    /**
     * Clicks a view and lets the click's work run. ButterKnife's click debouncer is a static flag
     * re-armed by a post to the main looper; a test that ended before that post ran would leave it
     * off, so it is re-armed first.
     */
    public static void click(View view) {
        Debounce.reset();
        view.performClick();
        StandInReplies.run(500);
    }

    /**
     * Taps the middle of a view as a finger would: a touch down and up on its window at that point,
     * after the window is laid out, so a view of no width or height takes no tap.
     */
    public static void tap(View view) {
        StandInReplies.run(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        Debounce.reset();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandInReplies.run(500);
    }

    /**
     * On a search screen: searches the word, lets the results come, empties the field so the saved
     * history shows, then taps the history's delete icon and confirms.
     */
    public static void clearHistoryAfterSearching(Activity search, EditText field, String word) {
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInReplies.run(500);
        field.setText("");
        tap(search.findViewById(R.id.image_delete_history));
        press("确定");
    }

    /** Opens the screen the given screen started last, with the intent it used. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return open(type, next);
    }

    /** The row view at an adapter position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the button with this text on the newest shown dialog that has one, and lets it run. */
    public static void press(String button) {
        clickDialog(button);
        StandInReplies.run(500);
    }

    /** Clicks the view with the text on the newest showing dialog that has it. */
    public static void clickDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && click(shown.get(i).getWindow().getDecorView(), text)) {
                return;
            }
        }
        throw new AssertionError("no dialog button " + text);
    }

    /** Clicks the view showing the text in the popup window shown last. */
    public static void clickPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) {
            layOut(popup.getContentView());
        }
        if (popup == null || !click(popup.getContentView(), text)) {
            throw new AssertionError("no \"" + text + "\" on the last popup");
        }
    }

    /**
     * Clicks the view showing the text under root: the text, or the view holding it that takes
     * clicks, or, in a list, the row's item click. False when no view shows it.
     */
    public static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof AdapterView && find(child, text) != null) {
                    AdapterView<?> list = (AdapterView<?>) group;
                    int position = list.getFirstVisiblePosition() + i;
                    return list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                if (click(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the view tree out on a phone-sized screen, so lists make their rows. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The view showing exactly this text under a view, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() != null) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    collect(row(list, i), out);
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The last message in a group conversation as the signed-in chat user's store holds it, or null. */
    public static Message lastInGroup(String groupId) {
        final List<Message> got = new ArrayList<>();
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, groupId, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        got.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        StandInReplies.run(100);
        return got.isEmpty() ? null : got.get(0);
    }
}
