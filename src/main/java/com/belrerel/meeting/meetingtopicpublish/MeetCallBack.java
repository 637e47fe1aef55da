/*
 * Generic result callback whose success and failure both carry a value of type T.
 */
package com.belrerel.meeting.meetingtopicpublish;

/**
 * 请求回调接口
 */

public interface MeetCallBack<T> {

    void onSuccess(T t);

    void onFailed(T t);

}
