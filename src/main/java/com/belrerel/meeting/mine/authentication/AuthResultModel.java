/*
 * Fetches certification info for an id and type and routes the response to the caller's callback,
 * counting only a BaseBean code of 200 as success.
 */
package com.belrerel.meeting.mine.authentication;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

public class AuthResultModel extends BaseModel {

    /**
     * Reads certification info through getCertificationInfo, passing id and type unchanged. Errors
     * are only logged under the tag "error", and no callback method runs.
     */
    public void goAuth(String id, int type, final AddFadebackCallBack callBack) {
        getHttpService().getCertificationInfo( id, type)
                .compose(new CommonTransformer<BaseBean<Auth>>())
                .subscribe(new CommonObserver<BaseBean<Auth>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<Auth> value) {
                        super.onNext(value);
                        // Any other code goes to onFailed with the whole bean, not just its
                        // message.
                        if (value.getCode() == 200) {
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value);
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
