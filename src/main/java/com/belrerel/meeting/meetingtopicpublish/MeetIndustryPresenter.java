/*
 * Connects MeetingIndustryActivity to MeetIndustryModel. publishSecondStep passes the activity's
 * map to the model and routes its callback to publishSecondStepSuccess or publishSecondStepFailed.
 * The result is forwarded only when the view is still attached and the bean is not null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class MeetIndustryPresenter extends BasePresenter<MeetingIndustryActivity> implements MeetIndustryContract.MeetIndustryPresenter {


    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Creates a new model and map on every call. Nothing is cached between submissions.
        return loadIModel(new MeetIndustryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... modules) {
        HashMap<String,IModel> map=new HashMap<>();
        // Stores only the first module, under "key", which publishSecondStep then casts to
        // MeetIndustryModel.
        map.put("key",modules[0]);
        return map;
    }

    @Override
    public void publishSecondStep(Map<String, Object> map) {
        ((MeetIndustryModel)getIModelMap().get("key")).publishSecondStep(map,new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView()!=null&&baseBean!=null){
                    getView().publishSecondStepSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                // This null check is why a network error, which the model reports as null,
                // produces no view callback.
                if (getView()!=null&&baseBean!=null){
                    getView().publishSecondStepFailed(baseBean);
                }
            }
        });
    }
}
