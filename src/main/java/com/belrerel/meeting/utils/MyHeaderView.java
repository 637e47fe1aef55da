/*
 * Pull-to-refresh header that shows one line of text and changes it as the refresh layout reports
 * progress. The constructors chain down to the three-argument one, which inflates the layout and
 * keeps its TextView. onStateChanged sets the pulling, release and refreshing texts, and onFinish
 * sets the success or failure text, then holds the header for 500 ms so the result stays readable.
 * onMoving only logs and defers to the base class.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import io.reactivex.annotations.NonNull;

/**
 * 类的介绍：下拉刷新头部
 */
public class MyHeaderView extends InternalAbstract {
    /**
     * These are public, static and not final, so any code can reassign them. A new value shows on
     * every header at its next state change.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_RELEASE = "松开即可刷新";
    public static String REFRESH_HEADER_LOADING = "正在努力刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    private TextView mTitleText;
    public MyHeaderView(Context context) {
        this(context,null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout and returns this view, so findViewById
        // searches the new children. If R.id.txt is missing, mTitleText is null and the later
        // setText calls throw.
        mTitleText = LayoutInflater.from(context).inflate(R.layout.lhy_refresh_head,this).findViewById(R.id.txt);
    }
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        Log.e("moving", isDragging+"="+percent+"="+height);
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        return 500;//延迟500毫秒之后再弹回
    }
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here leave the text as it was, and None does nothing, so the finish
        // text stays until the next pull starts.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }
}
