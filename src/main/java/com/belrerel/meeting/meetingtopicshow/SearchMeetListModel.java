/*
 * Sends the three search-screen requests through the shared HTTP service and passes each reply to
 * a callback. Every call composes its observable with CommonTransformer and subscribes an observer
 * whose onNext calls super first. It then sends code 200 to onSuccess and any other code to
 * onFailed with the same bean. Only getGoodMeetList uses CommonObserver1, which also receives the
 * view.
 */
package com.belrerel.meeting.meetingtopicshow;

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
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class SearchMeetListModel extends BaseModel {
    /**
     * Search request. Its onError calls super and logs but never calls the callback, so here a
     * transport error leads to neither onSuccess nor onFailed.
     */
    public void getGoodMeetList(Map<String, Object> map, DraftCallBack callBack, IBaseView iBaseView) {
        getHttpService().searchMeet(map).compose(new CommonTransformer<BaseBean<MeetingShowConditions>>()).subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), iBaseView) {
            @Override
            public void onNext(BaseBean<MeetingShowConditions> base) {
                super.onNext(base);
                // The bean's own code, not the transport result, picks the branch; e.g. a reply
                // whose code is 500 reaches onFailed.
                if (base.getCode() == 200) {
                    callBack.onSuccess(base);
                } else {
                    callBack.onFailed(base);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // String.valueOf keeps a null message (getMessage can return null) from reaching
                // Log.e.
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Loads one meeting's details. It follows the same 200/other split, and transport errors reach
     * onFailed with an empty bean.
     */
    public void getMeetShow(Map<String, Object> map, MeetPublishCallBack callBack) {
        // Uses CommonObserver, which gets no view reference.
        getHttpService().getMeetDetailForShow(map).compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>()).subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<MeetingDetailsShow> base) {
                super.onNext(base);
                if (base.getCode() == 200) {
                    callBack.onSuccess(base);
                } else {
                    callBack.onFailed(base);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                Log.e("error", String.valueOf(e.getMessage()));

            }
        });
    }

    /**
     * Fallback recommendation list. Transport errors reach onFailed with an empty bean, so the
     * presenter hides its loading indicator.
     */
    public void getGoodMeetListR(Map<String, Object> map, DraftCallBack callBack) {
        // Recommendation query, sent to getMoreGoodMeet with the caller's map unchanged.
        getHttpService().getMoreGoodMeet(map).compose(new CommonTransformer<BaseBean<MeetingShowConditions>>()).subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<MeetingShowConditions> base) {
                super.onNext(base);
                if (base.getCode() == 200) {
                    callBack.onSuccess(base);
                } else {
                    callBack.onFailed(base);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFailed(new BaseBean<MeetingShowConditions>());
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
