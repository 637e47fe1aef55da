/*
 * Dialog callback that finishes the activity on cancel and runs its save path on confirm.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.view.View;

import com.mul.dialog.click.def.IDialogDefCancelClick;

class AddMtPriceSetDialogClick implements IDialogDefCancelClick{
    final AddMtPriceSetActivity activity;

    AddMtPriceSetDialogClick(AddMtPriceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancelClick(View view) {
        activity.finish();
    }

    @Override
    public void confirmClick(View view) {
        // Runs the same validation and event posting as the title's save text.
        activity.rightTextClick();
    }
}
