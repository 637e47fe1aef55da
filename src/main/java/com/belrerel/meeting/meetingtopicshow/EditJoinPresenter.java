/*
 * Sends the attendee and order requests for EditJoinView and routes each reply to the view's
 * matching callback. Every request goes through BaseModel's HttpService and CommonTransformer.
 * Result then decides by the response code whether ok or failed runs. Replies that arrive after
 * the view has detached are dropped, and so are null responses. Only deletehistory also passes
 * transport errors to the view; for the other requests such errors stop in CommonObserver.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderPersonHistory;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter shared by the attendee screens (AddjoinPeopleInfoActivity, AddHistoryPeopleInfoActivity).
 */
public class EditJoinPresenter extends BasePresenter<EditJoinContract.EditJoinView> implements EditJoinContract.EditJoinPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Registers a single BaseModel under "key".
        return loadIModel(new BaseModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, and calling this with no models throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    private HttpService service() {
        return BaseModel.getHttpService();
    }

    /**
     * Code 200 goes to ok, any other code to failed; nothing is reported once the view is gone.
     */
    private abstract class Result<T> extends CommonObserver<BaseBean<T>> {
        /**
         * Every observer is built with the application instance, not the activity.
         */
        Result() {
            super(CM_Application.getInstance());
        }

        @Override
        public void onNext(BaseBean<T> bean) {
            // The base observer sees every response first, before the view check.
            super.onNext(bean);
            // The view is checked here, so ok and failed are entered only while a view is
            // attached.
            if (getView() == null || bean == null) {
                return;
            }
            // Example: a code of 500 goes to failed with the whole bean, and 200 goes to ok.
            if (bean.getCode() == 200) {
                ok(bean);
            } else {
                failed(bean);
            }
        }

        abstract void ok(BaseBean<T> bean);

        abstract void failed(BaseBean<T> bean);
    }

    @Override
    public void getHistoryApply(String userId) {
        // Each request builds a fresh Result whose ok and failed pass the bean to that request's
        // pair of view callbacks.
        service().getApplyHistoryList(userId).compose(new CommonTransformer<>()).subscribe(new Result<List<OrderPersonHistory>>() {
            void ok(BaseBean<List<OrderPersonHistory>> bean) { getView().getHistoryApplySuccess(bean); }

            void failed(BaseBean<List<OrderPersonHistory>> bean) { getView().getHistoryApplyFailed(bean); }
        });
    }

    @Override
    public void addHistoryApply(List<OrderPersonHistory> histories) {
        service().addApplyPeoToServer(histories).compose(new CommonTransformer<>()).subscribe(new Result<String>() {
            void ok(BaseBean<String> bean) { getView().addHistoryApplySuccess(bean); }

            void failed(BaseBean<String> bean) { getView().addHistoryApplyFailed(bean); }
        });
    }

    @Override
    public void getApplySet(String meetingId) {
        service().getApplySet(meetingId).compose(new CommonTransformer<>()).subscribe(new Result<List<ApplySet>>() {
            void ok(BaseBean<List<ApplySet>> bean) { getView().getApplySetSuccess(bean); }

            void failed(BaseBean<List<ApplySet>> bean) { getView().getApplySetFailed(bean); }
        });
    }

    @Override
    public void createOrderId(OrderMeeting orderMeeting) {
        service().createOrderId(orderMeeting).compose(new CommonTransformer<>()).subscribe(new Result<String>() {
            void ok(BaseBean<String> bean) { getView().createOrderIdSuccess(bean); }

            void failed(BaseBean<String> bean) { getView().createOrderIdFailed(bean); }
        });
    }

    @Override
    public void freeTicketComplete(String orderId) {
        service().freeOrderComplete(orderId).compose(new CommonTransformer<>()).subscribe(new Result<String>() {
            void ok(BaseBean<String> bean) { getView().freeTicketCompleteSuccess(bean); }

            void failed(BaseBean<String> bean) { getView().freeTicketCompleteFailed(bean); }
        });
    }

    @Override
    public void deletehistory(List<String> ids) {
        service().deletehistory(ids).compose(new CommonTransformer<>()).subscribe(new Result<String>() {
            void ok(BaseBean<String> bean) { getView().deleteHistorySuccess(bean); }

            void failed(BaseBean<String> bean) { getView().deleteHistoryFailed(bean); }

            // Overridden only here, so a failed delete request reaches the view through
            // deleteHistoryErroe.
            @Override
            public void onError(Throwable e) {
                // The base handling runs first, and the view is told only if it is still attached.
                super.onError(e);
                if (getView() != null) getView().deleteHistoryErroe(e);
            }
        });
    }
}
