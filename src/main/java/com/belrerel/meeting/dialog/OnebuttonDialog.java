/*
 * Shows a centered, non-cancelable message dialog with one button; the caller sets the message and
 * button label through settext. initView runs inside onCreate, so settext works only after the
 * dialog has been shown. Tapping the button dismisses the dialog and then reports the button's
 * view id.
 */
package com.belrerel.meeting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;

public class OnebuttonDialog extends Dialog {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView confirm, textdetail;

    /**
     * The Activity supplies the inflater and the display width; the Context only themes the
     * dialog.
     */
    public OnebuttonDialog(@NonNull Context context, int themeResId, Activity ac, onClickViewListenter listener) {
        super(context, themeResId);
        activity = ac;
        listenter = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.onebutton_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.85倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        p.width = (int) (dis.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        // With the back key disabled, the single button is the only way to close the dialog.
        setCancelable(false);
    }

    private void initView(View view) {
        textdetail = (AppCompatTextView) view.findViewById(R.id.textdetail);
        confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnebuttonDialog.this.dismiss();
                // dismiss runs first, so the dialog is already closing when the listener runs; the
                // id passed is always the confirm view's id.
                listenter.onViewclick(view.getId());
            }
        });
    }

    /**
     * textdetail and confirm are assigned in initView, so calling this before show() dereferences
     * null fields.
     */
    public void settext(String textDetail, String button1) {
        textdetail.setText(textDetail);
        confirm.setText(button1);
    }

    public interface onClickViewListenter {
        void onViewclick(int id);
    }
}
