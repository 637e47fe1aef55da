/*
 * Presenter for the demo screen: it builds a one-entry model map holding a DemoModel, forwards
 * getDemoInfo to that model, and relays each callback result to the attached DemoActivity.
 */
package com.belrerel.meeting.demomvp;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;

import java.util.HashMap;

public class DemoPresenter extends BasePresenter<DemoActivity> implements DemoContract.DemoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new map and a new DemoModel are built on every call.
        return loadIModel(new DemoModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        // Only the first model is stored, under "key", which is the entry getDemoInfo casts back
        // to DemoModel; an empty argument list would throw ArrayIndexOutOfBoundsException.
        iModelMap.put("key", models[0]);
        return iModelMap;
    }

    @Override
    public void getDemoInfo(String first, String second) {
        ((DemoModel) getIModelMap().get("key")).getDemoInfo(first,second, new DemoCallBack<String>() {
            @Override
            public void onSuccess(String info) {
                // Results are dropped when no view is attached or the value is null.
                if (getView() != null && info != null) {
                    getView().getInfoSuccess(info);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (getView() != null && errorMsg != null) {
                    getView().getInfoFailed(errorMsg);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null && error != null) {
                    getView().getInfoError(error);
                }
            }
        });
    }

}
