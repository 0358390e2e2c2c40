/*
 * Drives the follow-up plan's bottom picker inside a Robolectric activity. It builds the picker
 * with two lists and a handler that stores the three beans it receives, then shows the picker,
 * scrolls the first column and presses confirm. With only two lists given, the third column is
 * expected hidden and its handed-over bean null.
 */
package com.eldaza.futang.doctor.module.patient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bottom picker of the follow-up plan screen: empty columns are hidden, and confirm hands over
 * the item each shown column is on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSelectPickerTest {

    /**
     * Holds the three beans the handler received, in the handler's parameter order; it is set only
     * when confirm runs the handler.
     */
    private BottomSelectTypeBean[] mPicked;

    @Test
    public void confirmGivesTheItemsScrolledTo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three items, so index 2 is a real scroll target; the first column is fed from this list,
        // and its index 2 holds "月", the first value expected after confirm.
        ArrayList<BottomSelectTypeBean> times = new ArrayList<>(Arrays.asList(
                new BottomSelectTypeBean(1, "天"), new BottomSelectTypeBean(2, "周"), new BottomSelectTypeBean(3, "月")));
        // A single-item second list, so its column stays on index 0 and hands over "1" without any
        // scroll.
        ArrayList<BottomSelectTypeBean> counts = new ArrayList<>(Arrays.asList(new BottomSelectTypeBean(1, "1")));
        CustomSelectPicker picker = new CustomSelectPicker(new CustomSelectPicker.ResultHandler() {
            @Override
            public void handle(BottomSelectTypeBean one, BottomSelectTypeBean two, BottomSelectTypeBean three) {
                mPicked = new BottomSelectTypeBean[]{one, two, three};
            }
        }, activity, times, counts);
        picker.show("");
        Dialog dialog = ShadowDialog.getLatestDialog();
        CustomSelectPickerView first = dialog.findViewById(R.id.one_pv);
        assertEquals(View.GONE, dialog.findViewById(R.id.three_pv).getVisibility());

        // a scroll to the third item, as a finger's would (NumberPicker's own notifying setter)
        Method scrollTo = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scrollTo.setAccessible(true);
        // Value 2 with notify true fires the picker's value-change listener, which a plain
        // setValue does not, so the picker's own record of the chosen item moves as it would under
        // a finger.
        scrollTo.invoke(first, 2, true);
        dialog.findViewById(R.id.tv_select).performClick();

        assertEquals("月", mPicked[0].getValue());
        assertEquals("1", mPicked[1].getValue());
        // No third list was passed, so the hidden column hands over null.
        assertNull(mPicked[2]);
    }
}
