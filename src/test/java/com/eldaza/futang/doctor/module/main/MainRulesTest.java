/*
 * Robolectric checks of the list rules behind the main screens: how SearchActivity rewrites the
 * stored search history, and what MainActivity and EditNoticeActivity show when a reply's data
 * array is empty. Each test starts from MainActivityTest.freshMain and sets one reply path before
 * it builds its screen.
 */
package com.eldaza.futang.doctor.module.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.editnotice.EditNoticeActivity;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules the main screens rest on: the search history cap, empty lists. */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        MainActivityTest.freshMain();
    }

    private static void search(SearchActivity screen, String term) {
        // The term is typed and the IME search action is fired on the field, the same path a
        // keyboard search key takes, with no button involved.
        EditText edit = screen.findViewById(R.id.edit_search);
        edit.setText(term);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchHistoryKeepsTheTenLatestTermsWithoutRepeats() {
        List<String> ten = new ArrayList<>();
        // The history is stored newest first, t10 at index 0 down to t1, so it starts at the cap
        // of ten entries.
        for (int i = 10; i >= 1; i--) {
            ten.add("t" + i);
        }
        CommonSharePreference.setSearchHistory(new Gson().toJson(ten));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searching t5, which is already stored, moves it to the front with no duplicate:
        // t5,t10,t9,t8,t7,t6,t4,t3,t2,t1. Then "new" goes in front, which makes eleven entries,
        // and the last one, t1, is dropped.
        search(screen, "t5");
        search(screen, "new");

        // Gson reads the stored JSON back into a list of strings, so the comparison checks both
        // order and content.
        List<?> kept = new Gson().fromJson(CommonSharePreference.getSearchHistory(), List.class);
        assertEquals(Arrays.asList("new", "t5", "t10", "t9", "t8", "t7", "t6", "t4", "t3", "t2"), kept);
    }

    @Test
    public void noRecentSessionShowsThePlaceholder() {
        // An empty data array for recent messages must show the no-data view and hide the list.
        server.reply("/ftapi/ihos/q/message/doctorRecentMessages", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_no_data).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recent_list_ptrv).getVisibility());
    }

    @Test
    public void noPastNoticeHidesTheirSection() {
        // With no past notices, the already-sent section is hidden completely.
        server.reply("/ftapi/comm/q/doctor/announce", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        EditNoticeActivity notice = Robolectric.buildActivity(EditNoticeActivity.class).setup().get();
        StandInReplies.run(1000);
        assertEquals(View.GONE, notice.findViewById(R.id.already_notice_re).getVisibility());
    }
}
