/*
 * Connects VersionInfoActivity to VersionInfoModel. getVersionInfo looks up the model, sends the
 * request for the given platform, and relays success or failure to the view.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.List;

public class VersionInfoPresenter extends BasePresenter<VersionInfoActivity> implements VersionInfoContract.VersionInfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new VersionInfoModel is created and wrapped each time this is called.
        return loadIModel(new VersionInfoModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Stores only models[0], under "key", which is the name getVersionInfo reads. An empty
        // argument list throws ArrayIndexOutOfBoundsException.
        modelMap.put("key", models[0]);
        return modelMap;
    }

    @Override
    public void getVersionInfo(String platform) {
        VersionInfoModel model = (VersionInfoModel) getIModelMap().get("key");

        model.getVersionInfo(platform, new GetUserinfoCallBack<BaseBean<List<VersionBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<VersionBean>> listBaseBean) {
                // Nothing is delivered when getView() returns null or the response bean is null.
                if (getView() != null && listBaseBean != null) {
                    getView().getVersionInfoSuccess(listBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<List<VersionBean>> listBaseBean) {
                if (getView() != null && listBaseBean != null) {
                    getView().getVersionInfoFailed(listBaseBean);
                }
            }
        });
    }
}
