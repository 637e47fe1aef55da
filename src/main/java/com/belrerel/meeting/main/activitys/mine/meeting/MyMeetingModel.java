/*
 * Sends the meeting-list and delete requests through getHttpService with CommonTransformer and
 * turns each reply into callback calls. A reply with code 200 goes to onSuccess and any other code
 * goes to onFailed. Transport errors go to the observer's base handling and are logged, and the
 * callback is not called in that case. The application instance and the passed view are given to
 * each CommonObserver1.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class MyMeetingModel extends BaseModel {
    /**
     * 请求会议管理列表
     */
    public void getMeetManageList(Map<String, Object> map, final MeetPublishCallBack callBack, IBaseView baseView) {
        getHttpService().getMeetManageList(map).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<MyMeetingShow>>(CM_Application.getInstance(), baseView) {
                    @Override
                    public void onNext(BaseBean<MyMeetingShow> baseBean) {
                        super.onNext(baseBean);
                        // Only code 200 counts as success; every other code, even a parsed body,
                        // is passed to onFailed.
                        if (baseBean.getCode()==200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                });

    }

    /**
     *删除会议
     */
    public void deleteMeet(String meetId, final MeetPublishCallBack callBack, IBaseView baseView) {
        getHttpService().deleteMeet(meetId).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), baseView) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // Same rule as the list request: code 200 means the meeting was deleted.
                        if (baseBean.getCode()==200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }
}
