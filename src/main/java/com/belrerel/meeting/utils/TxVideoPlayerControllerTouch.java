/*
 * Attaches a touch listener to a video player controller to detect swipes. ACTION_DOWN records the
 * start point, ACTION_MOVE tracks the latest point, and ACTION_UP compares the two. Vertical
 * swipes only show a toast, while horizontal swipes change a stored index and report it through
 * the OnTouch callback. Every event is then passed to the controller's own onTouch.
 */
package com.belrerel.meeting.utils;

import android.view.MotionEvent;
import android.view.View;

import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

public class TxVideoPlayerControllerTouch {
    /**
     * Start and latest coordinates of the current gesture, shared across its events and reset by
     * each ACTION_DOWN.
     */
    float mPosX, mPosY, mCurPosX, mCurPosY;
    int positionD;

    /**
     * Seeds the index from position, so each call restarts counting from the given value.
     */
    public void setOnTouch(TxVideoPlayerControllers controller, int position, OnTouch onTouch) {
        positionD = position;
        controller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        // Start each gesture with no movement so a plain tap is not read as a swipe
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Vertical movement over 50 is checked first, so a diagonal swipe with dy
                        // 60 and dx 80 only shows a toast and leaves the index unchanged.
                        if (mCurPosY - mPosY > 0
                                && Math.abs(mCurPosY - mPosY) > 50) {
                            ToastUtils.showShort("\u5411\u4e0b\u6ed1\u52a8");

                        } else if (mCurPosY - mPosY < 0
                                && Math.abs(mCurPosY - mPosY) > 50) {
                            ToastUtils.showShort("\u5411\u4e0a\u6ed1\u52a8");
                        } else if (mCurPosX - mPosX > 0
                                && (Math.abs(mCurPosX - mPosX) > 50)) {
                            // A rightward swipe steps the index down, stopping at zero, and a
                            // leftward one steps it up; the new value is stored back, so repeated
                            // swipes keep counting from it.
                            onTouch.setCurrentItem(positionD = Math.max(0, positionD - 1));
                            ToastUtils.showShort("\u5411\u53f3\u6ed1\u52a8");
                        } else if (mCurPosX - mPosX < 0&& (Math.abs(mCurPosX - mPosX) > 50))
                        {
                            onTouch.setCurrentItem(++positionD);
                            ToastUtils.showShort("\u5411\u5de6\u6ed1\u52a8");
                        }
                        break;
                }
                // The listener returns whatever the controller's handler returns, so it does not
                // consume events itself.
                return controller.onTouch(v, event);
            }
        });
    }

    /**
     * Receives the updated index after each horizontal swipe.
     */
    public interface OnTouch {
        public void setCurrentItem(int position);
    }

}
