/*
 * Connects the PlaceSituationFragment view to MyPlaceFragmentModel for a single venue lookup. Each
 * request builds a new model through getIModelMap and reads it back under the key "key", then
 * passes the model's answer to the view's success or failure method.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PlaceManage;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.participant.PlaceSituationFragment;

import java.util.HashMap;

public class MyPlaceFragmentPresenter extends BasePresenter<PlaceSituationFragment> implements MyPlaceFragmentContract.MyMeetingFragmentPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MyPlaceFragmentModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        // Only iModels[0] is kept, under the key that placeManageForid reads; calling with no
        // models throws.
        iModelMap.put("key",iModels[0]);
        return iModelMap;
    }


    @Override
    public void placeManageForid(String siteId) {
        ((MyPlaceFragmentModel) getIModelMap().get("key")).placeManageForid(siteId, new MeetPublishCallBack<BaseBean<PlaceManage>>() {
            @Override
            public void onSuccess(BaseBean<PlaceManage> t) {
                // Both branches need a live view and a non-null bean, so a reply that arrives
                // after the fragment detaches is dropped without notice.
                if (getView() != null && t != null) {
                    getView().placeManageForidSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceManage> t) {
                if (getView() != null && t != null) {
                    getView().placeManageForidFailed(t);
                }
            }
        });
    }
}
