/*
 * Presenter for the activity shown after applying, backed by MeetApplySucceedModel. Each request
 * builds a fresh model through getIModelMap and passes a MeetPublishCallBack that forwards a
 * non-null bean to the view's matching method when getView() is non-null. No loading indicator is
 * shown or hidden here. getMyTicket uses the model's four-argument coupon overload and also hands
 * over the current view. getMyTickets uses the three-argument electronic-ticket overload.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MeetApplySucceedPresenter extends BasePresenter<MeetingApplySucceedActivity> implements MeetApplySucceedContract.MeetApplyPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        IModel[] iModels = new IModel[1];
        iModels[0] = new MeetApplySucceedModel();
        return loadIModel(iModels);
    }

    /**
     * Keeps only the first model under "key"; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void shareTo(Map<String, Object> map) {
        ((MeetApplySucceedModel) getIModelMap().get("key")).shareTo(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                // A share error never reaches this callback because the model only logs it, so
                // shareToFailed sees non-200 responses only.
                if (getView() != null && baseBean != null) {
                    getView().shareToSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().shareToFailed(baseBean);
                }
            }
        });
    }

    @Override
    public void getMyTicket(String couponNo, String addressContent) {
        ((MeetApplySucceedModel) getIModelMap().get("key")).getMyTicket(couponNo, addressContent, new MeetPublishCallBack<BaseBean<Coupon>>() {
            @Override
            public void onSuccess(BaseBean<Coupon> coupon) {
                if (getView() != null && coupon != null) {
                    getView().getMyTicketSuccess(coupon);
                }
            }

            @Override
            public void onFailed(BaseBean<Coupon> coupon) {
                if (getView() != null && coupon != null) {
                    getView().getMyTicketFailed(coupon);
                }
            }
        }, getView());
    }

    @Override
    public void getMyTickets(String electTicketNo, String returnAddressContent) {
        ((MeetApplySucceedModel) getIModelMap().get("key")).getMyTicket(electTicketNo, returnAddressContent, new MeetPublishCallBack<BaseBean<ETicket>>() {
            @Override
            public void onSuccess(BaseBean<ETicket> eTicket) {
                if (getView() != null && eTicket != null) {
                    getView().getMyTicketsSuccess(eTicket);
                }
            }

            @Override
            public void onFailed(BaseBean<ETicket> eTicket) {
                if (getView() != null && eTicket != null) {
                    getView().getMyTicketsFailed(eTicket);
                }
            }
        });
    }


}
