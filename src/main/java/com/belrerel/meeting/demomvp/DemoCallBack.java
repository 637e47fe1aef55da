/*
 * Three-way result callback that the demo model uses to report back to the presenter.
 */
package com.belrerel.meeting.demomvp;

public interface DemoCallBack<T> {
    void onSuccess(T info);
    void onFailed(T info);
    void onError(Throwable error);
}
