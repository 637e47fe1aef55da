/*
 * Callback pair: onFinish receives the response as a String, and onError receives the exception.
 */
package com.belrerel.meeting.listener;

/** Result of HttpUtil.sendHttpRequest. */
public interface HttpCallBackListener {
    void onFinish(String response);

    void onError(Exception e);
}
