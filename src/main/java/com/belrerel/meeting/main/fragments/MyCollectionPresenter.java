/*
 * Connects MyCollectionFragment to MyCollectionModel. getMyCollectionList passes the query map to
 * the model and relays the model's callback to the fragment's success or failure method.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionPresenter extends BasePresenter<MyCollectionFragment> implements MyCollectionContract.MyCollectionPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a fresh MyCollectionModel, so no model state carries over between
        // requests.
        return loadIModel(new MyCollectionModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under "key", which is the lookup getMyCollectionList casts
        // back to MyCollectionModel. Calling this with no models throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }


    @Override
    public void getMyCollectionList(Map<String, Object> map) {
        ((MyCollectionModel) getIModelMap().get("key")).getMyCollectionList(map, new DraftCallBack<BaseBean<CollectionBean>>() {
            @Override
            public void onSuccess(BaseBean<CollectionBean> value) {
                // A result is dropped when the view is null, for example after the fragment
                // detaches, or when the response itself is null.
                if (getView() != null && value != null) {
                    getView().getMyCollectionListSuccess(value);
                }
            }

            @Override
            public void onFailed(BaseBean<CollectionBean> value) {
                if (getView() != null && value != null) {
                    getView().getMyCollectionListFailed(value);
                }
            }
        },getView());
    }
}
