/*
 * Connects a JoinedMeetingFragment to a JoinMeetingModel for the joined-meeting list and order
 * cancel. Each method builds a one-entry model map, casts its "key" entry and passes both a
 * callback and the current view to the model. Callbacks forward non-null beans to the matching
 * success or failure method of the view while it is still present.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyCouponResponse;
import com.belrerel.meeting.main.activitys.mine.JoinedMeetingFragment;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class JoinMeetingPresenter extends BasePresenter<JoinedMeetingFragment> implements JoinMeetingContract.GetFollowListPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Every request builds a fresh model and map, so no state carries over between calls.
        return loadIModel(new JoinMeetingModel());
    }


    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first model is stored; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        modelMap.put("key", iModels[0]);
        return modelMap;
    }

    @Override
    public void getJoinMeetList(Map<String, Object> data) {
        ((JoinMeetingModel) getIModelMap().get("key"))
                .getJoinMeetList(data, new GetUserinfoCallBack<BaseBean<MyCouponResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<MyCouponResponse> tModel) {
                        // Qualified with JoinMeetingPresenter.this so the call resolves to the
                        // presenter's view from inside the anonymous callback.
                        if (JoinMeetingPresenter.this.getView() != null && tModel != null) {
                            JoinMeetingPresenter.this.getView().getJoinMeetListSuccess(tModel);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<MyCouponResponse> tModel) {
                        if (JoinMeetingPresenter.this.getView() != null && tModel != null) {
                            JoinMeetingPresenter.this.getView().getJoinMeetListFailed(tModel);
                        }
                    }

                }, getView());
    }

    @Override
    public void cancelOrder(String guid) {
        ((JoinMeetingModel) getIModelMap().get("key"))
                .cancelOrder(guid, new MeetPublishCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> tModel) {
                        if (JoinMeetingPresenter.this.getView() != null && tModel != null) {
                            JoinMeetingPresenter.this.getView().cancelOrderSuccess(tModel);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<String> tModel) {
                        if (JoinMeetingPresenter.this.getView() != null && tModel != null) {
                            JoinMeetingPresenter.this.getView().cancelOrderFailed(tModel);
                        }
                    }

                }, getView());
    }


}
