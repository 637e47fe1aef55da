/*
 * Success and failure callback for user-info update results.
 */
package com.belrerel.meeting.mine.setting;

public interface EditUserinfoCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
