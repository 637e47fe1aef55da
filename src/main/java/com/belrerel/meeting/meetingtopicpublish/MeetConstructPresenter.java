/*
 * Passes ConstructTelActivity's dwid and mobile to a MeetConstructModel and hands the reply to
 * addConstructTelSuccess or addConstructTelFailed. Each getIModelMap call creates a new model,
 * which addConstructTel reads back under "key".
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;

/**
 * 会议联系电话
 */

public class MeetConstructPresenter extends BasePresenter<ConstructTelActivity> implements MeetConstructTelContract.MeetConstructPresenter {


    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {

        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, and with no models the index throws.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {

        return loadIModel(new MeetConstructModel());
    }

    @Override
    public void addConstructTel(String dwid, String mobile) {

        ((MeetConstructModel) (getIModelMap().get("key"))).addMeetConstruct(dwid, mobile, new MeetPublishCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Nothing is delivered if getView returns null or the payload is null.
                if (getView() != null && o != null) {
                    getView().addConstructTelSuccess((BaseBean<String>) o);
                }
            }

            @Override
            public void onFailed(Object o) {
                if (getView() != null && o != null) {
                    // The failure payload is passed on as a plain Object, without a cast.
                    getView().addConstructTelFailed(o);
                }
            }
        });
    }
}
