/*
 * Connects the login screen to LoginModel. Each public method may show a loading indicator, hands
 * its arguments to one model call, and routes the success or failure result to a matching method
 * on the view. The model is looked up under the key "key" in a one-entry map that is rebuilt with
 * a fresh LoginModel on every lookup, so no model state carries over between calls. Every callback
 * checks getView() again because the result can arrive after the screen has detached, and null
 * responses are never forwarded.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.List;

public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginContract.LoginPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new LoginModel is built on every call. The login methods cast this entry back to
        // LoginModel, so the map must keep holding that type.
        return loadIModel(new LoginModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new HashMap<>();
        // Only the first model is stored and any extra arguments are ignored; calling with no
        // models throws ArrayIndexOutOfBoundsException.
        iModelHashMap.put("key", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public void login(String account, String passwrod) {
        // getView() is used here without a null check, so login must only be called while the
        // screen is attached.
        getView().showLoading("登陆中");
        ((LoginModel) getIModelMap().get("key")).login(account, passwrod, new LoginCallBack<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse data) {
                // Loading is hidden whenever a view exists, even when data is null, so an empty
                // response still clears the indicator.
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().loginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().loginFailed(data);
                }
            }
        }, getView());
    }

    @Override
    public void qqLogin(String openId, String accessToken, String nick) {
        getView().showLoading("登陆中");

        ((LoginModel) getIModelMap().get("key")).qqlogin(openId, accessToken, nick, new LoginCallBack<LoginResponse>() {
            // The QQ and WeChat paths follow the same hide-then-forward pattern, each mapped to
            // its own success and failure methods on the view.
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().qqLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().qqLoginFailed(data);
                }
            }
        }, getView());
    }

    @Override
    public void wxLogin(String openId, String accessToken, String unionId, String nick) {
        getView().showLoading("登陆中");


        ((LoginModel) getIModelMap().get("key")).wxlogin(openId, accessToken, unionId, nick, new LoginCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().wxLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().wxLoginFailed(data);
                }
            }
        }, getView());
    }

    /**
     * Unlike the other login paths, no loading indicator is shown first and no view is passed to
     * the model, yet both callbacks still call hideLoading.
     */
    @Override
    public void wxCodeLogin(String code) {


        ((LoginModel) getIModelMap().get("key")).wxcodelogin(code, new LoginCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().wxcodeLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().wxcodeLoginFailed(data);
                }
            }
        });
    }

    /**
     * Uses DraftCallBack instead of LoginCallBack, and neither branch touches the loading
     * indicator.
     */
    @Override
    public void getInterest(String hyyh_id) {//根据id获取用户标签信息
        ((LoginModel) getIModelMap().get("key")).getInterest(hyyh_id, new DraftCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> data) {
                if (getView() != null && data != null) {
                    getView().getInterestSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<String>> data) {
                if (getView() != null && data != null) {
                    getView().getInterestFailed(data);
                }
            }
        });
    }
}
