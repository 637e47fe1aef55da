/*
 * Handles dialog clicks for RelIntroActivity: cancel closes the screen without saving, and confirm
 * runs the same save path as the right-hand save text.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.view.View;

import com.mul.dialog.click.def.IDialogDefCancelClick;

class RelIntroDialogClick implements IDialogDefCancelClick {
    final RelIntroActivity activity;

    RelIntroDialogClick(RelIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancelClick(View view) {
        activity.finish();
    }

    @Override
    public void confirmClick(View view) {
        activity.rightTextClick();
    }
}
