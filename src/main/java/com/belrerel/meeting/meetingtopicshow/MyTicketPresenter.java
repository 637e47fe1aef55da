/*
 * Connects MyTicketActivity to MyTicketModel. Each contract method takes the model from
 * getIModelMap and starts the request. Results reach the view only while getView() is non-null and
 * the response is non-null. getMyTicket and getMeetShow show a loading indicator before the
 * request and hide it on success, failure or error. getMyTicket also moves the page to NORMAL or
 * ERROR. The refund methods touch neither the indicator nor the page state. Each getIModelMap call
 * builds a new MyTicketModel, so no model state carries over between requests.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyTicketPresenter extends BasePresenter<MyTicketActivity>

        implements MyTicketContract.MyTicketPresenter {


    /**
     * Creates a new MyTicketModel on every call and wraps it in a one-entry map under "key", which
     * every request method reads back.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MyTicketModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        // Only the first model is kept and any further arguments are ignored; called with no
        // arguments, it throws ArrayIndexOutOfBoundsException.
        hashMap.put("key", iModels[0]);
        return hashMap;
    }

    @Override
    public void getMyTicket(String userId, String meetingId) {
        // Unlike the callbacks, this call is made without a null check, so a view must be attached
        // when the request starts.
        getView().showLoading();

        ((MyTicketModel) getIModelMap().get("key")).getMyTicket(userId, meetingId, new DemoCallBack<BaseBean<Coupon>>() {
            @Override
            public void onSuccess(BaseBean<Coupon> bean) {
                // The view is checked again here because this runs when the response arrives, and
                // by then getView() may return null.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && bean != null) {
                    getView().getMyTicketSuccess(bean);
                    // The page switches to NORMAL only after the ticket has been handed to the
                    // view.
                    getView().changePageState(BaseActivity.PageState.NORMAL);
                }
            }

            @Override
            public void onFailed(BaseBean<Coupon> bean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                // A null bean hides the spinner but leaves the page state and the failure callback
                // untouched.
                if (getView() != null && bean != null) {
                    getView().getMyTicketFailed(bean);
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is hidden on error and the page switches to ERROR.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }
            }
        }, getView());
    }

    /**
     * No loading indicator or page-state change here. Because the model's error path never calls
     * back, a transport error produces no view call at all.
     */
    @Override
    public void applyRefund(Map<String, Object> map) {
        ((MyTicketModel) getIModelMap().get("key")).applyRefund(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().applyRefundSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().applyRefundFailed(bean);
                }
            }
        });
    }

    /**
     * Same shape as applyRefund, with the refund id as the only input; the model method it calls
     * is spelled cancelapplyRefund.
     */
    @Override
    public void cancelApplyRefund(String refundId) {
        ((MyTicketModel) getIModelMap().get("key")).cancelapplyRefund(refundId, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().cancelApplyRefundSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().cancelApplyRefundFailed(bean);
                }
            }
        });
    }

    /**
     * Unlike getMyTicket, this method does not change the page state on any outcome.
     */
    @Override
    public void getMeetShow(Map<String, Object> map) {
        // The loading indicator shown here is hidden on success, failure or a network error.
        getView().showLoading();
        ((MyTicketModel) getIModelMap().get("key")).getMeetShow(map, new DemoCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> bean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && bean != null) {
                    getView().getMeetShowSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> bean) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && bean != null) {
                    getView().getShowFailed(bean);
                }
            }

            // Hides the spinner shown above; the order page stays as it is, as on a failure.
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        }, getView());
    }

}
