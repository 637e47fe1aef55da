/*
 * Builds a MyMulDialog, attaches this builder to it before show(), and returns the dialog already
 * displayed.
 */
package com.belrerel.meeting.utils;

import com.mul.dialog.build.DialogDefBuilder;

public class MyDialogDefBuilder extends DialogDefBuilder {
    @Override
    public MyMulDialog create() {
        MyMulDialog dialog = new MyMulDialog();
        dialog.setBuilder(this);
        dialog.show(getContext().getFragmentManager(), "弹框");
        return dialog;
    }
}
