// Stand-in for zxing-library (uuzuche): a small working replacement written from the app's calls; decoding uses zxing core.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The scan screen: the layout given through CodeUtils.setFragmentArgs. There is no camera
 * preview here, so no frame reaches the callback; pictures are decoded by CodeUtils.analyzeBitmap.
 */
public class CaptureFragment extends Fragment {
    /** Would receive what the camera decodes. */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CodeUtils.appContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        // With no layout argument this stub shows a plain black view, while the library falls back
        // to its own scan layout.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }
}
