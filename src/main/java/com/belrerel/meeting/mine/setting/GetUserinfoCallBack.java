/*
 * Success and failure callback for a user-info lookup result.
 */
package com.belrerel.meeting.mine.setting;

public interface GetUserinfoCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
