// Stand-in for GuideView (com.guideview): a small working replacement written from the app's calls.
package com.guideview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.guideview.style.CenterTopStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Shows a first-use guide over an activity: its targets lit up, all at once or (autoNext) one per tap. */
public class GuideViewHelper {
    private final Activity activity;
    private final List<View> targets = new ArrayList<>();
    private final List<CenterTopStyle> styles = new ArrayList<>();
    private boolean autoNext;
    private int alpha = 0xB0;
    private GuideView.OnDismissListener onDismissListener;
    private int step;

    public GuideViewHelper(Activity activity) {
        this.activity = activity;
    }

    public GuideViewHelper addView(View target, CenterTopStyle style) {
        targets.add(target);
        styles.add(style);
        return this;
    }

    /** The lit areas are rectangles, the one LightType. */
    public GuideViewHelper type(LightType type) {
        return this;
    }

    public GuideViewHelper autoNext() {
        autoNext = true;
        return this;
    }

    /** Dimming of the screen around the targets, 0 (none) to 255. */
    public GuideViewHelper alpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Shows the guide once the activity's views are laid out. */
    public void postShowAll() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                final GuideView guide = new GuideView(activity, alpha);
                decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                step = 0;
                showStep(guide);
                guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        step++;
                        if (autoNext && step < targets.size()) {
                            showStep(guide);
                        } else {
                            decor.removeView(guide);
                            if (onDismissListener != null) onDismissListener.dismiss();
                        }
                    }
                });
            }
        });
    }

    private void showStep(GuideView guide) {
        if (autoNext) guide.show(Collections.singletonList(targets.get(step)), Collections.singletonList(styles.get(step)));
        else guide.show(targets, styles);
    }
}
