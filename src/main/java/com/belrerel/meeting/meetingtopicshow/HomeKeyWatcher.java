/*
 * Turns the system's close-system-dialogs broadcast into a callback. startWatch registers a
 * receiver, stopWatch removes it, and onHomePressed fires when the broadcast's "reason" is
 * "homekey" or "recentapps". Calls must be paired: once started, the receiver stays registered on
 * mContext until stopWatch runs.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Reports presses of the Home key (and the recent-apps key) through the system-dialog broadcast
 * while watching.
 */
public class HomeKeyWatcher {
    private final Context mContext;
    /**
     * Read when each broadcast arrives, so it can be set or replaced after startWatch; while it is
     * null, broadcasts are ignored.
     */
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public HomeKeyWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        // A second start keeps the first receiver instead of registering another.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if (mListener != null && ("homekey".equals(reason) || "recentapps".equals(reason))) {
                    mListener.onHomePressed();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // From API 33 an export flag can be passed, and RECEIVER_EXPORTED lets broadcasts sent
        // from outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void stopWatch() {
        // Does nothing when not watching, so stop may be called more than once.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
