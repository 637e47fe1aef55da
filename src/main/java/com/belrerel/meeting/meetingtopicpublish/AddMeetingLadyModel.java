/*
 * Runs the network calls for the guest step: saving guests, getting upload configuration and
 * loading earlier guests. Each one goes through CommonTransformer and a common observer and
 * reports replies through the given callback. Only code 200 (statusCode for the upload
 * configuration) counts as success.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.List;
import java.util.Map;

public class AddMeetingLadyModel extends BaseModel {
    /**
     * Sends the guest list with setLady and logs the reply's code and message before passing it to
     * the callback.
     */
    public void publishFiveStep(List<MeetingGuest> guests, MeetPublishCallBack callBack) {
        getHttpService().setLady(guests).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> orderInfoBean) {
                super.onNext(orderInfoBean);
                Log.e("huiyifive",orderInfoBean.getCode()+orderInfoBean.getMsg());
                if (orderInfoBean.getCode()==200){
                    callBack.onSuccess(orderInfoBean);
                }else {
                    callBack.onFailed(orderInfoBean);
                }
            }

            // Transport errors are only logged here, so the callback receives no call for them.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.e("error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Unlike the other calls, success is judged by AliConfig.getStatusCode(), and the reply goes
     * to an AddFadebackCallBack instead of a MeetPublishCallBack.
     */
    public void fileUpladGetConfig(String type, AddFadebackCallBack callBack) {
        getHttpService().fileUploadGetConfig(type).compose(new CommonTransformer<>()).subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
            @Override
            public void onNext(AliConfig orderInfoBean) {
                super.onNext(orderInfoBean);
                if (orderInfoBean.getStatusCode() == 200) {
                    callBack.onSuccess(orderInfoBean);
                } else {
                    callBack.onFailed(orderInfoBean);
                }
            }

            // Only logs the error; the callback is not called.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.e("error", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Uses CommonObserver1, which also receives the view passed in by the presenter, unlike the
     * other two calls. The map is sent unchanged to getHistoryGuestList.
     */
    public void getMyGuestList(Map<String, Object> map, MeetPublishCallBack callBack, IBaseView baseView) {
        getHttpService().getHistoryGuestList(map).compose(new CommonTransformer<>()).subscribe(new CommonObserver1<BaseBean<MeetingGuestResponse>>(CM_Application.getInstance(),baseView) {
            @Override
            public void onNext(BaseBean<MeetingGuestResponse> orderInfoBean) {
                super.onNext(orderInfoBean);
                if (orderInfoBean.getCode() == 200) {
                    callBack.onSuccess(orderInfoBean);
                } else {
                    callBack.onFailed(orderInfoBean);
                }
            }

            // Transport errors are only logged; no callback runs.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.e("error", String.valueOf(t.getMessage()));
            }
        });
    }
}
