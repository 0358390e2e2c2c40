/*
 * A NumberPicker whose positions 0 to n-1 show the value strings of a list of
 * BottomSelectTypeBean. setData swaps the list and resizes the wheel, and the select listener maps
 * the new position back to the list item. The other methods are thin wrappers over NumberPicker
 * calls.
 */
package com.eldaza.futang.doctor.module.patient.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrolling column of CustomSelectPicker: shows the values of its items and reports the item
 * scrolled to.
 */
public class CustomSelectPickerView extends NumberPicker {

    /**
     * Starts empty so the listener's size check holds even before setData is called.
     */
    private List<BottomSelectTypeBean> mData = new ArrayList<>();

    public CustomSelectPickerView(Context context) {
        super(context);
    }

    public CustomSelectPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is kept by reference and must not be null, since its size is read at once.
     */
    public void setData(List<BottomSelectTypeBean> data) {
        mData = data;
        // The shown values must be cleared before the range shrinks, and set after it fits.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still needs a valid range, so it gets 0..0 with no shown values and the
        // wheel shows the plain number 0.
        setMaxValue(Math.max(0, data.size() - 1));
        if (data.size() > 0) {
            String[] values = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                values[i] = data.get(i).getValue();
            }
            setDisplayedValues(values);
        }
    }

    public void setSelected(int position) {
        setValue(position);
    }

    public int getCurrentSelected() {
        return getValue();
    }

    public void setIsLoop(boolean isLoop) {
        setWrapSelectorWheel(isLoop);
    }

    public void setCanScroll(boolean canScroll) {
        setEnabled(canScroll);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Position 0 of an empty list passes the range but fails this check, so no item is
                // reported.
                if (listener != null && newVal < mData.size()) {
                    listener.onSelect(mData.get(newVal));
                }
            }
        });
    }

    public interface onSelectListener {
        void onSelect(BottomSelectTypeBean bean);
    }
}
