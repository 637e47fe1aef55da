/*
 * Wraps the three ticket requests of the HTTP service: delete by id, list by meeting id, and add a
 * list of tickets. Each request is composed with CommonTransformer and subscribed with a
 * CommonObserver built on the application instance. Responses come back through the caller's
 * MeetPublishCallBack. In onNext, a response with code 200 goes to onSuccess, and any other code
 * hands the same bean to onFailed. onError only defers to the base observer, so after a transport
 * error the callback receives neither onSuccess nor onFailed.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.List;

public class SetTicketModel extends BaseModel {

    public void deleteTicket(String id,MeetPublishCallBack<BaseBean<String>> callBack){
        getHttpService().deleteTicket(id).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The base observer sees every response before it is routed by its code.
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode()==200){
                            callBack.onSuccess(stringBaseBean);
                        }else{
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getTicketList(String meet_id,MeetPublishCallBack<BaseBean<List<MeetingTicket>>> callBack) {
        getHttpService().getTicketTypeList(meet_id).compose(new CommonTransformer<>()).
                subscribe(new CommonObserver<BaseBean<List<MeetingTicket>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<MeetingTicket>> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getCode()==200){
                            callBack.onSuccess(listBaseBean);
                        }else{
                            callBack.onFailed(listBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The whole list goes in one request. On code 200 the response carries the list the caller
     * then shows and returns.
     */
    public void addTicket(List<MeetingTicket> meetingTickets,MeetPublishCallBack<BaseBean<List<MeetingTicket>>> callBack) {
        getHttpService().addTickctType(meetingTickets).compose(new CommonTransformer<>()).
                subscribe(new CommonObserver<BaseBean<List<MeetingTicket>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<MeetingTicket>> listBaseBean) {
                        super.onNext(listBaseBean);
                        if (listBaseBean.getCode()==200){
                            callBack.onSuccess(listBaseBean);
                        }else{
                            callBack.onFailed(listBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
