/*
 * Sends three browse-history requests, the page list, a record delete and a meeting's details,
 * through the HTTP service, and reports each reply to a callback. Every request runs through
 * CommonTransformer and is answered in onNext. A reply code of 200 goes to onSuccess; any other
 * code goes to onFailed with the same bean. The list and delete calls subscribe with
 * CommonObserver1, which also receives the view, while the detail call uses CommonObserver without
 * it. On a transport error only the detail call tells its callback.
 */
package com.belrerel.meeting.main.activitys.browse;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyBrowseModel extends BaseModel {
    /**
     * map is passed unchanged as the query for getHistoryScanList; iBaseView goes only to the
     * observer.
     */
    public void getBrowseList(Map<String, Object> map, final GetUserinfoCallBack callBack, IBaseView iBaseView) {
        getHttpService().getHistoryScanList(map)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> basebean) {
                        // The base observer sees the reply before the code check.
                        super.onNext(basebean);
                        // Only code 200 counts as success; a reply with code 500, for example,
                        // still arrives in onNext and is passed to onFailed.
                        if (basebean.getCode() == 200) {
                            callBack.onSuccess(basebean);
                        } else {
                            callBack.onFailed(basebean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // callBack is not called on this path; only the base observer and the log
                        // see the error.
                        super.onError(e);
                        // Log.e rejects a null message, so the message goes through
                        // String.valueOf first.
                        Log.e("error", String.valueOf(e.getMessage()));

                    }
                });
    }


    /**
     * Sends only the record id; the reply body is a string bean.
     */
    public void deleteBrowse(String id, final GetUserinfoCallBack callBack, IBaseView iBaseView) {
        getHttpService().deleteBrowse(id)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<String> basebean) {
                        super.onNext(basebean);
                        if (basebean.getCode() == 200) {
                            callBack.onSuccess(basebean);
                        } else {
                            callBack.onFailed(basebean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in getBrowseList, the error reaches only the base observer and the
                        // log.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Unlike the two calls above, this one takes no view, and its callback is a
     * MeetPublishCallBack.
     */
    public void getMeetShow(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().getMeetDetailForShow(map)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> basebean) {
                        super.onNext(basebean);
                        if (basebean.getCode() == 200) {
                            callBack.onSuccess(basebean);
                        } else {
                            callBack.onFailed(basebean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A new, empty BaseBean reports the failure, so the callback hears of
                        // errors through onFailed just as it does for a non-200 code, though the
                        // bean carries none of the error's details.
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }



}
