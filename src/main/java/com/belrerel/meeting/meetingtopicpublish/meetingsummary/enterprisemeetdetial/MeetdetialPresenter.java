/*
 * Connects the meeting-detail view to MeetdeitalModel, forwarding the lookup and passing the
 * result back to the attached view. The model is reached through a map built under the key "key",
 * and replies are dropped once no view is attached.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;

import java.util.HashMap;

public class MeetdetialPresenter extends BasePresenter<ActivityenterprisemeetDetial> implements MeetdetialContract.MeetdetialContractPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call creates a new model and a new map, so no model instance is shared between
        // lookups.
        return loadIModel(new MeetdeitalModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new HashMap<>();
        // Only the first model passed is stored; any others are ignored, and an empty call throws
        // ArrayIndexOutOfBoundsException.
        iModelHashMap.put("key", iModels[0]);
        return iModelHashMap;
    }


    @Override
    public void findMeetDetailsEnterById(String id,String enterId) {
        ((MeetdeitalModel) getIModelMap().get("key")).findMeetDetailsEnterById(id,enterId,new CommonCallBack<BaseBean<MeetinfoBean>>() {
            @Override
            public void onSuccess(BaseBean<MeetinfoBean> baseBean) {
                // Replies that arrive after the view has detached, or that are null, are
                // discarded.
                if(getView()!=null&&baseBean!=null){
                    getView().findMeetDetailsEnterByIdSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetinfoBean> baseBean) {
                if(getView()!=null&&baseBean!=null){
                    getView().findMeetDetailsEnterByIdFailed(baseBean);
                }

            }
        });
    }

}
