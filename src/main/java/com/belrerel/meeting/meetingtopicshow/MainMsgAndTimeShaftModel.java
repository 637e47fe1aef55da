/*
 * Runs the main page's message and time-shaft requests. Each method asks BaseModel's HTTP service
 * for an observable, applies CommonTransformer and subscribes a CommonObserver1 built from the
 * application instance and the caller's view. A response code of 200 goes to callBack.onSuccess
 * and any other code to onFailed. onError only calls the base observer, so the callback is not
 * told when the transport fails.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMsgResponseBean;
import com.belrerel.meeting.bean.MainTimeShaftResponseBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.Map;

public class MainMsgAndTimeShaftModel extends BaseModel {

    /**
     * Passes the map straight to getMyMsgForMainPage, so its keys must match that request's
     * parameters.
     */
    public void getMyMsgListForMainPage(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMyMsgForMainPage(map)
                .compose(new CommonTransformer<BaseBean<MainMsgResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainMsgResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainMsgResponseBean> recommendResponseBeanBaseBean) {
                        // The base observer's handling runs before the callback, so it sees every
                        // response whatever its code.
                        super.onNext(recommendResponseBeanBaseBean);
                        // Example: code 200 calls onSuccess, while 404 calls onFailed with the
                        // full body.
                        if(recommendResponseBeanBaseBean.getCode() == 200){
                            callBack.onSuccess(recommendResponseBeanBaseBean);
                        }else{
                            callBack.onFailed(recommendResponseBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Nothing reaches callBack here, so a caller waiting on it gets no answer
                        // when the request fails.
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as getMyMsgListForMainPage, but it reads a MainTimeShaftResponseBean from
     * getTimeShaftForMainPage.
     */
    public void getTimeShaftForListMainPage(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getTimeShaftForMainPage(map)
                .compose(new CommonTransformer<BaseBean<MainTimeShaftResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainTimeShaftResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainTimeShaftResponseBean> recommendResponseBeanBaseBean) {
                        super.onNext(recommendResponseBeanBaseBean);
                        if(recommendResponseBeanBaseBean.getCode() == 200){
                            callBack.onSuccess(recommendResponseBeanBaseBean);
                        }else{
                            callBack.onFailed(recommendResponseBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses the same payload type as the time-shaft list request but calls
     * getTimeShaftByCalendarForMainPage with the given map.
     */
    public void getTimeShaftListByCalendarForMainPage(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getTimeShaftByCalendarForMainPage(map)
                .compose(new CommonTransformer<BaseBean<MainTimeShaftResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainTimeShaftResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainTimeShaftResponseBean> recommendResponseBeanBaseBean) {
                        super.onNext(recommendResponseBeanBaseBean);
                        if(recommendResponseBeanBaseBean.getCode() == 200){
                            callBack.onSuccess(recommendResponseBeanBaseBean);
                        }else{
                            callBack.onFailed(recommendResponseBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * callBack is not declared final, which compiles because the anonymous observer captures it
     * while it is effectively final. Only the user id is sent, and the response carries a String
     * payload.
     */
    public void setAllMsgReadedForMainPage(String userId, DraftCallBack callBack, IBaseView view) {
        getHttpService().setAllMsgReadedForMainPage(userId)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<String> recommendResponseBeanBaseBean) {
                        super.onNext(recommendResponseBeanBaseBean);
                        if(recommendResponseBeanBaseBean.getCode() == 200){
                            callBack.onSuccess(recommendResponseBeanBaseBean);
                        }else{
                            callBack.onFailed(recommendResponseBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
