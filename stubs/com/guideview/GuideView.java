// Stand-in for GuideView (com.guideview): a small working replacement written from the app's calls.
package com.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.guideview.style.CenterTopStyle;

import java.util.ArrayList;
import java.util.List;

/** A dimmed overlay with holes over its targets and their decoration views; it takes every touch. */
public class GuideView extends FrameLayout {
    private final List<View> targets = new ArrayList<>();
    private final List<CenterTopStyle> styles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public interface OnDismissListener {
        void dismiss();
    }

    public GuideView(Context context, int alpha) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(alpha << 24);
    }

    /** Shows these targets (replacing the previous ones). */
    public void show(List<View> targets, List<CenterTopStyle> styles) {
        removeAllViews();
        this.targets.clear();
        this.targets.addAll(targets);
        this.styles.clear();
        this.styles.addAll(styles);
        for (CenterTopStyle style : styles) {
            View deco = style.getDecoView();
            if (deco.getParent() != null) ((ViewGroup) deco.getParent()).removeView(deco);
            addView(deco, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    private Rect bounds(View target) {
        int[] mine = new int[2], theirs = new int[2];
        getLocationInWindow(mine);
        target.getLocationInWindow(theirs);
        int left = theirs[0] - mine[0], top = theirs[1] - mine[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < targets.size(); i++) styles.get(i).layout(bounds(targets.get(i)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (View target : targets) {
            Rect rect = bounds(target);
            path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
