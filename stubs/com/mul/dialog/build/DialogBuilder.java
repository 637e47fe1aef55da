// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog.build;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;

/** Settings shared by the dialog builders; a builder makes the dialog's view in code. */
public abstract class DialogBuilder {
    protected Activity context;
    protected int layoutId;
    protected int dialogEnum = -1;
    protected int gravity = DialogEnum.center.getCode();
    protected int marginLeft;
    protected int marginRight;

    public Activity getContext() {
        return context;
    }

    public abstract MulDialog create();

    /** Builds the dialog's content view. */
    public abstract View createView(MulDialog dialog);

    /** Called when the dialog is cancelled by a touch outside it or the back key. */
    public void onCancel(View view) {
    }

    public boolean isBottom() {
        return gravity == DialogEnum.bottom.getCode();
    }

    public int getMarginLeft() {
        return dp(marginLeft);
    }

    public int getMarginRight() {
        return dp(marginRight);
    }

    protected MulDialog show(MulDialog dialog) {
        dialog.setBuilder(this);
        dialog.show(context.getFragmentManager(), "MulDialog");
        return dialog;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Takes a colour resource id (of the app or the framework) or a colour value. */
    protected int color(int colorResOrValue) {
        int pkg = colorResOrValue >>> 24;
        if (pkg != 0x7f && pkg != 0x01) return colorResOrValue;
        try {
            return context.getResources().getColor(colorResOrValue, null);
        } catch (Resources.NotFoundException e) {
            return colorResOrValue;
        }
    }

    protected TextView text(CharSequence value, int sizeSp, int colorRes, boolean bold) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color(colorRes));
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    protected View line(boolean vertical) {
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        line.setLayoutParams(vertical ? new android.widget.LinearLayout.LayoutParams(1, android.widget.LinearLayout.LayoutParams.MATCH_PARENT) : new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    protected GradientDrawable round(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }
}
