package com.belrerel.meeting.meetingtopicpublish;

/**
 * Success or failure both carry the response body; a network error, where a model passes it on,
 * arrives as onFailed with an empty body.
 */
public interface DraftCallBack<T> {
    void onSuccess(T bean);
    void onFailed(T bean);
}
