/*
 * Success and failure pair for sign-out replies, each given one T.
 */
package com.belrerel.meeting.mine.setting;

/**
 * 注销回调
 */
public interface SignOutCallBack<T> {
    void onSuccess(T response);

    void onFailed(T response);
}
