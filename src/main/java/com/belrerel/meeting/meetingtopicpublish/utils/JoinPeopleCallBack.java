/*
 * Callback contract reporting a success value, a failure value or a thrown error.
 */
package com.belrerel.meeting.meetingtopicpublish.utils;

public interface JoinPeopleCallBack<T> {

    void onSuccess(T t);
    void onFailed(T t);
    void onError(Throwable e);

}
