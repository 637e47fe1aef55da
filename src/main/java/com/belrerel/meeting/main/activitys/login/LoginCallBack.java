/*
 * Two-outcome callback that the model requests use to report their results.
 */
package com.belrerel.meeting.main.activitys.login;

public interface LoginCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
