// Stand-in for com.fantasy.doubledatepicker (a date-range picker not on Maven Central): a dialog with a start
// and an end DatePicker between the given bounds; confirm reports both as "yyyy-MM-dd" and leaves closing
// the dialog to the listener.
package com.fantasy.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DoubleDateSelectDialog extends Dialog {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String minDate, String maxDate, String startDate, String endDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        startPicker = picker(context, minDate, maxDate, startDate);
        endPicker = picker(context, minDate, maxDate, endDate);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(label(context, "开始时间"));
        root.addView(startPicker);
        root.addView(label(context, "结束时间"));
        root.addView(endPicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSelectFinished != null) {
                    onDateSelectFinished.onSelectFinished(text(startPicker), text(endPicker));
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    private DatePicker picker(Context context, String min, String max, String value) {
        DatePicker picker = new DatePicker(context);
        picker.setMinDate(millis(min, 0));
        picker.setMaxDate(millis(max, System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis(value, System.currentTimeMillis()));
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    private long millis(String date, long fallback) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    private String text(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return format.format(calendar.getTime());
    }

    public void setOnDateSelectFinished(OnDateSelectFinished listener) {
        this.onDateSelectFinished = listener;
    }

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }
}
