/*
 * Sends the three draft requests (list, delete, open) through the shared HTTP service and reports
 * each server answer to a callback. A response with code 200 goes to onSuccess, and any other code
 * goes to onFailed with the same body. Only deleteDraft forwards transport errors, through
 * DemoCallBack.onError; the other two methods just log them after the base observer's own
 * handling.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;

public class DraftModel extends BaseModel {

    /**
     * The callback is a raw type; it receives BaseBean<List<MeetResponse>>, which is what the
     * presenter's typed callback expects.
     */
    public void getDraftList(String user, DraftCallBack callBack) {
        getHttpService().getDraftsList(user)
                .compose(new CommonTransformer<BaseBean<List<MeetResponse>>>())
                .subscribe(new CommonObserver<BaseBean<List<MeetResponse>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<MeetResponse>> baseBean) {
                        super.onNext(baseBean);
                        Log.e("caogaoxiangliebiao", baseBean.getCode() + "");
                        // 200 is the only code treated as success; a body carrying 500, for
                        // example, still reaches onFailed rather than an error path.
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's handling runs first; no callback is called here, so
                        // the caller receives no outcome for a transport failure.
                        super.onError(throwable);
                        Log.e("error", String.valueOf(throwable.getMessage()));
                    }
                });
    }



    public void deleteDraft(String id, DemoCallBack callBack) {
        getHttpService().deleteDrafts(id)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Unlike the list and open requests, a transport failure here reaches the
                        // caller, so the view can report a failed delete.
                        callBack.onError(throwable);
                        Log.e("error",String.valueOf(throwable.getMessage()));
                    }
                });
    }
    public void openDraft(String id,DraftCallBack callBack){
        getHttpService().openDrafts(id)
                .compose(new CommonTransformer<BaseBean<MeetAllResponse>>())
                .subscribe(new CommonObserver<BaseBean<MeetAllResponse>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<MeetAllResponse> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As in getDraftList, the error is only logged and the callback is not
                        // called.
                        super.onError(throwable);
                        Log.e("error",String.valueOf(throwable.getMessage()));
                    }
                });
    }

}
