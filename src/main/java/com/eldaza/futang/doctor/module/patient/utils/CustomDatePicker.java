/*
 * Builds a bottom-anchored, screen-wide dialog with five NumberPickers and keeps start, end and
 * selected times as Calendars. The constructor parses the range and wires the views; only if both
 * parse does canAccess become true, and show, showSpecificTime and setIsLoop do nothing without
 * it. The day wheel's maximum is recomputed from the year and month wheels whenever either
 * changes, and again in show. Confirming reads all five wheels, clamps the result into the range
 * and passes the formatted string to the handler.
 */
package com.eldaza.futang.doctor.module.patient.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog to pick a date (and, with showSpecificTime(true), hour and minute) between a start
 * and an end time, all "yyyy-MM-dd HH:mm". A pick outside the range is moved to its nearer end.
 */
public class CustomDatePicker {

    /**
     * Receives the chosen time, formatted as "yyyy-MM-dd HH:mm", once per confirm.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * One format is used both to parse the range and the show argument and to format the result,
     * so all three share one pattern.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ResultHandler handler;
    private Dialog datePickerDialog;
    private NumberPicker year_pv, month_pv, day_pv, hour_pv, minute_pv;
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Becomes true only at the end of a constructor that parsed both bounds.
     */
    private boolean canAccess = false;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        try {
            startCalendar.setTime(mFormat.parse(startDate));
            endCalendar.setTime(mFormat.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a bad start or end, nothing is built and canAccess stays false, so each public
            // method below returns without effect.
            return;
        }
        handler = resultHandler;
        datePickerDialog = new Dialog(context, R.style.time_dialog);
        datePickerDialog.setCancelable(false);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.custom_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        datePickerDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = metrics.widthPixels;
        window.setAttributes(lp);

        year_pv = datePickerDialog.findViewById(R.id.year_pv);
        month_pv = datePickerDialog.findViewById(R.id.month_pv);
        day_pv = datePickerDialog.findViewById(R.id.day_pv);
        hour_pv = datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = datePickerDialog.findViewById(R.id.minute_pv);
        // Only the year wheel follows the range. Month, day, hour and minute always span their
        // full calendar ranges, so an out-of-range pick is corrected only on confirm.
        year_pv.setMinValue(startCalendar.get(Calendar.YEAR));
        year_pv.setMaxValue(endCalendar.get(Calendar.YEAR));
        month_pv.setMinValue(1);
        month_pv.setMaxValue(12);
        // The day maximum depends on year and month and is set in updateDayRange.
        day_pv.setMinValue(1);
        hour_pv.setMinValue(0);
        hour_pv.setMaxValue(23);
        minute_pv.setMinValue(0);
        minute_pv.setMaxValue(59);
        // One listener serves both the year and month wheels, so changing either resizes the day
        // wheel (for example, February 2024 gives 29 days).
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        year_pv.setOnValueChangedListener(dayRange);
        month_pv.setOnValueChangedListener(dayRange);

        datePickerDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        ((TextView) datePickerDialog.findViewById(R.id.tv_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar months start at 0, so wheel month 3 becomes 2 (March). The seconds
                // field keeps whatever was already in selectedCalendar.
                selectedCalendar.set(year_pv.getValue(), month_pv.getValue() - 1, day_pv.getValue(),
                        hour_pv.getValue(), minute_pv.getValue());
                // Clamping example: with the range from 2024-01-10 00:00 to 2024-12-31 23:59, a
                // pick of 2024-01-05 08:00 becomes the start, and 2025-02-01 becomes the end.
                if (selectedCalendar.before(startCalendar)) {
                    selectedCalendar.setTime(startCalendar.getTime());
                } else if (selectedCalendar.after(endCalendar)) {
                    selectedCalendar.setTime(endCalendar.getTime());
                }
                handler.handle(mFormat.format(selectedCalendar.getTime()));
                datePickerDialog.dismiss();
            }
        });
        // Reached only when both bounds parsed and every view was wired.
        canAccess = true;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is used so a stale day such as 31 cannot roll the date into the next month before
        // the maximum is read.
        calendar.set(year_pv.getValue(), month_pv.getValue() - 1, 1);
        // For year 2023 and month 2 this gives 28; for month 4 it gives 30.
        day_pv.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Opens the dialog on the given "yyyy-MM-dd HH:mm" time, or on the start when it can't be read.
     */
    public void show(String time) {
        if (!canAccess) {
            return;
        }
        Date date;
        try {
            date = mFormat.parse(time);
        } catch (ParseException e) {
            // An unreadable time opens the dialog on the start of the range.
            date = startCalendar.getTime();
        }
        selectedCalendar.setTime(date);
        year_pv.setValue(selectedCalendar.get(Calendar.YEAR));
        month_pv.setValue(selectedCalendar.get(Calendar.MONTH) + 1);
        // The day range must be updated before the day is set, so a day such as 31 fits the new
        // maximum instead of being limited by an older, smaller one.
        updateDayRange();
        day_pv.setValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
        hour_pv.setValue(selectedCalendar.get(Calendar.HOUR_OF_DAY));
        minute_pv.setValue(selectedCalendar.get(Calendar.MINUTE));
        datePickerDialog.show();
    }

    public void showSpecificTime(boolean show) {
        if (canAccess) {
            // GONE removes the hour and minute wheels from the layout; their values are still read
            // on confirm.
            hour_pv.setVisibility(show ? View.VISIBLE : View.GONE);
            minute_pv.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setIsLoop(boolean isLoop) {
        if (canAccess) {
            // Applies one wrap setting to all five wheels.
            year_pv.setWrapSelectorWheel(isLoop);
            month_pv.setWrapSelectorWheel(isLoop);
            day_pv.setWrapSelectorWheel(isLoop);
            hour_pv.setWrapSelectorWheel(isLoop);
            minute_pv.setWrapSelectorWheel(isLoop);
        }
    }
}
