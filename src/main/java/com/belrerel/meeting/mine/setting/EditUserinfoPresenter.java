/*
 * Turns a profile edit from the screen into an EditUserinfoModel call and routes the result back
 * to the view. A new model is built for each request, and the current view reference is passed
 * along to the model's observer.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.WriteInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class EditUserinfoPresenter extends BasePresenter<WriteInfoActivity> implements EditUserinfoContract.EditUserinfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new EditUserinfoModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> hashMap = new HashMap<>();
        hashMap.put("key", iModels[0]);
        return hashMap;
    }

    @Override
    public void editUserinfo(Map map) {
        EditUserinfoModel model = (EditUserinfoModel) getIModelMap().get("key");
        model.editUserinfo(map,new EditUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                // Forwarding needs both a non-null view and a non-null response; otherwise the
                // result is dropped.
                if (getView() != null && baseBean != null) {
                    getView().editUserinfoSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().editUserinfoFailed(baseBean);
                }
            }
        },getView());
    }
}
