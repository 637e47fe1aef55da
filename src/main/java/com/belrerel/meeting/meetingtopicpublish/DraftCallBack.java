package com.belrerel.meeting.meetingtopicpublish;

/**
 * Success or failure both carry the response body; network errors are not passed through this
 * interface.
 */
public interface DraftCallBack<T> {
    void onSuccess(T bean);
    void onFailed(T bean);
}
