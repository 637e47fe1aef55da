// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from the app's calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Base of a header or footer placed inside SmartRefreshLayout; it is told of moves, state changes and the finish. */
public abstract class InternalAbstract extends RelativeLayout {
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Returns how long (ms) the layout waits before it springs back. */
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
