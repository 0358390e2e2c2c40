/*
 * Static helpers that each build one dialog through the shared BchMaterialDialog builder, set its
 * texts and button callbacks and show it at once, plus one helper that opens the phone dialler.
 * None of them return the dialog, so a caller cannot dismiss it from code. The single-button
 * dialogs never get a null callback because they fall back to CLOSE, while the two-button dialogs
 * pass the caller's callbacks through as given. Several methods only forward to another one, so
 * they show the same dialog.
 */
package com.eldaza.futang.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;

/**
 * The app's standard dialogs, built on BchMaterialDialog. In the two-button ones the cancel text
 * comes first; its button just closes the dialog unless a cancel callback is given.
 */
public class DoctorDialogUtils {

    /** Closes the dialog and does nothing else. */
    private static final BchMaterialDialog.BchSingleButtonCallback CLOSE = new BchMaterialDialog.BchSingleButtonCallback() {
        // The body is empty; any closing comes from the dialog itself, not from this callback.
        @Override
        public void onClick(MaterialDialog dialog) {
        }
    };

    /** Opens the dialler with the number filled in. */
    public static void call(Activity activity, String phone) {
        // A null activity or a null or empty number returns without opening anything.
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialler and does not place the call, e.g. phone "123"
        // gives the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starts the dialler in a task of its own instead of on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles ACTION_DIAL, startActivity throws ActivityNotFoundException,
        // and that exception reaches the caller.
        activity.startActivity(intent);
    }

    /** A message with one "确定" button that just closes it. */
    public static void showErrorDialog(Context context, String content) {
        // Uses CLOSE, so the only button does nothing beyond closing the dialog.
        showErrorDialog(context, content, CLOSE);
    }

    public static void showErrorDialog(Context context, String content, BchMaterialDialog.BchSingleButtonCallback callback) {
        // Shows the same dialog as showOkDialog, including its fallback to CLOSE for a null
        // callback.
        showOkDialog(context, content, callback);
    }

    /**
     * A null callback is replaced with CLOSE, so the positive button always has a handler.
     */
    public static void showOkDialog(Context context, String content, BchMaterialDialog.BchSingleButtonCallback callback) {
        // create(context) gives a fresh builder from the shared BchMaterialDialog instance, and
        // show() displays it at once.
        BchMaterialDialog.getInstance().create(context)
                .content(content)
                .positiveText("确定")
                .onPositive(callback == null ? CLOSE : callback)
                .show();
    }

    /** A notice with one "我知道了" button. */
    public static void showTipsDialog(Context context, String content) {
        // Unlike showOkDialog, this sets a "提示" title and takes no callback, so the button can
        // only close the dialog.
        BchMaterialDialog.getInstance().create(context)
                .title("提示")
                .content(content)
                .positiveText("我知道了")
                .onPositive(CLOSE)
                .show();
    }

    /**
     * The parameters run cancel text, then ok text, then content; swapping the first two swaps the
     * button labels.
     */
    public static void showOkAndCancelDialog(Context context, String cancelText, String okText, String content,
                                             BchMaterialDialog.BchSingleButtonCallback okCallback) {
        BchMaterialDialog.getInstance().create(context)
                .content(content)
                .negativeText(cancelText)
                .positiveText(okText)
                .onPositive(okCallback)
                .show();
    }

    /**
     * The cancel callback goes straight to onNegative; unlike showOkDialog, a null is not replaced
     * with CLOSE.
     */
    public static void showOkAndCancelDialog(Context context, String cancelText, String okText, String content,
                                             BchMaterialDialog.BchSingleButtonCallback cancelCallback,
                                             BchMaterialDialog.BchSingleButtonCallback okCallback) {
        BchMaterialDialog.getInstance().create(context)
                .content(content)
                .negativeText(cancelText)
                .positiveText(okText)
                .onNegative(cancelCallback)
                .onPositive(okCallback)
                .show();
    }

    public static void showOkCancelDialog(Context context, String cancelText, String okText, String content,
                                          BchMaterialDialog.BchSingleButtonCallback okCallback) {
        // Same parameters in the same order, so this shows exactly the first showOkAndCancelDialog
        // dialog.
        showOkAndCancelDialog(context, cancelText, okText, content, okCallback);
    }

    /** The account-closing confirmation. */
    public static void showLogoutDialog(Context context, String cancelText, String okText, String content,
                                        BchMaterialDialog.BchSingleButtonCallback okCallback) {
        // The same chain as the first showOkAndCancelDialog overload: no title, and no callback on
        // cancel.
        BchMaterialDialog.getInstance().create(context)
                .content(content)
                .negativeText(cancelText)
                .positiveText(okText)
                .onPositive(okCallback)
                .show();
    }

    /** Title, content and two buttons; the cancel button just closes it. */
    public static void showDialog(Context context, String cancelText, String okText, String title, String content,
                                  BchMaterialDialog.BchSingleButtonCallback okCallback) {
        // The same as the first showOkAndCancelDialog overload with a title set before the
        // content.
        BchMaterialDialog.getInstance().create(context)
                .title(title)
                .content(content)
                .negativeText(cancelText)
                .positiveText(okText)
                .onPositive(okCallback)
                .show();
    }

    /** Title, content and two buttons, each with its own callback. */
    public static void showAllWidgetDialog(String title, String content, Context context, String cancelText, String okText,
                                           BchMaterialDialog.BchSingleButtonCallback cancelCallback,
                                           BchMaterialDialog.BchSingleButtonCallback okCallback) {
        // Here title and content come before context, unlike most helpers here, where context is
        // first.
        BchMaterialDialog.getInstance().create(context)
                .title(title)
                .content(content)
                .negativeText(cancelText)
                .positiveText(okText)
                .onNegative(cancelCallback)
                .onPositive(okCallback)
                .show();
    }

    /** Like showAllWidgetDialog with the two buttons stacked, for long button texts. */
    public static void showVerticalDialog(String title, String content, Context context, String cancelText, String okText,
                                          BchMaterialDialog.BchSingleButtonCallback cancelCallback,
                                          BchMaterialDialog.BchSingleButtonCallback okCallback) {
        // Uses the vertical text and onVertical callback methods of BchMaterialDialog in place of
        // the plain negative and positive ones.
        BchMaterialDialog.getInstance().create(context)
                .title(title)
                .content(content)
                .negativeVerticalText(cancelText)
                .positiveVerticalText(okText)
                .onVerticalNegative(cancelCallback)
                .onVerticalPositive(okCallback)
                .show();
    }
}
