/*
 * Result listener whose success and failure both receive the response.
 */
package com.belrerel.meeting.main.activitys.login;

public interface RegisterCallBack<T> {
    void onSuccess(T data);

    void onFailed(T data);
}
