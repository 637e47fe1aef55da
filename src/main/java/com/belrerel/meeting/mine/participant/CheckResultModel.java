/*
 * Sends the ticket-check and ticket-info requests through the HTTP service and turns each reply
 * into a callback. A reply with code 200 goes to onSuccess. Any other code goes to onFailed with
 * the server's bean. A transport error goes to onFailed with an empty bean and is logged.
 */
package com.belrerel.meeting.mine.participant;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

public class CheckResultModel extends BaseModel{
    /**
     * callBack is a raw GetUserinfoCallBack, so the bean type is not checked here. The presenter
     * supplies one typed for BaseBean<String>.
     */
    public void ticketCheck(String UserId, String TicketId, String TicketCode, GetUserinfoCallBack callBack) {        getHttpService()
            .ticketCheck(UserId,TicketId,TicketCode)
            .compose(new CommonTransformer<BaseBean<String>>())
            .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()){
                @Override
                public void onNext(BaseBean<String> value) {
                    // CommonObserver's own handling runs before the code is examined.
                    super.onNext(value);
                    // Only code 200 counts as success. Any other code, 500 for example, goes to
                    // onFailed with the bean unchanged, so the view can still read its message.
                    if (value.getCode()==200){
                        callBack.onSuccess(value);
                    }else {
                        callBack.onFailed(value);
                    }
                }

                // A transport error reaches onFailed with an empty bean, so the screen shows the
                // failure.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    callBack.onFailed(new BaseBean<String>());
                    // String.valueOf keeps a null message (getMessage can return null) from
                    // reaching Log.e.
                    Log.e("error",String.valueOf(e.getMessage()));
                }
            });
    }
    /**
     * Follows the same split as ticketCheck, but the payload is a Sao. The raw callback again
     * leaves type checking to the caller.
     */
    public void ticketCheckInfo(String  userId,String TicketId,GetUserinfoCallBack callBack) {        getHttpService()
            .getTicketCheckInfo(userId,TicketId)
            .compose(new CommonTransformer<BaseBean<Sao>>())
            .subscribe(new CommonObserver<BaseBean<Sao>>(CM_Application.getInstance()){
                @Override
                public void onNext(BaseBean<Sao> value) {
                    super.onNext(value);
                    // The rule is the same as in ticketCheck: 200 goes to onSuccess, and every
                    // other code goes to onFailed.
                    if (value.getCode()==200){
                        callBack.onSuccess(value);
                    }else {
                        callBack.onFailed(value);
                    }
                }

                // As in ticketCheck, a transport error reaches onFailed with an empty bean.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    callBack.onFailed(new BaseBean<Sao>());
                    Log.e("error",String.valueOf(e.getMessage()));
                }
            });
    }

}
