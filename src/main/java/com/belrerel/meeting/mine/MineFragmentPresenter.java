/*
 * Drives MineFragment's profile requests through MineFragmentModel and forwards each model result
 * to the fragment's success or failure method. The model is looked up under the fixed key "key" in
 * a map that is rebuilt for each request.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.MineFragment;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoModel;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class MineFragmentPresenter extends BasePresenter<MineFragment> implements MineFragmentContract.GetUserinfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call creates a fresh MineFragmentModel, so no model instance carries over between
        // requests.
        return this.loadIModel(new MineFragmentModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is registered. Calling this with no models throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getUserinfo(String userID) {

        ((MineFragmentModel) getIModelMap().get("key")).getUserinfo(userID,new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse t) {
                // The null checks discard the result when there is no view or no response.
                if (getView() != null && t != null) {
                    getView().getUserinfoSuccess(t);
                }
            }

            @Override
            public void onFailed(GetUserinfoResponse t) {
                if (getView() != null && t != null) {
                    getView().getUserinfoFailed(t);
                }
            }
        });
    }

    @Override
    public void editUserinfo(Map map) {

        ((GetUserinfoModel) getIModelMap().get("key")).editUserinfo(map,new GetUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> t) {

                if (getView() != null && t != null) {
                    getView().editUserinfoSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<String> t) {

                if (getView() != null && t != null) {
                    getView().editUserinfoFailed(t);
                }
            }
        },getView());
    }


}
