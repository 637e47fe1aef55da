/*
 * Serves as a SmartRefreshLayout header that turns a pull-down into a pull-to-close prompt with
 * one text label. The refresh layout drives it: state changes swap the label between the pulling
 * and release prompts, move callbacks are logged, and onFinish reports a fixed delay back to the
 * layout.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import io.reactivex.annotations.NonNull;

public class DialogHeaderView extends InternalAbstract {
    /**
     * These prompts are public, static and non-final, so reassigning one changes the text of every
     * instance at its next state change.
     */
    public static String REFRESH_HEADER_PULLING = "下拉关闭";
    public static String REFRESH_HEADER_RELEASE = "松开即可关闭";
    private TextView mTitleText;

    public DialogHeaderView(Context context) {
        this(context, null);
    }
    public DialogHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DialogHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_refresh_head, this);

        // The label must exist as R.id.txt in dialog_refresh_head; onStateChanged uses it without
        // a null check.
        mTitleText = (TextView)view.findViewById(R.id.txt);

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Logs every move event under the tag moving, then leaves the movement handling to the
        // base class.
        Log.e("moving", isDragging + "=" + percent +"="+height );
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // The returned value is the delay in milliseconds the refresh layout waits after finishing
        // before it closes the header.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // Any state other than these two leaves the last text in place.
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }
}
