/*
 * Callback pair for success and failure, both receiving one T.
 */
package com.belrerel.meeting.mine.setting;

public interface ModifyPasswordCallBack<T> {
    void onSuccess(T response);

    void onFailed(T response);

}
