/*
 * Fetches the history join list through the HTTP service and reports it by response code. A 200
 * goes to callBack.onSuccess and any other code to onFailed. Transport errors only reach the
 * observer and the log.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

public class AddHistoryJoinListModel extends BaseModel {

    /**
     * Unlike the authorization model, this one hands the view to CommonObserver1 together with the
     * application context, so the observer itself receives the requesting view.
     */
    public void getHistoryJoinList(Map<String, Object> params, MeetPublishCallBack callBack, IBaseView view) {
        getHttpService()
                .getHistoryJoinList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<HistoryJoinBean>>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(BaseBean<HistoryJoinBean> tBaseData) {
                        super.onNext(tBaseData);
                        // A code of 404, for example, is routed to onFailed with the response
                        // intact.
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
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
