/*
 * Drives ChooseAuthenticationActivity's certification lookup. getAuth asks a freshly built
 * AuthResultModel, stored under "key", for the record. A 200 response goes to getAuthSuccess and
 * any other to getAuthFailed. Results are dropped if the activity has detached or the bean is
 * null.
 */
package com.belrerel.meeting.mine.authentication;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.ChooseAuthenticationActivity;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;

public class AuthResultPresenter extends BasePresenter<ChooseAuthenticationActivity> implements AuthResultContract.AuthResultPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AuthResultModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // getAuth reads the model back under this same "key", so both strings must match or the
        // lookup returns null.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getAuth(String id, int type) {
        ((AuthResultModel) getIModelMap().get("key")).goAuth(id, type, new AddFadebackCallBack<BaseBean<Auth>>() {
            @Override
            public void onSuccess(BaseBean<Auth> object) {
                if (getView() == null || object == null) return;
                getView().getAuthSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<Auth> object) {
                if (getView() == null || object == null) return;
                getView().getAuthFailed(object);
            }
        });

    }
}
