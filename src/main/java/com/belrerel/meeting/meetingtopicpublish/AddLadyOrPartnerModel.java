/*
 * Sends three HTTP requests through getHttpService(): one fetches a history list, one adds a list
 * of MeCompanyBean entries, and one deletes an entry by id. Each request goes through
 * CommonTransformer and a CommonObserver1 built with the application instance and the given view.
 * A response with code 200 is passed to callBack.onSuccess, and any other code goes to onFailed
 * with the same bean. A transport error is handled by the observer's own onError and logged, and
 * the callback is not called at all in that case.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetingLadyOrPartnerResponse;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.List;
import java.util.Map;

public class AddLadyOrPartnerModel extends BaseModel {
    /**
     * params go unchanged to getHistoryLadyOrPartnerList, so the HTTP service decides which keys
     * are needed.
     */
    public void getLadyOrPartnerList(Map<String, Object> params, MeetPublishCallBack callBack, IBaseView iBaseView) {

        getHttpService().getHistoryLadyOrPartnerList(params)
                .compose(new CommonTransformer<BaseBean<MeetingLadyOrPartnerResponse>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingLadyOrPartnerResponse>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingLadyOrPartnerResponse> data) {
                        // super.onNext runs before the callback, so CommonObserver1's handling
                        // always happens first.
                        super.onNext(data);
                        // Only code 200 counts as success: a bean with code 500 reaches onFailed
                        // even though the request itself completed.
                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps Log.e from getting a null message; a throwable
                        // without a message is logged as "null".
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The whole list is sent in one request, not one request per entry.
     */
    public void addLadyOrPartner(List<MeCompanyBean> param, MeetPublishCallBack callBack, IBaseView iBaseView) {

        getHttpService().addLadyOrPartner(param)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<Object> data) {
                        super.onNext(data);
                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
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
     * The id is passed as-is, and the outcome follows the same 200 or failure rule as the other
     * two calls.
     */
    public void deleteLadyOrPartner(String id, MeetPublishCallBack callBack, IBaseView iBaseView) {

        getHttpService().deleteLadyOrPartner(id)
                .compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver1<BaseBean<Object>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<Object> data) {
                        super.onNext(data);
                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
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
