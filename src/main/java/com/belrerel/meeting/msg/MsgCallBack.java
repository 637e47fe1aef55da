/*
 * Callback reporting success or failure, each carrying a value of type T.
 */
package com.belrerel.meeting.msg;

public interface MsgCallBack<T> {
    void onSuccess(T data);
    void onFailed(T data);
}
