/*
 * PayUtil.payFor in this code only ever calls payFailed, passing the starting activity and a fixed
 * message.
 */
package com.belrerel.meeting.pay;

import android.app.Activity;

/** Result of an Alipay payment started through PayUtil. */
public interface AilyPayCallBack {
    void paySuccessful(Activity activity);

    void payFailed(Activity activity, String message);
}
