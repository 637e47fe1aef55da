/*
 * Sends the HTTP requests of the meeting-publishing flow and turns each response into a
 * MeetPublishCallBack call. Each method starts one request on the HTTP service, passes it through
 * CommonTransformer and subscribes a CommonObserver built with the application instance. The
 * method returns once the subscription is made, and the result arrives later through the callback.
 * The methods share no state, so they can be called in any order.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;
import java.util.Map;

/**
 * Each call forwards the server response to the callback: code 200 goes to onSuccess, any other
 * code to onFailed. Network errors are only logged, so the callback is never told of them,
 * except in getMeetId and getMeetidfirst, which report them to onFailed with an empty body.
 */
public class MeetpublishModel extends BaseModel {
    /**
     * Posts the given body through publishMeet; the response body is a string payload.
     */
    public void getMeetId( String body, final MeetPublishCallBack callBack) {
        //上传Id
        getHttpService().publishMeet(body).compose(new CommonTransformer<BaseBean<String>>()
        ).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()){
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // The base observer handles the response before the code is checked and the
                // callback runs.
                super.onNext(stringBaseBean);
                if (stringBaseBean.getCode() == 200) {
                callBack.onSuccess(stringBaseBean);
                } else {
                callBack.onFailed(stringBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty BaseBean is passed so the presenter's non-null check lets the failure
                // reach the view, though it carries no code or message from the server.
                callBack.onFailed(new BaseBean<String>());
                // Log.e requires a non-null message; a Throwable with no message is logged as
                // "null".
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }
    /**
     * Takes no request body; asks getMeetidfirst for an id and reports it the same way as
     * getMeetId.
     */
    public void getMeetidfirst( final MeetPublishCallBack callBack) {
        //获取的Id
        getHttpService().getMeetidfirst().compose(new CommonTransformer<BaseBean<String>>()
         ).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()){
            @Override
             public void onNext(BaseBean<String> stringBaseBean) {
                 super.onNext(stringBaseBean);
                if (stringBaseBean.getCode() == 200) {
                callBack.onSuccess(stringBaseBean);
                } else {
                callBack.onFailed(stringBaseBean);
                }
             }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
                callBack.onFailed(new BaseBean<String>());
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }
    /**
     * Sends the body through addToDrafts; a code other than 200 goes to onFailed.
     */
    public void addTodrafts( String body, final MeetPublishCallBack callBack) {
        getHttpService().addToDrafts(body).compose(new  CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()){
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                if (stringBaseBean.getCode() == 200) {
                callBack.onSuccess(stringBaseBean);
                } else {
                callBack.onFailed(stringBaseBean);
                }
                }

            @Override
            public void onError(Throwable e) {
               super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
               }
        });

    }
    /**
     * Requests the drafts list; a 200 response carries the drafts as a list of MeetResponse.
     */
    public void getDraftsList( String body,final MeetPublishCallBack callBack) {
        getHttpService().getDraftsList(body).compose(new CommonTransformer<BaseBean<List<MeetResponse>>>()
        ).subscribe(new CommonObserver<BaseBean<List<MeetResponse>>>(CM_Application.getInstance()){
             @Override
             public void onNext(BaseBean<List<MeetResponse>> listBaseBean) {
              super.onNext(listBaseBean);
                 // Logs the response code under the drafts tag before it is dispatched.
                 Log.e("草稿箱",listBaseBean.getCode()+"");
                 if (listBaseBean.getCode() == 200) {
                 callBack.onSuccess(listBaseBean);
                 } else {
                 callBack.onFailed(listBaseBean);
                 }
               }

                 @Override
             public void onError(Throwable e) {
                  super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
              }
             });
            }
    /**
     * Sends the first publishing stage as a map rather than a string body; the response body is a
     * MeetResponse.
     */
    public void publishFirstStep(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().firstStage(map).compose(new CommonTransformer<BaseBean<MeetResponse>>()
         ).subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<MeetResponse> stringBaseBean) {
             super.onNext(stringBaseBean);
             // Code and message are logged joined with no separator, for example 200 followed
             // directly by the message text.
             Log.e("huiyifirst",stringBaseBean.getCode()+stringBaseBean.getMsg());
                if (stringBaseBean.getCode() == 200) {
                callBack.onSuccess(stringBaseBean);
                } else {
                callBack.onFailed(stringBaseBean);
                }
                }

             @Override
             public void onError(Throwable e) {
             super.onError(e);
             Log.e("error",String.valueOf(e.getMessage()));
             }
        });

    }
    /**
     * Sends the body through deletehomeCompany; the response body is a string payload.
     */
    public void deleteCompanySetClassify( String body,final MeetPublishCallBack callBack) {
        getHttpService().deletehomeCompany(body).compose(new CommonTransformer<BaseBean<String>>()
        ).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
             super.onNext(stringBaseBean);
             if (stringBaseBean.getCode() == 200) {
             callBack.onSuccess(stringBaseBean);
             } else {
             callBack.onFailed(stringBaseBean);
               }
            }

           @Override
           public void onError(Throwable e) {
             super.onError(e);
             Log.e("error",String.valueOf(e.getMessage()));
         }
        });

    }

}
