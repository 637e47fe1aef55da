/*
 * Shows a centered, non-cancelable choice dialog with two option views and a cancel view. Each
 * option dismisses the dialog and then passes its view id to the listener, so one callback serves
 * both choices. Cancel dismisses without calling the listener. onCreate runs on first show: it
 * inflates the layout with the Activity, binds the clicks in initView and sets the window to 85%
 * of display width.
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
import android.widget.TextView;

import com.belrerel.meeting.R;

public class TipDialog extends Dialog {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView trade, enterparise;
    private TextView cancel;

    /**
     * The Context themes the dialog; the Activity is used for inflating and for the display width.
     */
    public TipDialog(@NonNull Context context, int themeResId, Activity ac, onClickViewListenter listener) {
        super(context, themeResId);
        activity = ac;
        listenter = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.85倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1440-pixel display gives a 1224-pixel dialog.
        p.width = (int) (dis.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        // The back key does nothing, so cancel is the way to close the dialog without choosing.
        setCancelable(false);
    }

    private void initView(View view) {
        enterparise = (AppCompatTextView) view.findViewById(R.id.enterparise);
        trade = (AppCompatTextView) view.findViewById(R.id.trade);
        cancel = (TextView) view.findViewById(R.id.cancel);
        enterparise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog.this.dismiss();
                // view.getId() is the enterparise view's id here, which the caller compares
                // against R.id.enterparise.
                listenter.onViewclick(view.getId());
            }
        });
        trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog.this.dismiss();
                // Same pattern as above; the caller tells the two options apart only by this id.
                listenter.onViewclick(view.getId());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback here, so the listener never learns that the dialog was cancelled.
                TipDialog.this.dismiss();

            }
        });
    }

    /**
     * Implementations receive one of the two option ids.
     */
    public interface onClickViewListenter {
        void onViewclick(int id);
    }
}
