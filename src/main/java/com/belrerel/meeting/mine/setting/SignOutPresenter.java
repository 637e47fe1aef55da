/*
 * Starts sign-out through a fresh SignOutModel and passes the reply to the SettingActivity view
 * when both the view and the response are non-null.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.SignOutResponse;
import com.belrerel.meeting.main.activitys.mine.SettingActivity;

import java.util.HashMap;

public class SignOutPresenter extends BasePresenter<SettingActivity> implements SignOutContract.SignOutPresenter {
    /**
     * A new model on each call, so nothing is kept between sign-out attempts.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SignOutModel());
    }

    /**
     * Maps the first model to "key"; an empty argument list throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        iModelMap.put("key", iModels[0]);
        return iModelMap;
    }

    /**
     * Errors never reach this callback, so on a transport failure the view gets neither
     * signOutSuccess nor signOutFailed.
     */
    @Override
    public void signOut() {
        ((SignOutModel) getIModelMap().get("key")).signOut(new SignOutCallBack<SignOutResponse>() {
            @Override
            public void onSuccess(SignOutResponse response) {
                if (getView() != null && response != null) {
                    getView().signOutSuccess(response);
                }
            }

            @Override
            public void onFailed(SignOutResponse response) {
                if (getView() != null && response != null) {
                    getView().signOutFailed(response);
                }
            }
        });
    }
}
