/*
 * Presenter for ChangeTelephoneActivity: every request builds a fresh ChangeTelephoneModel through
 * getIModelMap, casts it back from the "key" entry and hands it an anonymous callback. The
 * callback forwards the response to the matching view method only while a view is attached and the
 * response is non-null, so late or empty responses are dropped. The model decides success by
 * response code and this class only routes: getCode results go to getInfoSuccess and
 * getInfoFailed, the others to their same-named view methods.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.mine.setting.BindOrModifyTelephoneCallBack;
import com.belrerel.meeting.mine.setting.BindOrModifyTelephoneContract;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class ChangeTelephonePresenter extends BasePresenter<ChangeTelephoneActivity> implements BindOrModifyTelephoneContract.BindOrModifyTelPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model per call; nothing is cached between requests.
        return loadIModel(new ChangeTelephoneModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        // Only models[0] is kept; an empty argument list throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", models[0]);
        return map;
    }

    @Override
    public void bindTel(String loginId, String mobile, String verifyCode, String userId, String appId) {
        ((ChangeTelephoneModel) getIModelMap().get("key")).bindTel(loginId, mobile, verifyCode, userId, appId,
                new BindOrModifyTelephoneCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        // getView() is checked because it may be null when the response comes
                        // back.
                        if (getView() != null && data != null) {
                            getView().bindTelSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<String> data) {
                        if (getView() != null && data != null) {
                            getView().bindTelFailed(data);
                        }
                    }
                });
    }

    /**
     * Results go to modifyTelSuccess and modifyTelFailed, both empty in ChangeTelephoneActivity,
     * as are the bindTel targets.
     */
    @Override
    public void modifyTel(String verifyCode, String mobile, String mobileNum, String appId) {
        ((ChangeTelephoneModel) getIModelMap().get("key")).modifyTel(verifyCode, mobile, mobileNum, appId,
                new BindOrModifyTelephoneCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        if (getView() != null && data != null) {
                            getView().modifyTelSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<String> data) {
                        if (getView() != null && data != null) {
                            getView().modifyTelFailed(data);
                        }
                    }
                });
    }

    /**
     * The typed CodeResponse callback matches what ChangeTelephoneModel.getCode delivers, so the
     * view's getInfoFailed can cast its Object argument back.
     */
    @Override
    public void getCode(String type, String mobile) {
        ((ChangeTelephoneModel) getIModelMap().get("key")).getCode(type, mobile, new GetCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                if (getView() != null && data != null) {
                    getView().getInfoSuccess(data);
                }
            }

            @Override
            public void onFailed(CodeResponse data) {
                if (getView() != null && data != null) {
                    getView().getInfoFailed(data);
                }
            }
        });
    }

    /**
     * Wired to checkOldTelSuccess and checkOldTelFailed, which are empty in
     * ChangeTelephoneActivity, so these results have no visible effect there.
     */
    @Override
    public void checkOldTel(String mobile, String verifyCode) {
        ((ChangeTelephoneModel) getIModelMap().get("key")).checkOldTel(mobile, verifyCode, new GetCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().checkOldTelSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().checkOldTelFailed(data);
                }
            }
        });
    }

    /**
     * userId is passed through unchanged; ChangeTelephoneActivity supplies it from
     * UserInfoManager.
     */
    @Override
    public void checkNewTel(String mobile, String verifyCode, String userId) {
        ((ChangeTelephoneModel) getIModelMap().get("key")).checkNewTel(mobile, verifyCode,userId, new GetCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().checkNewTelSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    // The failure payload is a BaseBean<String>, matching the cast in
                    // checkNewTelFailed.
                    getView().checkNewTelFailed(data);
                }
            }
        });
    }
}
