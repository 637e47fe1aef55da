/*
 * Shows a full-width dialog docked at the bottom of the screen with six tappable views, and passes
 * the resource id of whichever view is tapped to a listener. onCreate runs on first show: it
 * inflates the layout, wires the views in initView and pins the window to the bottom at full
 * display width. Unlike the centered dialogs it is cancelable. No tap dismisses it, so the back
 * key or the caller must close it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;

public class RecodDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView confirm, textdetail, delete;
    private String text;

    public RecodDialog(@NonNull Activity context, int themeResId, String text, onClickViewListenter listener) {
        super(context, themeResId);
        activity = context;
        listenter = listener;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.recod_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为当前手机屏幕的宽度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // No scaling here: the window takes the full display width in pixels.
        p.width = dis.getWidth();
        dialogWindow.setAttributes(p);
        // The back key can close this dialog, unlike the centered ones.
        setCancelable(true);
    }

    /**
     * The views are held only in locals, because onClick needs nothing but the tapped view's id.
     */
    private void initView(View view) {
        TextView resetname = (TextView) view.findViewById(R.id.resetname);
        TextView recode_time = (TextView) view.findViewById(R.id.recode_time);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView pushServer = (TextView) view.findViewById(R.id.pushserver);
        TextView textStatus = (TextView) view.findViewById(R.id.text_status);
        ImageView recodeStatus = (ImageView) view.findViewById(R.id.recoding_status);
        // All six views route to the single onClick below.
        resetname.setOnClickListener(this);
        recode_time.setOnClickListener(this);
        cancle.setOnClickListener(this);
        pushServer.setOnClickListener(this);
        textStatus.setOnClickListener(this);
        recodeStatus.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each case passes its own constant, which equals view.getId(); ids without a case are
        // ignored, and no case closes the dialog.
        switch (view.getId()) {
            case R.id.cancle:
                listenter.onViewclick(R.id.cancle);
                break;
            case R.id.pushserver:
                listenter.onViewclick(R.id.pushserver);
                break;
            case R.id.recode_time:
                listenter.onViewclick(R.id.recode_time);
                break;
            case R.id.recoding_status:
                listenter.onViewclick(R.id.recoding_status);
                break;
            case R.id.resetname:
                listenter.onViewclick(R.id.resetname);
                break;
            case R.id.text_status:
                listenter.onViewclick(R.id.text_status);
                break;
        }
    }

    /**
     * Receives an R.id value; implementers switch on the same ids to tell which action was chosen.
     */
    public interface onClickViewListenter {
        void onViewclick(int id);
    }
}
