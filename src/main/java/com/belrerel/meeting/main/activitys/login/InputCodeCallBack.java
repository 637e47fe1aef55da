/*
 * Callback the model uses to report either outcome, handing over the server response.
 */
package com.belrerel.meeting.main.activitys.login;

public interface InputCodeCallBack<T> {
    void onSuccess(T t);

    void onFailed(T t);
}
