/*
 * Fetches one meeting's details by id through the shared HTTP service and reports the outcome to
 * the caller's CommonCallBack. A response with code 200 goes to onSuccess and any other code to
 * onFailed, both carrying the full response. A transport error is only logged; onError does not
 * call the callback.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetDetial;

public class EnterprisemeetdetialModel extends BaseModel {

    public void findRefreshMeetByMdId(String id, final CommonCallBack callback) {

        getHttpService().findRefreshMeetByMdId(id)
                .compose(new CommonTransformer<BaseBean<EnterprisemeetDetial>>())
                .subscribe(new CommonObserver<BaseBean<EnterprisemeetDetial>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<EnterprisemeetDetial> baseBean) {
                        // The parent observer's handling runs before the code check.
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            callback.onSuccess(baseBean);
                        } else {
                            callback.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to Log.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
