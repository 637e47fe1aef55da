/*
 * Sends the comment parameters through the HTTP service and turns the outcome into callback calls.
 * A response with code 200 goes to onSuccess. Any other code goes to onFailed with the server's
 * bean. A transport error goes to onFailed with a new empty bean and is logged.
 */
package com.belrerel.meeting.mine.comment;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class CommentPublishModel extends BaseModel {

    /**
     * Any code other than 200 counts as a failure, even when a response was received.
     */
    public void commentPublish(Map<String, Object> params, final GetUserinfoCallBack callBack) {
        getHttpService().commentPublish(params).compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {

            @Override
            public void onNext(BaseBean<String> tBaseBean) {
                // super.onNext runs CommonObserver's shared handling before the code is checked.
                super.onNext(tBaseBean);
                if (tBaseBean.getCode() == 200) {

                    callBack.onSuccess(tBaseBean);

                } else {
                    callBack.onFailed(tBaseBean);

                }

            }


            @Override
            public void onError(Throwable e) {
                // Transport errors reach the callback's failure method with an empty bean.
                super.onError(e);
                callBack.onFailed(new BaseBean<String>());

                // String.valueOf keeps a null message (getMessage can return null) from reaching
                // Log.e.
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
