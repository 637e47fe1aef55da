/*
 * Shows a centered, non-cancelable dialog at 80% of display width with an image loaded from a URL,
 * a message and an action button. The URL is stored at construction and passed to the loader in
 * initView during onCreate. settext fills the message and button label, so it needs the dialog to
 * have been shown first. The action button reports its view id without dismissing; the close image
 * is the only control that dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;
import com.belrerel.meeting.utils.GlideUtil;

public class TraderSignupDialog extends Dialog {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView confirm, textdetail;
    private ImageView imageView, imageview_close;
    private String url;

    /**
     * The url is stored here and only used when the dialog is first shown.
     */
    public TraderSignupDialog(String url, @NonNull Context context, int themeResId, Activity ac, onClickViewListenter listener) {
        super(context, themeResId);
        activity = ac;
        listenter = listener;
        this.url = url;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.signup_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.8倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080-pixel display gives an 864-pixel dialog.
        p.width = (int) (dis.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        setCancelable(false);
    }

    private void initView(View view) {
        textdetail = (AppCompatTextView) view.findViewById(R.id.textdetail);
        confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
        imageView = (ImageView) view.findViewById(R.id.iamgeview);
        imageview_close = (ImageView) view.findViewById(R.id.imageview_close);
        GlideUtil.load(activity, url, imageView);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call; the caller must dismiss it if the action
                // should close it.
                listenter.onViewclick(view.getId());
            }
        });
        imageview_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With the back key disabled, this image is the only built-in way to close the
                // dialog.
                TraderSignupDialog.this.dismiss();
            }
        });
    }

    /**
     * Both fields are assigned in initView, so this must be called after show().
     */
    public void settext(String textDetail, String button1) {
        textdetail.setText(textDetail);
        confirm.setText(button1);
    }

    public interface onClickViewListenter {
        void onViewclick(int id);
    }
}
