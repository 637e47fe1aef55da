/*
 * Requests venue management information for a single id and reports through a MeetPublishCallBack.
 * Code 200 goes to onSuccess and any other code to onFailed; a stream error is only logged, and
 * the callback is not called.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PlaceManage;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

public class MyPlaceFragmentModel extends BaseModel {
    //根据会场id查询会场管理信息
    public void placeManageForid(String meetId, final MeetPublishCallBack callBack) {

        // Although the parameter is named meetId, MyPlaceFragmentPresenter passes its siteId here,
        // and it is forwarded unchanged to placeManageForId.
        getHttpService().placeManageForId(meetId).compose(new CommonTransformer<BaseBean<PlaceManage>>()).subscribe(new CommonObserver<BaseBean<PlaceManage>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<PlaceManage> o) {
                super.onNext(o);
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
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
