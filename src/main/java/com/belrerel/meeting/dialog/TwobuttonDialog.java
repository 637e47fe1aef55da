/*
 * Shows a centered, non-cancelable yes/no dialog with a message fixed at construction. Confirm
 * dismisses the dialog and then notifies the listener; delete only dismisses, so the caller hears
 * nothing on that path. onCreate runs on first show: it inflates the layout, binds the text and
 * clicks in initView and sets the window to 85% of display width.
 */
package com.belrerel.meeting.dialog;

import android.app.Activity;
import android.app.Dialog;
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

public class TwobuttonDialog extends Dialog {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView confirm, textdetail, delete;
    private String text;

    public TwobuttonDialog(@NonNull Activity context, int themeResId, String text, onClickViewListenter listener) {
        super(context, themeResId);
        activity = context;
        listenter = listener;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.twobutton_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.85倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        p.width = (int) (dis.getWidth() * 0.85);
        // For example, a 1080-pixel display gives a 918-pixel dialog, with the fraction truncated.
        dialogWindow.setAttributes(p);
        // The back key cannot close it, so the user must tap one of the two buttons.
        setCancelable(false);
    }

    private void initView(View view) {
        textdetail = (AppCompatTextView) view.findViewById(R.id.textdetail);
        // The message is set once here; the class offers no way to change it later.
        textdetail.setText(text);
        confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
        delete = (AppCompatTextView) view.findViewById(R.id.delete);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TwobuttonDialog.this.dismiss();
                // This runs after dismiss, so the listener acts while the dialog is already
                // closing.
                listenter.onViewclick();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TwobuttonDialog.this.dismiss();
            }
        });
    }


    /**
     * Takes no arguments, since only the confirm choice is reported.
     */
    public interface onClickViewListenter {
        void onViewclick();
    }
}
