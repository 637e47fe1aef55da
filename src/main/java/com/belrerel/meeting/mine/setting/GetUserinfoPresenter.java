/*
 * Connects user-info requests to GetUserinfoModel and hands each result back to the
 * BasicInfoActivity view. Every request builds a fresh model through getIModelMap, reads it back
 * under the fixed key "key", casts it and passes an anonymous callback. That callback calls the
 * matching view method only when getView() is non-null and the response is non-null; otherwise the
 * reply is dropped without notice.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.BasicInfoActivity;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class GetUserinfoPresenter extends BasePresenter<BasicInfoActivity> implements GetUserinfoContract.GetUserinfoPresenter {
    /**
     * Each call returns a new map with a new GetUserinfoModel, so nothing is cached between
     * requests.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new GetUserinfoModel());
    }

    /**
     * Keeps only the first model; extra arguments are ignored and an empty call throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        iModelMap.put("key", iModels[0]);
        return iModelMap;
    }

    /**
     * getView() is read once when the request starts and passed to the model for its observer,
     * separate from the getView() checks made later inside the callback.
     */
    @Override
    public void getUserinfo(String userid) {
        ((GetUserinfoModel) getIModelMap().get("key")).getUserinfo(userid, new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse response) {
                if (getView() != null && response != null) {
                    getView().getUserinfoSuccess(response);
                }
            }

            @Override
            public void onFailed(GetUserinfoResponse response) {
                if (getView() != null && response != null) {
                    getView().getUserinfoFailed(response);
                }
            }
        },getView());
    }

    @Override
    public void editUserinfo(Map map) {
        ((GetUserinfoModel) getIModelMap().get("key")).editUserinfo(map, new GetUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                if (getView() != null && response != null) {
                    getView().editUserinfoSuccess(response);
                }
            }

            @Override
            public void onFailed(BaseBean<String> response) {
                if (getView() != null && response != null) {
                    getView().editUserinfoFailed(response);
                }
            }
        },getView());
    }

    /**
     * Unlike the other two requests, no view is passed to the model here.
     */
    @Override
    public void fileUploadGetConfig(String filename) {
        ((GetUserinfoModel) getIModelMap().get("key")).fileUpladGetConfig(filename, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig response) {
                if (getView() != null && response != null) {
                    getView().fileUploadGetConfigSuccess(response);
                }
            }

            @Override
            public void onFailed(AliConfig response) {
                if (getView() != null && response != null) {
                    getView().fileUploadGetConfigFailed(response);
                }
            }
        });
    }


}
