/*
 * Success and failure callback for account binding and unbinding results.
 */
package com.belrerel.meeting.mine.setting;

public interface BindAccountCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
