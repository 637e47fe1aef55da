/*
 * MulDialog that switches to the full-screen dialog theme.
 */
package com.belrerel.meeting.utils;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.mul.dialog.MulDialog;

public class MyMulDialog extends MulDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it builds the dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }
}
