/*
 * Sends the managed-meeting list request and the delete-meeting request for the my-meetings
 * screens. Both go through CommonTransformer and a CommonObserver1 built with the application and
 * the given view, and report back through the MeetPublishCallBack. A response with code 200 goes
 * to onSuccess, and any other code goes to onFailed.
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

public class MeetingModel extends BaseModel {
    //查询会议管理列表
    public void getMeetManageList(Map<String, Object> map, MeetPublishCallBack callBack, IBaseView view){
        getHttpService().getMeetManageList(map).compose(new CommonTransformer<>()).subscribe(new CommonObserver1<BaseBean<MyMeetingShow>>(CM_Application.getInstance(),view) {
            @Override
            public void onNext(BaseBean<MyMeetingShow> baseBean) {
                super.onNext(baseBean);
                if (baseBean.getCode() == 200) {
                    callBack.onSuccess(baseBean);
                } else {
                    callBack.onFailed(baseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error reaches only the log and the base observer. Unlike
                // EnrollDetailModel, no callback method runs here, so the caller is never told
                // about it.
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

    //删除会议
    public void deleteMeet(String id, MeetPublishCallBack callBack, IBaseView view){
        // The meeting id is the only request argument, and the success bean carries a String
        // payload.
        getHttpService().deleteMeet(id).compose(new CommonTransformer<>()).subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(),view) {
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
            public void onError(Throwable e) {
                // As with the list request, the callback is not told about transport errors.
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
