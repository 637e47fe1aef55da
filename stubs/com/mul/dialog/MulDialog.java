// Stand-in for MulDialog (com.mul.dialog): a small working replacement written from the app's calls.
package com.mul.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mul.dialog.build.DialogBuilder;

/** The dialog a builder creates and shows; its view is made by the builder. */
public class MulDialog extends DialogFragment {
    private DialogBuilder builder;
    private ConfigView configView;
    private View custView;

    /** Given the dialog's view (the inflated layout of a custom dialog) once it exists. */
    public interface ConfigView {
        void configCustView(View custView);
    }

    public void setBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    public void configCustView(ConfigView configView) {
        this.configView = configView;
        if (custView != null) configView.configCustView(custView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Recreated without its builder (after the process was restored): nothing to show.
        if (builder == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (builder == null) return null;
        custView = builder.createView(this);
        if (configView != null) configView.configCustView(custView);
        return custView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null || builder == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(builder.getMarginLeft(), 0, builder.getMarginRight(), builder.isBottom() ? builder.getMarginLeft() : 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(builder.isBottom() ? Gravity.BOTTOM : Gravity.CENTER);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (builder != null) builder.onCancel(custView);
    }
}
