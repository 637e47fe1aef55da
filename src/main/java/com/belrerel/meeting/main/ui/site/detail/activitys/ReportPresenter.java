/*
 * Connects ReportActivity to ReportModel. Each getIModelMap call builds a new map holding a fresh
 * ReportModel under "key", and report looks the model up there, so no model is kept between
 * reports. The model's callback forwards to the view only while a view is attached and the
 * response is non-null, so late answers after the screen is gone are dropped.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

import java.util.HashMap;

public class ReportPresenter extends BasePresenter<ReportActivity> implements
        ReportContract.ReportPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new ReportModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model passed is stored; calling with no models throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void report(String feedbackType, String feedbackDesc, String img) {
        ((ReportModel) getIModelMap().get("key")).report(feedbackType, feedbackDesc, img,
                new AddFadebackCallBack<AddFadebackResponse>() {
                    @Override
                    public void onSuccess(AddFadebackResponse response) {
                        // Results arriving after the view is detached, or with no body, are
                        // dropped instead of being delivered.
                        if (getView() != null && response != null) {
                            getView().reportSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(AddFadebackResponse response) {
                        if (getView() != null && response != null) {
                            getView().reportFailed(response);
                        }
                    }
                }, getView());

    }
}
