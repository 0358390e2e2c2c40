package com.eldaza.futang.doctor.common.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCollectDetailFlowLayoutTest {

    /** Lays the tags out 400 px wide, as a list row does. */
    private MyCollectDetailFlowLayout layout(int tags, int maxLine) {
        MyCollectDetailFlowLayout flow = new MyCollectDetailFlowLayout(ApplicationProvider.getApplicationContext());
        List<CollectKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < tags; i++) {
            list.add(new CollectKeyValueBean(1, "标签标签" + i));
        }
        flow.setMaxLine(maxLine);
        flow.setFlowLayout(R.layout.view_case_item_tv, list);
        // Two tags to a row, whatever the text measures here.
        for (int i = 0; i < flow.getChildCount(); i++) {
            flow.getChildAt(i).setMinimumWidth(150);
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        return flow;
    }

    @Test
    public void maxLineShowsTheFirstRowsButCountsThemAll() {
        MyCollectDetailFlowLayout all = layout(12, Integer.MAX_VALUE);
        MyCollectDetailFlowLayout oneRow = layout(12, 1);

        assertTrue(all.getLines() > 1);
        assertEquals(all.getLines(), oneRow.getLines());
        int rowHeight = all.getChildAt(0).getMeasuredHeight();
        assertEquals(rowHeight, oneRow.getMeasuredHeight());
        // A tag of a hidden row takes no room.
        View last = oneRow.getChildAt(oneRow.getChildCount() - 1);
        assertEquals(0, last.getWidth());
    }

    @Test
    public void noTagsCountNoRows() {
        assertEquals(0, layout(0, 1).getLines());
    }
}
