/*
 * Drives the prescription-template list and its search screen under Robolectric. Each screen is
 * built from the exact intent ActivityJumpUtils would start, so its extras match what the app
 * sends. Requests go through the StandInReplies rule, and the tests read the request bodies it
 * records and override its replies per path. Using a template posts a UsePresTempDrugsEvent on the
 * default EventBus. This test instance subscribes in setUp and leaves in tearDown, so the used
 * field only ever holds an event from the current test. StandInReplies.run is called after each
 * action that sends a request and before any assertion reads the outcome.
 */
package com.eldaza.futang.doctor.module.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.Screens;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;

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

/** The template list: from the Mine tab (view, delete) and from a prescription (use, also after a search). */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTemplateListActivityTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Holds the last UsePresTempDrugsEvent received. JUnit builds a new instance for each test, so
     * the field starts null, and assertNull(used) means no event was posted in that test.
     */
    private UsePresTempDrugsEvent used;

    @Subscribe
    public void onUse(UsePresTempDrugsEvent event) {
        used = event;
    }

    @Before
    public void setUp() throws Exception {
        // Registered before any screen is built, so an event posted during the test is not missed.
        // EventBus rejects a subscriber with no @Subscribe method, and onUse is that method here.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps a finished test's instance from catching events that later tests
        // post on the shared default bus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * getChildAt counts laid-out children. These match adapter positions only while the list is
     * unscrolled, and no test here scrolls it.
     */
    private View row(PrescriptionTemplateListActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildAt(position);
    }

    /** The template list as the prescription screen opens it, with the drugs already prescribed. */
    private PrescriptionTemplateListActivity openFromPrescription(String prescribed) {
        // A bare Activity acts as the caller. Its shadow records the intent that the jump helper
        // starts.
        Activity prescription = Robolectric.buildActivity(Activity.class).setup().get();
        // true is passed only on this prescription path; the Mine tests pass false. The 1
        // reappears as templateType in the search request, and prescribed is the JSON list of
        // drugs already on the prescription.
        ActivityJumpUtils.openPrescriptionTemplateListActivity(prescription, true, 1, prescribed);
        PrescriptionTemplateListActivity screen = Robolectric.buildActivity(PrescriptionTemplateListActivity.class,
                shadowOf(prescription).getNextStartedActivity()).setup().get();
        // Lets the template-list request complete, so rows exist before the caller looks at them.
        StandInReplies.run(500);
        return screen;
    }

    @Test
    public void listsTheTemplatesAndDeletesOne() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPrescriptionTemplateListActivity(mine, false);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        PrescriptionTemplateListActivity screen = Robolectric.buildActivity(PrescriptionTemplateListActivity.class, intent).setup().get();
        StandInReplies.run(500);

        // The default reply holds two templates. The first has the name checked below and, per the
        // delete check, id 61.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("小儿发热", ((TextView) row(screen, 0).findViewById(R.id.tv_pres_name)).getText().toString());

        row(screen, 0).findViewById(R.id.tv_pres_delete).performClick();
        // The delete click opens a confirm dialog. The request body is read only after its
        // confirming button is pressed.
        Screens.press("是");
        // The delete request names the removed template by its id.
        assertTrue(server.body("/ftapi/ihos/p/presc/v2/prescTemplate").contains("templateId=61"));
    }

    @Test
    public void usingATemplateHandsItsDrugsInStockToThePrescription() {
        PrescriptionTemplateListActivity screen = openFromPrescription("[]");

        row(screen, 0).findViewById(R.id.tv_pres_use).performClick();
        StandInReplies.run(100);

        // the third drug of the template is out of stock (status 0)
        assertEquals(2, used.drugs.size());
        assertEquals("D001", used.drugs.get(0).getCode());
        // The list screen closes itself once the drugs are handed over.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void usingATemplateWithADrugAlreadyPrescribedAsksFirst() {
        // The prescription already holds D001 with quantity 2, plus D009. This is given as the
        // JSON string the prescription side passes in.
        PrescriptionTemplateListActivity screen = openFromPrescription(
                "[{\"code\":\"D001\",\"name\":\"布洛芬混悬液\",\"quantity\":2},{\"code\":\"D009\",\"name\":\"维生素D滴剂\"}]");

        // the repeated drug is listed; cancelling keeps the prescription as it was
        Screens.click(row(screen, 0).findViewById(R.id.tv_pres_use));
        // Screens.texts lists every text in view order, each followed by '|'. Here that is the
        // repeated drug's name, then the two buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("布洛芬混悬液|取消|继续使用|", Screens.texts(dialog));
        Screens.press("取消");
        // Cancelling posts no event and leaves the list open, so the same row can be used again
        // below.
        assertNull(used);
        assertFalse(screen.isFinishing());

        // continuing takes the template's copy in place of the prescription's
        Screens.click(row(screen, 0).findViewById(R.id.tv_pres_use));
        Screens.press("继续使用");
        // 2 prescribed drugs + 2 in-stock template drugs − 1 shared drug (D001) = 3.
        assertEquals(3, used.drugs.size());
        // The prescription's own drug that is not in the template stays first. The template's
        // drugs follow it.
        assertEquals("D009", used.drugs.get(0).getCode());
        assertEquals("D001", used.drugs.get(1).getCode());
        // Quantity 1 is the template's value, which replaces the prescription's 2.
        assertEquals(1, used.drugs.get(1).getQuantity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingFindsATemplateToUse() {
        PrescriptionTemplateListActivity list = openFromPrescription("[]");
        // The right icon of the title view starts the search screen. That screen is then built
        // from the recorded intent.
        Screens.click(list.mTemplateListTitleView.mRightIv);
        PresTempSearchActivity search = Robolectric.buildActivity(PresTempSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        search.mEditSearch.setText("发热");
        // The search is fired through the editor's search action, as the keyboard's search key
        // would fire it.
        search.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        String body = server.body("/ftapi/ihos/q/presc/v2/queryTemplates");
        // keywords is the typed text percent-encoded as UTF-8. templateType=1 matches the value
        // passed when the list was opened. Passing the body as the message shows it if the
        // assertion fails.
        assertTrue(body, body.contains("templateType=1") && body.contains("keywords=%E5%8F%91%E7%83%AD"));
        View row = Screens.row(search.mContentPtrrv, 0);
        assertEquals("小儿发热", ((TextView) row.findViewById(R.id.tv_pres_name)).getText().toString());

        row.findViewById(R.id.tv_pres_use).performClick();
        StandInReplies.run(100);
        assertEquals(2, used.drugs.size());
        // Using a template from the search closes both the search screen and the list under it.
        assertTrue(search.isFinishing() && list.isFinishing());
    }

    @Test
    public void theHistoryIconClearsEverySearch() {
        PrescriptionTemplateListActivity list = openFromPrescription("[]");
        Screens.click(list.mTemplateListTitleView.mRightIv);
        PresTempSearchActivity search = Robolectric.buildActivity(PresTempSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screens.clearHistoryAfterSearching(search, search.mEditSearch, "发热");
        assertEquals(View.GONE, search.findViewById(R.id.lin_history).getVisibility());
        // A new search screen built from the same intent still hides the history. This shows the
        // clearing is stored, not only applied to the old screen's views.
        PresTempSearchActivity again = Robolectric.buildActivity(PresTempSearchActivity.class, search.getIntent()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.lin_history).getVisibility());
    }

    @Test
    public void serverErrorIsShownToTheDoctor() {
        // Overrides the list reply with code 500. Its msg text must reach the toast unchanged.
        server.reply("/ftapi/ihos/q/presc/v2/queryTemplates", "{\"code\":500,\"msg\":\"模板服务暂不可用\",\"data\":null}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPrescriptionTemplateListActivity(mine, false);
        Robolectric.buildActivity(PrescriptionTemplateListActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        StandInReplies.run(500);

        assertEquals("模板服务暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListShowsTheCreateEntrance() {
        // An empty data array must switch the screen to the no-data layout and hide the list
        // layout.
        server.reply("/ftapi/ihos/q/presc/v2/queryTemplates", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtils.openPrescriptionTemplateListActivity(mine, false);
        PrescriptionTemplateListActivity screen = Robolectric.buildActivity(PrescriptionTemplateListActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        StandInReplies.run(500);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relative_have_data).getVisibility());
    }
}
