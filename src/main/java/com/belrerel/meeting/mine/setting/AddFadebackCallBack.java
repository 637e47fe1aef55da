/*
 * Generic callback pair through which feedback submission results are delivered.
 */
package com.belrerel.meeting.mine.setting;

public interface AddFadebackCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
