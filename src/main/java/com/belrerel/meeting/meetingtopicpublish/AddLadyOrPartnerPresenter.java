/*
 * Presenter that forwards three view actions to AddLadyOrPartnerModel and passes each result back
 * to the matching success or failure method on AddLadyOrPartnerActivity. Each action gets its
 * model from getIModelMap() under "key". Every callback drops the result when the bean is null or
 * when getView() returns null at the moment of delivery. A response that arrives after the view
 * has gone is therefore ignored.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetingLadyOrPartnerResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddLadyOrPartnerPresenter extends BasePresenter<AddLadyOrPartnerActivity> implements AddLadyOrPartnerContract.AddLadyOrPartnerPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AddLadyOrPartnerModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModel[0]);
        return map;
    }
    @Override
    public void addLadyOrPartner(List<MeCompanyBean> param) {
        ((AddLadyOrPartnerModel) getIModelMap().get("key")).addLadyOrPartner(param, new MeetPublishCallBack<BaseBean<Object>>() {

            @Override
            public void onSuccess(BaseBean<Object> data) {
                // getView() is checked when the response arrives, not when the request is made,
                // because the view may be gone by then.
                if (data == null || getView() == null) {
                    return;
                }
                getView().addLadyOrPartnerSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<Object> data) {
                if (data == null || getView() == null) {
                    return;
                }
                getView().addLadyOrPartnerFailed(data);
            }
        }, getView());
    }

    @Override
    public void deleteLadyOrPartner(String id) {
        ((AddLadyOrPartnerModel) getIModelMap().get("key")).deleteLadyOrPartner(id, new MeetPublishCallBack<BaseBean<MeetingLadyOrPartnerResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetingLadyOrPartnerResponse> data) {
                if (data == null || getView() == null) {
                    return;
                }
                getView().deleteLadyOrPartnerSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<MeetingLadyOrPartnerResponse> data) {
                if (data == null || getView() == null) {
                    return;
                }
                getView().deleteLadyOrPartnerFailed(data);
            }
        }, getView());
    }

    @Override
    public void getLadyOrPartnerList(Map<String, Object> params) {
        ((AddLadyOrPartnerModel) getIModelMap().get("key")).getLadyOrPartnerList(params, new MeetPublishCallBack<BaseBean<MeetingLadyOrPartnerResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetingLadyOrPartnerResponse> data) {
                if (data == null || getView() == null) {
                    return;
                }
                getView().getLadyOrPartnertListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<MeetingLadyOrPartnerResponse> data) {
                if (data == null || getView() == null) {
                    return;
                }
                getView().getLadyOrPartnerListFailed(data);
            }
        }, getView());


    }
}
