/*
 * Sends the two order requests through the HTTP service and turns each response into a
 * DraftCallBack call. Both methods follow the same pattern: a body with code 200 goes to
 * onSuccess, a body with any other code goes to onFailed with that body, and a transport error
 * goes to onFailed with null.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

public class AddApplyPeopleModel extends BaseModel {

    /**
     * The result reaches callback only through the observer below.
     */
    public void createOrderId(OrderMeeting orderMeeting, DraftCallBack callback){
        getHttpService().createOrderId(orderMeeting)
        .compose(new CommonTransformer<BaseBean<String>>())
        .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                super.onNext(baseBean);
                // Only code 200 counts as success; a body with code 500, for example, still
                // reaches onFailed, carrying that body.
                if (baseBean.getCode() == 200){
                   callback.onSuccess(baseBean);;
                }else {
                    callback.onFailed(baseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors pass null, so onFailed handlers must accept null as well as a body.
                callback.onFailed(null);
            }
        });
    }


    /**
     * Follows the same pattern as createOrderId, for completing a free order by its id.
     */
    public void freeOrderComplete(String orderId, DraftCallBack callback){
        getHttpService().freeOrderComplete(orderId)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200){
                            callback.onSuccess(baseBean);;
                        }else {
                            callback.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(null);
                    }
                });
    }
}
