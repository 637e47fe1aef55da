/*
 * In AddcontactModel, onSuccess receives code-200 responses and onFailed any other code.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

public interface CommonCallBack<T> {

    void onSuccess(T data);

    void onFailed(T data);
}
