/*
 * Reports an asynchronous result to its caller as success or failure.
 */
package com.belrerel.meeting.meetingtopicpublish;

public interface MeetPublishCallBack<T> {

    void onSuccess(T t);
    void onFailed(T t);
}
