/*
 * Success and failure callback for binding or changing a telephone number.
 */
package com.belrerel.meeting.mine.setting;

public interface BindOrModifyTelephoneCallBack<T> {
    void onSuccess(T t);
    void onFailed(T t);
}
