/*
 * Runs the main page's network calls. Each method gets the HTTP service from BaseModel, applies
 * CommonTransformer and subscribes an observer that sorts the response by its code. A code of
 * exactly 200 goes to callBack.onSuccess and any other code to callBack.onFailed. onError only
 * calls the observer base class, so the callback hears nothing when the transport fails. List
 * requests use CommonObserver1, which also receives the caller's view; payAttention and
 * cancelAttention use CommonObserver with only the application instance. Callbacks are raw-typed,
 * so the body is passed on without a compile-time type check.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MainRecommendResponseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

/**
 * Holds no fields, so each method works on its own and the methods can be called in any order.
 */
public class MainInnerModel extends BaseModel{

    /**
     * The map goes to the service unchanged, so its keys must be the request parameters that the
     * service expects.
     */
    public void getMainRecommandList(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMainRecommandList(map)
                .compose(new CommonTransformer<BaseBean<MainRecommendResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainRecommendResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainRecommendResponseBean> recommendResponseBeanBaseBean) {
                        // The base observer sees the response before the code check, so whatever
                        // it does runs ahead of the callback.
                        super.onNext(recommendResponseBeanBaseBean);
                        // Example: a body with code 200 reaches onSuccess, while a body with 401
                        // or 500 reaches onFailed. In both cases the callback gets the whole body,
                        // not just a flag.
                        if(recommendResponseBeanBaseBean.getCode() == 200){
                            callBack.onSuccess(recommendResponseBeanBaseBean);
                        }else{
                            callBack.onFailed(recommendResponseBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is not forwarded to callBack, so callers get neither onSuccess
                        // nor onFailed when the request itself fails.
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as getMainRecommandList, but the payload is a MainAttentionResponseBean.
     */
    public void getMainAttentionList(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMainAttentionList(map)
                .compose(new CommonTransformer<BaseBean<MainAttentionResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainAttentionResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainAttentionResponseBean> recommendResponseBeanBaseBean) {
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
     * Calls the same service endpoint as getMainAttentionList, so any difference in the result
     * comes only from the entries in the map.
     */
    public void getMainAttentionListById(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMainAttentionList(map)
                .compose(new CommonTransformer<BaseBean<MainAttentionResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainAttentionResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainAttentionResponseBean> recommendResponseBeanBaseBean) {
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
     * Reads the attention-list payload shape from the getMainFilgrateList endpoint.
     */
    public void getMainOtherList(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMainFilgrateList(map)
                .compose(new CommonTransformer<BaseBean<MainAttentionResponseBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainAttentionResponseBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainAttentionResponseBean> recommendResponseBeanBaseBean) {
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
     * Fetches followed people through getMainMyFollow; the body carries a MainMyFollowBean.
     */
    public void getMainAttentionPersonList(Map<String, Object> map, final DraftCallBack callBack, IBaseView view) {
        getHttpService().getMainMyFollow(map)
                .compose(new CommonTransformer<BaseBean<MainMyFollowBean>>())
                .subscribe(new CommonObserver1<BaseBean<MainMyFollowBean>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<MainMyFollowBean> recommendResponseBeanBaseBean) {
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
     * Takes a MeetPublishCallBack and no view, so only the application instance reaches the
     * observer.
     */
    public void payAttention(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().payAttention(map)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> recommendResponseBeanBaseBean) {
                        super.onNext(recommendResponseBeanBaseBean);
                        // The same rule as the list requests applies: only the exact code 200
                        // counts as success.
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
     * userId and topicId are sent as separate arguments, in that order, not inside a map.
     */
    public void cancelAttention(String userId, String topicId, final MeetPublishCallBack callBack) {
        getHttpService().cancelPayAttention(userId, topicId)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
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
