/*
 * Connects CollectionPlaceFragment to MyCollectionModel. getMyCollectionList and getFollowList
 * each start the matching model request and relay the response to the fragment's success or
 * failure method. The response is dropped if the view or the response is null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.main.activitys.mine.collection.CollectionPlaceFragment;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionPresenter extends BasePresenter<CollectionPlaceFragment> implements MyCollectionContract.GetFollowListPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model and map are built for each request, so the two list calls share nothing.
        return this.loadIModel(new MyCollectionModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only iModels[0] is stored; an empty argument list throws ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * Also passes getView() as the model's third argument, where it reaches CommonObserver1. The
     * result callbacks still check the view again before using it.
     */
    @Override
    public void getMyCollectionList(Map<String, Object> map) {

        ((MyCollectionModel)getIModelMap().get("key")).getMyCollectionList(map, new DraftCallBack<BaseBean<CollectionBean>>() {
            @Override
            public void onSuccess(BaseBean<CollectionBean> t) {

                if (getView() != null && t != null) {
                    getView().getMyCollectionListSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<CollectionBean> t) {

                if (getView() != null && t != null) {
                    getView().getMyCollectionListFailed(t);
                }
            }
        },getView());
    }


    @Override
    public void getFollowList(Map<String, Object> map) {

        ((MyCollectionModel) getIModelMap().get("key")).getFollowList(map, new GetUserinfoCallBack<BaseBean<CoverBean>>() {
            @Override
            public void onSuccess(BaseBean<CoverBean> t) {

                if (getView() != null && t != null) {
                    getView().getFollowListSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<CoverBean> t) {

                if (getView() != null && t != null) {
                    getView().getFollowListFailed(t);
                }
            }
        });
    }

}
