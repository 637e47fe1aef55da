/*
 * Drives the follow list of MyFollowActivity. getFollowList shows the loading indicator and asks
 * MyHoldModel for the data. When either callback fires, it hides the indicator and forwards the
 * bean to the success or failure view method. The view is also passed to the model for its
 * observer.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFollowList;
import com.belrerel.meeting.main.activitys.mine.follow.MyFollowActivity;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyHoldPresenter extends BasePresenter<MyFollowActivity> implements MyHoldContract.GetFollowListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A fresh model is created per lookup, so no model state survives between requests.
        return loadIModel(new MyHoldModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Stores just the first model, under the key that getFollowList reads back.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getFollowList(Map<String,Object> requestBody) {
        // There is no guard before showLoading, so getView() must be non-null when this is called.
        getView().showLoading();
        ((MyHoldModel) getIModelMap().get("key")).getFollowList(requestBody, new GetUserinfoCallBack<BaseBean<MyFollowList>>() {
            @Override
            public void onSuccess(BaseBean<MyFollowList> result) {
                // Hiding comes first, so the indicator is cleared even when a null result is not
                // forwarded.
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFollowListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MyFollowList> result) {
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFollowListFailed(result);
                }
            }
        },getView());
    }
}
