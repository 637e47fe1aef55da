// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.build;

import android.view.LayoutInflater;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mul.dialog.MulDialog;
import com.mul.dialog.click.def.IDialogDefAllClick;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.def.IDialogDefClick;

/**
 * An alert (title, content, cancel and confirm buttons; an empty cancel text hides that button), or, with a layout id,
 * that layout, handed to MulDialog.configCustView. Sizes are sp, paddings dp, colours resources.
 */
public class DialogDefBuilder<T extends IDialogDefClick> extends DialogBuilder {
    private String submit;
    private int submitSize = 17;
    private int submitColor = 0xFF030303;
    private boolean submitBold;
    private int submitTopPadd = 20;
    private int submitBottomPadd;
    private CharSequence content;
    private int contentSize = 14;
    private int contentColor = 0xFF030303;
    private int contentTop = 20, contentBottom = 20, contentLeft = 20, contentRight = 20;
    private String cancel = "取消";
    private int cancelSize = 17;
    private int cancelColor = 0xFF007AFF;
    private String confirm = "确定";
    private int confirmSize = 17;
    private int confirmColor = 0xFF007AFF;
    private boolean buttonsBold;
    private T click;

    public DialogDefBuilder<T> with(Activity context) {
        this.context = context;
        return this;
    }

    public DialogDefBuilder<T> setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogDefBuilder<T> setDialogEnum(int dialogEnum) {
        this.dialogEnum = dialogEnum;
        return this;
    }

    public DialogDefBuilder<T> setDialogGrivate(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Space (dp) between the dialog and the left and right screen edges. */
    public DialogDefBuilder<T> setCenterMargin(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public DialogDefBuilder<T> setSubmit(String submit, int size, int colorRes) {
        this.submit = submit;
        submitSize = size;
        submitColor = colorRes;
        return this;
    }

    public DialogDefBuilder<T> setSubmitBold(boolean bold) {
        submitBold = bold;
        return this;
    }

    public DialogDefBuilder<T> setSubmitTopPadd(int top) {
        submitTopPadd = top;
        return this;
    }

    public DialogDefBuilder<T> setSubmitPadd(int top, int bottom) {
        submitTopPadd = top;
        submitBottomPadd = bottom;
        return this;
    }

    public DialogDefBuilder<T> setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public DialogDefBuilder<T> setContent(CharSequence content, int size, int colorRes) {
        contentSize = size;
        contentColor = colorRes;
        return setContent(content);
    }

    public DialogDefBuilder<T> setmContentTopPadd(int padd) {
        contentTop = padd;
        return this;
    }

    public DialogDefBuilder<T> setmContentBottomPadd(int padd) {
        contentBottom = padd;
        return this;
    }

    public DialogDefBuilder<T> setmContentLeftPadd(int padd) {
        contentLeft = padd;
        return this;
    }

    public DialogDefBuilder<T> setmContentRightPadd(int padd) {
        contentRight = padd;
        return this;
    }

    public DialogDefBuilder<T> setCancel(String cancel, int size, int colorRes) {
        this.cancel = cancel;
        cancelSize = size;
        cancelColor = colorRes;
        return this;
    }

    public DialogDefBuilder<T> setConfirm(String confirm, int size, int colorRes) {
        this.confirm = confirm;
        confirmSize = size;
        confirmColor = colorRes;
        return this;
    }

    public DialogDefBuilder<T> setCanAndConBold(boolean bold) {
        buttonsBold = bold;
        return this;
    }

    public DialogDefBuilder<T> setClick(T click) {
        this.click = click;
        return this;
    }

    @Override
    public MulDialog create() {
        return show(new MulDialog());
    }

    @Override
    public View createView(final MulDialog dialog) {
        if (layoutId != 0) return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(round(0xFFFFFFFF));
        if (submit != null && submit.length() > 0) {
            TextView title = text(submit, submitSize, submitColor, submitBold);
            title.setPadding(dp(contentLeft), dp(submitTopPadd), dp(contentRight), dp(submitBottomPadd));
            root.addView(title);
        }
        if (content != null) {
            TextView message = text(content, contentSize, contentColor, false);
            message.setPadding(dp(contentLeft), dp(contentTop), dp(contentRight), dp(contentBottom));
            root.addView(message);
        }
        root.addView(line(false));
        LinearLayout buttons = new LinearLayout(getContext());
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        if (cancel != null && cancel.length() > 0) {
            TextView cancelView = text(cancel, cancelSize, cancelColor, buttonsBold);
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            buttons.addView(line(true));
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (click instanceof IDialogDefCancelClick) ((IDialogDefCancelClick) click).cancelClick(v);
                }
            });
        }
        TextView confirmView = text(confirm, confirmSize, confirmColor, buttonsBold);
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (click != null) click.confirmClick(v);
            }
        });
        return root;
    }

    @Override
    public void onCancel(View view) {
        if (click instanceof IDialogDefAllClick) ((IDialogDefAllClick) click).touchClick(view);
    }
}
