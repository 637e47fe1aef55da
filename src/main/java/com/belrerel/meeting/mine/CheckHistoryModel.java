/*
 * Sends the ticket-check list request with the caller's map and passes each response to the
 * callback by its code. Code 200 goes to onSuccess and any other code goes to onFailed, with the
 * whole bean.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingSao;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class CheckHistoryModel extends BaseModel {
    public void checkHistoryList(Map<String, Object> map, final GetUserinfoCallBack callBack) {
        getHttpService().ticketCheckList(map)
                .compose(new CommonTransformer<BaseBean<MeetingSao>>())
                .subscribe(new CommonObserver<BaseBean<MeetingSao>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingSao> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getCode() == 200) {
                            callBack.onSuccess(listBaseBean);
                        } else {
                            callBack.onFailed(listBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base observer and the log. The callback is not
                        // invoked, so the fragment's success and failure methods are not reached.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
