/*
 * Shows a centered, non-cancelable dialog with a detail line and a text field prefilled with a
 * given name. Confirm passes the field's current text to the listener but leaves the dialog open,
 * so the caller decides when to dismiss; delete only dismisses. onCreate runs on first show: it
 * inflates the layout, binds the views through initView and then sets the window to 85% of display
 * width.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrerel.meeting.R;

public class NewgroupDialog extends Dialog {
    private Activity activity;
    private onClickViewListenter listenter;
    private AppCompatTextView confirm, textdetail, delete;
    private EditText editText;
    private String text;
    private String name;

    public NewgroupDialog(@NonNull Activity context, int themeResId, String text, String name, onClickViewListenter listener) {
        super(context, themeResId);
        activity = context;
        listenter = listener;
        this.text = text;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.newgroup_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(view);
        Window dialogWindow = this.getWindow();
        Display dis = activity.getWindowManager().getDefaultDisplay();
        // 设置dialog的宽度为屏幕宽度的0.85倍
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 720-pixel display gives a 612-pixel dialog, with the fraction truncated.
        p.width = (int) (dis.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        // The back key does not close it; only delete or a dismiss from the caller does.
        setCancelable(false);
    }

    private void initView(View view) {
        editText = (EditText) view.findViewById(R.id.groupname_edittext);
        // The field starts with the name given to the constructor, so the user edits an existing
        // value.
        editText.setText(name);
        confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
        textdetail = (AppCompatTextView) view.findViewById(R.id.textdetail);
        textdetail.setText(text);
        delete = (AppCompatTextView) view.findViewById(R.id.delete);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so it reflects edits; an empty field yields an
                // empty string, and nothing here dismisses the dialog.
                listenter.onViewclick(editText.getText().toString());
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewgroupDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the entered name; any check on it, such as rejecting empty text, is left to the
     * implementer.
     */
    public interface onClickViewListenter {
        void onViewclick(String name);
    }
}
