package com.belrerel.meeting.mine;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyCouponResponse;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

/**
 * Runs the two joined-meeting requests, a ticket-list query and an order cancel, each through
 * CommonTransformer and a CommonObserver1 built with the given view. A body with code 200 goes to
 * the callback's onSuccess and any other code to onFailed. On a transport error both observers run
 * only the base handler, so the callback gets no call at all.
 */
public class JoinMeetingModel extends BaseModel {


    public void getJoinMeetList(Map<String, Object> data, final GetUserinfoCallBack callBack, IBaseView baseView) {
        // The parameter map is passed to the service unchanged; this class adds and checks no
        // keys.
        getHttpService().getMyMeetingTickeList(data)
                .compose(new CommonTransformer<BaseBean<MyCouponResponse>>())
                .subscribe(new CommonObserver1<BaseBean<MyCouponResponse>>(CM_Application.getInstance(), baseView) {
                    @Override
                    public void onNext(BaseBean<MyCouponResponse> tModel) {
                        super.onNext(tModel);
                        // Success is decided only by code 200; the bean's data is not inspected
                        // before the callback.
                        if (tModel.getCode() == 200) {
                            callBack.onSuccess(tModel);
                        } else {
                            callBack.onFailed(tModel);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is not told about a transport error, so the presenter gets
                        // neither onSuccess nor onFailed.
                        super.onError(e);

                    }
                });
    }

    public void cancelOrder(String guid, final MeetPublishCallBack callBack, IBaseView baseView) {
        // The guid is sent as given; an empty or null guid is not rejected here.
        getHttpService().cancelOrderJustCancel(guid)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), baseView) {
                    @Override
                    public void onNext(BaseBean<String> tModel) {
                        super.onNext(tModel);
                        if (tModel.getCode() == 200) {
                            callBack.onSuccess(tModel);
                        } else {
                            callBack.onFailed(tModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the list request, a transport error reaches only the base
                        // observer.
                        super.onError(e);

                    }
                });
    }
}
