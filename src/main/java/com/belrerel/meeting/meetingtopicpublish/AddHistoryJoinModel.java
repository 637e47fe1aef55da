/*
 * Sends three history-list requests through the HTTP service from BaseModel: a fetch driven by a
 * parameter map, an add that posts MeetingTicketJoin entries, and a delete that posts string
 * identifiers. Each response stream is composed with CommonTransformer and subscribed with a
 * CommonObserver1 built from the application instance and the caller's view. Responses are split
 * by their code into the callback's onSuccess or onFailed. Stream errors are only logged and never
 * reach the callback.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.List;
import java.util.Map;

public class AddHistoryJoinModel extends BaseModel {


    /**
     * 获取历史参与人列表
     */
    public void getHistoryJoinList(Map<String, Object> maps, final MeetPublishCallBack callback, IBaseView view) {
        // The map goes to the service unchanged, and results come back only through the callback.
        getHttpService().getHistoryJoinList(maps)
                .compose(new CommonTransformer<BaseBean<HistoryJoinBean>>())
                .subscribe(new CommonObserver1<BaseBean<HistoryJoinBean>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<HistoryJoinBean> baseBean) {
                        super.onNext(baseBean);
                        // Only a body code of exactly 200 counts as success. Any other code, such
                        // as 500 or 401, is passed whole to onFailed.
                        if (baseBean.getCode() == 200) {
                            callback.onSuccess(baseBean);
                        } else {
                            callback.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, and then the error is logged. The callback
                        // gets neither onSuccess nor onFailed here, so callers hear nothing after
                        // a stream error. String.valueOf turns a null message into the text
                        // "null".
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * 添加到历史列表
     */
    public void addHistoryJoinList(List<MeetingTicketJoin> maps, final MeetPublishCallBack callback, IBaseView view) {
        // Posts the whole MeetingTicketJoin list. The reply is typed as a bean wrapping a
        // MeetingTicketJoin list and goes through the same 200 split as the fetch.
        getHttpService().addHistoryJoin(maps)
                .compose(new CommonTransformer<BaseBean<List<MeetingTicketJoin>>>())
                .subscribe(new CommonObserver1<BaseBean<List<MeetingTicketJoin>>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<List<MeetingTicketJoin>> baseBean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * 删除历史列表
     */
    public void deleteHistoryJoinList(List<String> maps, final MeetPublishCallBack callback, IBaseView view) {
        // Takes string identifiers rather than whole entries, but reads the reply with the same
        // list-of-MeetingTicketJoin bean type as the add request.
        getHttpService().deleteHistoryJoin(maps)
                .compose(new CommonTransformer<BaseBean<List<MeetingTicketJoin>>>())
                .subscribe(new CommonObserver1<BaseBean<List<MeetingTicketJoin>>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<List<MeetingTicketJoin>> baseBean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


}
