/*
 * Issues the three requests behind the meeting collection screen, each through the HTTP service,
 * the shared CommonTransformer and an observer that checks the response code. getFollowList and
 * getMyCollectionList use CommonObserver1 with a view passed in. getMeetShow uses CommonObserver
 * with only the application context. In each method, code 200 goes to the callback's onSuccess and
 * any other code goes to onFailed. The methods differ on transport errors: only getMeetShow
 * notifies its callback.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyMeetCollectionModel extends BaseModel {
    /**
     * load is handed to the observer. The callback is a raw GetUserinfoCallBack, so its generic
     * type is not checked here.
     */
    public void getFollowList(Map<String,Object> requestBody, final GetUserinfoCallBack mCallBack, IBaseView load){
        getHttpService().getGoodorRecoverList(requestBody)
                .compose(new CommonTransformer<BaseBean<CoverBean>>())
                .subscribe(new CommonObserver1<BaseBean<CoverBean>>(CM_Application.getInstance(),load){
                    @Override
                    public void onNext(BaseBean<CoverBean> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        // Only 200 is success. For example, a bean with code 500 is handed to
                        // onFailed unchanged.
                        if (loginMsgBeanBaseBean.getCode()==200){
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        }else{
                            mCallBack.onFailed(loginMsgBeanBaseBean);
                        }
                    }

                    // Logs the message only. The callback is not called, so the caller gets no
                    // failure notification for transport errors.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Reports through MeetPublishCallBack instead of GetUserinfoCallBack, and no view is handed to
     * the observer.
     */
    public void getMeetShow(Map<String,Object> requestBody, final MeetPublishCallBack mCallBack){
        getHttpService().getMeetDetailForShow(requestBody)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        if (loginMsgBeanBaseBean.getCode()== 200){
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        }else{
                            mCallBack.onFailed(loginMsgBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the callback as onFailed with an empty bean.
                        super.onError(e);
                        // The bean is non-null, so the presenter's null check lets it through to
                        // getShowFailed. It holds only what BaseBean's no-argument constructor
                        // sets, with no server data.
                        mCallBack.onFailed(new BaseBean<MeetingDetailsShow>());
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Reports through DraftCallBack, and hands the view to CommonObserver1 as getFollowList does.
     */
    public void getMyCollectionList(Map<String, Object> requestBody, final DraftCallBack mCallBack, IBaseView view) {
        getHttpService().getMyCollection(requestBody)
                .compose(new CommonTransformer<BaseBean<CollectionBean>>())
                .subscribe(new CommonObserver1<BaseBean<CollectionBean>>(CM_Application.getInstance(),view){
                    @Override
                    public void onNext(BaseBean<CollectionBean> meetResponseBaseBean) {
                        super.onNext(meetResponseBaseBean);
                        // Follows the same 200 rule as the other two methods.
                        if (meetResponseBaseBean.getCode()==200){
                            mCallBack.onSuccess(meetResponseBaseBean);
                        } else {
                            mCallBack.onFailed(meetResponseBaseBean);
                        }
                    }
                    // Only the superclass handling runs. Nothing is logged and the callback is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
