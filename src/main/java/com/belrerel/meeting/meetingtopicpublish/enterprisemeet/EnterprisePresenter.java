/*
 * Connects EnterpriseActivity to EnterpriseModel. Each view request fetches a model from the map,
 * starts the call, and forwards the callback result to the matching view method. A result is
 * discarded when there is no view or the body is null.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterpriseContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.HashMap;
import java.util.Map;

public class EnterprisePresenter extends BasePresenter<EnterpriseActivity>
        implements EnterpriseContract.EnterprisePresenters {

    /**
     * Builds a new EnterpriseModel and a new map on every call, so each request runs on its own
     * model instance.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new EnterpriseModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void findMeetInfoByUser(String userId) {
        ((EnterpriseModel) getIModelMap().get("key"))
                .findMeetInfoByUser(userId, new CommonCallBack<BaseBean<MeetInfoUserBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MeetInfoUserBean> baseBean) {

                        // When getView() returns null, the response is discarded instead of
                        // delivered.
                        if (getView() != null && baseBean != null) {
                            getView().findMeetInfoByUserSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<MeetInfoUserBean> baseBean) {
                        if (getView() != null && baseBean != null) {
                            getView().findMeetInfoByUserFailed(baseBean);
                        }
                    }
                });
    }

    @Override
    public void addEnterpriseMeet(Map<String, Object> map) {
        ((EnterpriseModel) getIModelMap().get("key"))
                .addEnterpriseMeet(map, new CommonCallBack<BaseBean<Addenterprise>>() {
                    @Override
                    public void onSuccess(BaseBean<Addenterprise> baseBean) {
                        if (getView() != null && baseBean != null) {
                            getView().addEnterpriseMeetSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<Addenterprise> baseBean) {
                        // A failed publish reaches addEnterpriseMeetFailed with either the
                        // server's body or the model's empty one.
                        if (getView() != null && baseBean != null) {
                            getView().addEnterpriseMeetFailed(baseBean);
                        }
                    }
                });
    }
}
