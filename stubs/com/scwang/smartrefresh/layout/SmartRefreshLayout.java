// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps its content: the first child that is not an InternalAbstract (further ones are stacked over it). Pulling the
 * content past its start edge shows the header (an InternalAbstract child before the content) and refreshes; pulling
 * it past its end edge shows the footer (an InternalAbstract child after it) and loads more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected boolean mHorizontal;
    protected int mFooterHeight;
    private int mHeaderHeight;
    private View mContent;
    private InternalAbstract mHeader;
    private InternalAbstract mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private float mSpinner;
    private float mDownPos;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = mFooterHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * With no header or footer child, the layout shows none. SmartRefreshLayout instead creates
     * its default header and footer when none is given.
     */
    private void findChildren() {
        mContent = mHeader = mFooter = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract) {
                if (mContent == null && mHeader == null) mHeader = (InternalAbstract) child;
                else mFooter = (InternalAbstract) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter || child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            w = Math.max(w, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            h = Math.max(h, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int along = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (InternalAbstract edge : new InternalAbstract[]{mHeader, mFooter}) {
            if (edge == null) continue;
            int across = MeasureSpec.makeMeasureSpec(mHorizontal ? getMeasuredHeight() : getMeasuredWidth(), MeasureSpec.EXACTLY);
            if (mHorizontal) edge.measure(along, across);
            else edge.measure(across, along);
            int size = mHorizontal ? edge.getMeasuredWidth() : edge.getMeasuredHeight();
            if (size > 0 && edge == mHeader) mHeaderHeight = size;
            if (size > 0 && edge == mFooter) mFooterHeight = size;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter || child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mHeader != null) {
            if (mHorizontal) mHeader.layout(-mHeader.getMeasuredWidth(), 0, 0, height);
            else mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            if (mHorizontal) mFooter.layout(width, 0, width + mFooter.getMeasuredWidth(), height);
            else mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    private float position(MotionEvent ev) {
        return mHorizontal ? ev.getX() : ev.getY();
    }

    private boolean canScroll(int direction) {
        return mContent != null && (mHorizontal ? mContent.canScrollHorizontally(direction) : mContent.canScrollVertically(direction));
    }

    private boolean canPull(float delta) {
        if (mState != RefreshState.None || mContent == null) return false;
        if (delta > mTouchSlop) return mEnableRefresh && !canScroll(-1);
        if (delta < -mTouchSlop) return mEnableLoadMore && !canScroll(1) && (mEnableLoadMoreWhenContentNotFull || canScroll(-1));
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = position(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canPull(position(ev) - mDownPos)) {
                    mDragging = true;
                    mDownPos = position(ev);
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = position(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = position(ev) - mDownPos;
                if (!mDragging && canPull(delta)) {
                    mDragging = true;
                    mDownPos = position(ev);
                    delta = 0;
                }
                if (mDragging) {
                    // The content follows half the finger's travel with no limit.
                    // SmartRefreshLayout instead damps the pull once it passes the header or
                    // footer height, and caps it at a maximum drag height.
                    float spinner = delta / 2;
                    if (mSpinner > 0 && spinner < 0 || mSpinner < 0 && spinner > 0) spinner = 0;
                    moveSpinner(spinner, true);
                }
                return true;
            default:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
    }

    private void release() {
        if (mSpinner > 0 && mSpinner >= mHeaderHeight) {
            startRefresh(true);
        } else if (mSpinner < 0 && -mSpinner >= mFooterHeight) {
            setState(RefreshState.Loading);
            animateSpinner(-mFooterHeight);
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight);
        if (notify && mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void moveSpinner(float spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            if (mHorizontal) getChildAt(i).setTranslationX(spinner);
            else getChildAt(i).setTranslationY(spinner);
        }
        if (spinner >= 0 && mHeader != null) mHeader.onMoving(dragging, spinner / mHeaderHeight, (int) spinner, mHeaderHeight, mHeaderHeight * 3);
        if (spinner <= 0 && mFooter != null) mFooter.onMoving(dragging, mFooterHeight == 0 ? 1 : -spinner / mFooterHeight, (int) -spinner, mFooterHeight, mFooterHeight * 3);
        if (dragging) {
            if (spinner > 0) setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            else if (spinner < 0) setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            else setState(RefreshState.None);
        }
    }

    private void animateSpinner(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mSpinner, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private void finish(RefreshState expected, InternalAbstract edge) {
        if (mState != expected) return;
        int delay = edge != null ? edge.onFinish(this, true) : 0;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }, delay);
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        finish(RefreshState.Refreshing, mHeader);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        finish(RefreshState.Loading, mFooter);
        return this;
    }

    /** Shows the header and calls the refresh listener, as a pull would. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        startRefresh(true);
        return true;
    }

    /** Shows the refreshing header without calling the listener. */
    public boolean autoRefreshAnimationOnly() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        startRefresh(false);
        return true;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
