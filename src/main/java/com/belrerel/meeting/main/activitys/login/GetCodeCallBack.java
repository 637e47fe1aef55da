/*
 * Two-outcome callback GetCodeModel uses to return SMS-code and code-login replies.
 */
package com.belrerel.meeting.main.activitys.login;

public interface GetCodeCallBack<T> {

    void onSuccess(T data);
    void onFailed(T data);

}
