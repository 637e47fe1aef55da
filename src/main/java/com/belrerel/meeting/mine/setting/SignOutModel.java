/*
 * Sends the sign-out request and reports the reply to a SignOutCallBack: code 200 goes to
 * onSuccess, any other code to onFailed, and transport errors are only logged, so the callback is
 * not called for them.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.SignOutResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

public class SignOutModel extends BaseModel {

    /**
     * Sends no arguments of its own; the raw SignOutCallBack receives the SignOutResponse as is.
     */
    public void signOut( SignOutCallBack callback) {
        getHttpService()
                .signOut()
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<SignOutResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(SignOutResponse signOutResponse) {
                        // The superclass onNext runs first for every reply, whatever its code.
                        super.onNext(signOutResponse);
                        if (signOutResponse.getCode() == 200) {
                            callback.onSuccess(signOutResponse);
                        } else {
                            callback.onFailed(signOutResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
