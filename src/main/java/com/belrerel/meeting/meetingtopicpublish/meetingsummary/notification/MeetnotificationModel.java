/*
 * Sends the two notice requests through the shared HTTP service and turns each reply into a
 * callback. Each method applies CommonTransformer and subscribes with a CommonObserver built on
 * the application instance. The reply is routed by its code: 200 goes to onSuccess, and anything
 * else goes to onFailed. Stream errors are only logged.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseMeetnotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetnotificBean;

public class MeetnotificationModel extends BaseModel {
    /**
     * 参会通知页面提交数据
     *
     * @param id         参会id
     * @param userId     userId
     * @param joinStatus 参会状态
     * @param callBack
     */
    public void affirmJoinFirmMeeting(String id, String userId, int joinStatus, final CommonCallBack<BaseBean<MeetnotificBean>> callBack) {
        // Nothing is sent until subscribe. The callback fires later, from onNext.
        getHttpService().affirmJoinFirmMeeting(id, userId, joinStatus)
                .compose(new CommonTransformer<BaseBean<MeetnotificBean>>())
                .subscribe(new CommonObserver<BaseBean<MeetnotificBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetnotificBean> meetnotificBeanBaseBean) {
                        super.onNext(meetnotificBeanBaseBean);
                        // Only code 200 counts as success. A reply with code 500, for example,
                        // still reaches the caller through onFailed with the whole bean.
                        if (meetnotificBeanBaseBean.getCode() == 200) {
                            callBack.onSuccess(meetnotificBeanBaseBean);
                        } else {
                            callBack.onFailed(meetnotificBeanBaseBean);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An error that produces no reply bean never reaches callBack, so the
                        // presenter and view receive no callback. String.valueOf turns a null
                        // message into "null" for the log line.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * 参会通知页面获取数据
     * @param id     参会id
     * @param callBack
     */
    public void getJoinDetail(String id, final CommonCallBack<BaseBean<EnterpriseMeetnotification>> callBack) {
        // Same shape as affirmJoinFirmMeeting, applied to the notice details request.
        getHttpService().getJoinDetail(id)
                .compose(new CommonTransformer<BaseBean<EnterpriseMeetnotification>>())
                .subscribe(new CommonObserver<BaseBean<EnterpriseMeetnotification>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<EnterpriseMeetnotification> meetnotificBeanBaseBean) {
                        super.onNext(meetnotificBeanBaseBean);
                        if (meetnotificBeanBaseBean.getCode() == 200) {
                            callBack.onSuccess(meetnotificBeanBaseBean);
                        } else {
                            callBack.onFailed(meetnotificBeanBaseBean);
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
