// Stand-in for com.fantasy.doubledatepicker (a date-range picker not on Maven Central): a dialog with a start
// and an end TimePicker (24 h); confirm reports both as "HH:mm" and closes the dialog.
package com.fantasy.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Locale;

public class DoubleHourSelectDialog extends Dialog {

    private final TimePicker startPicker;
    private final TimePicker endPicker;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleHourSelectDialog(Context context, String startTime, String endTime) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        startPicker = picker(context, startTime);
        endPicker = picker(context, endTime);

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
                dismiss();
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

    /** A 24-hour picker set to "HH:mm", or to 00:00 when the text is not a time. */
    private TimePicker picker(Context context, String time) {
        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        int hour = 0;
        int minute = 0;
        try {
            String[] parts = time.split(":");
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            // not a time: start at 00:00
        }
        picker.setHour(hour);
        picker.setMinute(minute);
        return picker;
    }

    private String text(TimePicker picker) {
        return String.format(Locale.CHINA, "%02d:%02d", picker.getHour(), picker.getMinute());
    }

    public void setOnDateSelectFinished(OnDateSelectFinished listener) {
        this.onDateSelectFinished = listener;
    }

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }
}
