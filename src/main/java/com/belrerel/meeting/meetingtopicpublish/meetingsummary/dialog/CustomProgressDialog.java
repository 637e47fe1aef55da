/*
 * Holds at most one dialog in a static field. showLoading closes any dialog still open before
 * building a new one, and stopLoading closes the dialog and forgets it. The content is built in
 * code as a centred column with a spinner above the message.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A single app-wide progress dialog with a message, shown and closed through the static methods.
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Shared by all callers; null when no dialog is held.
     */
    private static CustomProgressDialog sDialog;

    private CustomProgressDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels; for example, density 3.0 gives 72 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
    }

    public static void showLoading(Context context, String message, boolean cancelable) {
        // Closing the previous dialog first keeps only one on screen.
        stopLoading();
        sDialog = new CustomProgressDialog(context, message);
        sDialog.setCancelable(cancelable);
        // A touch outside never closes the dialog. Back can close it, and only when cancelable is
        // true.
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void stopLoading() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // The reference is cleared even when the dialog was already hidden, so the next
            // showLoading starts fresh.
            sDialog = null;
        }
    }
}
