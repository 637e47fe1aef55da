/*
 * Connects the meeting edit screen to EnterpriseupdataModel for four requests: loading meeting
 * details, saving the meeting, deleting it and loading the user's meeting info. Each public method
 * fetches the model from getIModelMap under "key" and starts the request. It then turns the
 * model's onSuccess or onFailed into the view's matching Success or Failed method. The view is
 * read when the result arrives, not when the request starts.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterpriseupdataContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseupdataPresenter extends BasePresenter<EnterpriseupdateActivity> implements EnterpriseupdataContract.EnterpriseupdataPresenters {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new EnterpriseupdataModel, so every request runs on its own model
        // instance.
        return loadIModel(new EnterpriseupdataModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> temp = new HashMap<>();
        // Requires at least one model: an empty array throws ArrayIndexOutOfBoundsException, and
        // models after the first are ignored.
        temp.put("key", models[0]);
        return temp;
    }

    @Override
    public void findMeetDetailsEnterById(String mdId, String userId) {
        ((EnterpriseupdataModel) getIModelMap().get("key")).findMeetDetailsEnterById(mdId, userId, new CommonCallBack<BaseBean<MeetinfoBean>>() {
            @Override
            public void onSuccess(BaseBean<MeetinfoBean> beans) {
                // Results are dropped when the view has detached or the body is null. That is why
                // the model sends an empty BaseBean rather than null on transport errors.
                if (getView() != null && beans != null) {
                    getView().findMeetDetailsEnterByIdSuccess(beans);
                }

            }

            @Override
            public void onFailed(BaseBean<MeetinfoBean> beans) {
                if (getView() != null && beans != null) {
                    getView().findMeetDetailsEnterByIdFailed(beans);
                }
            }
        });
    }

    /**
     * map is handed to the model unchanged. On a transport error the view's
     * addEnterpriseMeetFailed receives an empty BaseBean, so it must not assume server fields are
     * set.
     */
    @Override
    public void addEnterpriseMeet(Map<String, Object> map) {
        ((EnterpriseupdataModel) getIModelMap().get("key")).addEnterpriseMeet(map, new CommonCallBack<BaseBean<Addenterprise>>() {
            @Override
            public void onSuccess(BaseBean<Addenterprise> beans) {
                if (getView() != null && beans != null) {
                    getView().addEnterpriseMeetSuccess(beans);
                }
            }

            @Override
            public void onFailed(BaseBean<Addenterprise> beans) {
                if (getView() != null && beans != null) {
                    getView().addEnterpriseMeetFailed(beans);
                }
            }
        });
    }

    /**
     * A transport error during deletion reaches neither deleteMeetingSuccess nor
     * deleteMeetingFailed, since the model only logs it.
     */
    @Override
    public void deleteMeeting(String mdId) {
        ((EnterpriseupdataModel) getIModelMap().get("key")).deleteMeeting(mdId, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> beans) {
                if (getView() != null && beans != null) {
                    getView().deleteMeetingSuccess(beans);
                }
            }

            @Override
            public void onFailed(BaseBean<Object> beans) {
                if (getView() != null && beans != null) {
                    getView().deleteMeetingFailed(beans);
                }
            }
        });
    }

    @Override
    public void findMeetInfoByUser(String userId) {
        ((EnterpriseupdataModel) getIModelMap().get("key")).findMeetInfoByUser(userId, new CommonCallBack<BaseBean<MeetInfoUserBean>>() {
            @Override
            public void onSuccess(BaseBean<MeetInfoUserBean> beans) {
                if (getView() != null && beans != null) {
                    getView().findMeetInfoByUserSuccess(beans);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetInfoUserBean> beans) {
                if (getView() != null && beans != null) {
                    getView().findMeetInfoByUserFailed(beans);
                }
            }
        });
    }
}
