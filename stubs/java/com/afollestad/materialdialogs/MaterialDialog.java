// Stand-in for material-dialogs 0.9.x (com.afollestad.material-dialogs:core; the served 0.9.6.0 is built on
// the old support library): a Dialog with title, content, custom view, progress bar and two buttons, built in code.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Lays out the title, content, custom view, progress bar and the negative and positive buttons top
 * to bottom. In this stub they go in a white LinearLayout built in code, while material-dialogs
 * inflates themed layouts. A button whose colour is not set keeps the platform default rather than
 * the theme's accent colour.
 */
public class MaterialDialog extends Dialog {

    private final Builder builder;
    private ProgressBar progressBar;
    private TextView progressLabel;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private View buildView() {
        Context context = builder.context;
        int pad = dp(24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, pad, 0, dp(8));

        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTextColor(Color.BLACK);
            title.setPadding(pad, 0, pad, dp(12));
            root.addView(title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.setPadding(pad, 0, pad, dp(12));
            root.addView(content);
        }
        // This stub accepts a custom view together with content or a progress bar and stacks them
        // all, unlike material-dialogs, whose Builder throws IllegalStateException on those
        // combinations.
        if (builder.customView != null) {
            if (builder.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(builder.customView);
                root.addView(scrollView);
            } else {
                root.addView(builder.customView);
            }
        }
        if (builder.showProgress) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.progressMax);
            progressBar.setPadding(pad, 0, pad, 0);
            root.addView(progressBar);
            // Only the "progress/max" label is added here; material-dialogs also shows a
            // percentage label for a determinate bar.
            if (builder.showMinMax) {
                progressLabel = new TextView(context);
                progressLabel.setGravity(Gravity.END);
                progressLabel.setPadding(pad, 0, pad, 0);
                root.addView(progressLabel);
                updateProgressLabel();
            }
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp(8), dp(8), dp(8), 0);
        addButton(buttons, builder.negativeText, builder.negativeColor, builder.onNegative, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, builder.positiveColor, builder.onPositive, DialogAction.POSITIVE);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        return root;
    }

    private void addButton(LinearLayout parent, CharSequence text, Integer color,
                           final SingleButtonCallback callback, final DialogAction action) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(builder.context);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
                // Every button dismisses the dialog after its callback in this stub;
                // material-dialogs does so only while autoDismiss is on, which is its default.
                dismiss();
            }
        });
        parent.addView(button);
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateProgressLabel() {
        if (progressLabel != null && progressBar != null) {
            progressLabel.setText(String.format(Locale.getDefault(), builder.progressNumberFormat,
                    progressBar.getProgress(), progressBar.getMax()));
        }
    }

    /** Sets the value of the progress bar of a dialog built with progress(). */
    public final void setProgress(int progress) {
        if (progressBar == null) {
            throw new IllegalStateException("Cannot use setProgress() on this dialog.");
        }
        progressBar.setProgress(progress);
        updateProgressLabel();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected Integer positiveColor;
        protected Integer negativeColor;
        protected View customView;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean showProgress;
        protected boolean indeterminate;
        protected int progressMax;
        protected boolean showMinMax;
        protected String progressNumberFormat = "%1d/%2d";
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** A progress bar: indeterminate, or running to max; showMinMax adds the "progress/max" label. */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            this.showMinMax = showMinMax;
            return this;
        }

        public Builder progressNumberFormat(String format) {
            this.progressNumberFormat = format;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
