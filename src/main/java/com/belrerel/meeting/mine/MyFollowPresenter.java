/*
 * Connects PlaceFragment to MyFollowModel. getFollowList hands the request map to the model,
 * forwards a 200 reply to getFollowListSuccess and forwards any other reply to
 * getFollowListFailed. No loading indicator is shown. Both callbacks drop the result when
 * getView() or the result is null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AttentionPlaceResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.follow.PlaceFragment;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyFollowPresenter extends BasePresenter<PlaceFragment> implements MyFollowContract.GetFollowListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is built on every lookup, and nothing is cached between requests.
        return loadIModel(new MyFollowModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Keeps only iModels[0], under the key that getFollowList casts back to MyFollowModel.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getFollowList(Map<String,Object> requestBody) {
        ((MyFollowModel) getIModelMap().get("key")).getFollowList(requestBody, new GetUserinfoCallBack<BaseBean<AttentionPlaceResponse>>() {
            @Override
            public void onSuccess(BaseBean<AttentionPlaceResponse> result) {
                if (getView() != null && result!=null) {
                    getView().getFollowListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<AttentionPlaceResponse> result) {
                if (getView() != null && result!=null) {
                    getView().getFollowListFailed(result);
                }
            }
        });
    }
}
