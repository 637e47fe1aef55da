// Stand-in for GuideView (com.guideview): a small working replacement written from the app's calls.
package com.guideview.style;

import android.graphics.Rect;
import android.view.View;

/** Places a decoration view centred above its target, offset (dp) higher. */
public class CenterTopStyle {
    private final View decoView;
    private final int offset;

    public CenterTopStyle(View decoView) {
        this(decoView, 0);
    }

    public CenterTopStyle(View decoView, int offset) {
        this.decoView = decoView;
        this.offset = offset;
    }

    public View getDecoView() {
        return decoView;
    }

    /** Lays the (measured) decoration out for a target at the given bounds. */
    public void layout(Rect target) {
        int gap = (int) (offset * decoView.getResources().getDisplayMetrics().density);
        int left = target.centerX() - decoView.getMeasuredWidth() / 2, bottom = target.top - gap;
        decoView.layout(left, bottom - decoView.getMeasuredHeight(), left + decoView.getMeasuredWidth(), bottom);
    }
}
