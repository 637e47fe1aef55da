/*
 * Presenter for the forced phone-binding screen that turns view requests into ForceBindTelModel
 * calls and hands the replies back to a ForceBindTelActivity. Each request method fetches a model
 * from getIModelMap(), casts it, and passes an anonymous callback whose two branches forward the
 * reply to the matching success or failure view method. Forwarding happens only when getView()
 * returns a view and the reply is non-null; otherwise the reply is dropped.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;
import java.util.List;

public class ForceBindTelPresenter extends BasePresenter<ForceBindTelActivity> implements ForceBindTelContract.ForceBindTelPresenter{


    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new ForceBindTelModel on every call, so each request uses its own model
        // instance and no model is kept between requests.
        return loadIModel(new ForceBindTelModel());
    }


    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Only the first argument is stored under "key"; extra models are ignored, and calling
        // with none throws ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getCode(String tel, String type) {
        ((ForceBindTelModel) getIModelMap().get("key")).getCode(tel,type,new InputCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                // When the model's error path does not call back, as in ForceBindTelModel.getCode,
                // neither view method runs.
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
     * A 200 reply reaches the view as qqLoginSuccess; every other code, as qqLoginFailed.
     */
    @Override
    public void qqLogin(String openid, String qqaesstoken, String nikename, String headimageUrl, String male) {
        ((ForceBindTelModel) getIModelMap().get("key")).qqlogin(openid,qqaesstoken,nikename,headimageUrl,male,new LoginCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null && data != null) {
                    getView().qqLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null && data != null) {
                    getView().qqLoginFailed(data);
                }
            }
        });
    }

    @Override
    public void wxLogin(String code, String openid, String qqaesstoken, String nikename, String headimageUrl, String male) {
        ((ForceBindTelModel) getIModelMap().get("key")).wxlogin(code,openid,qqaesstoken,nikename,headimageUrl,male,new LoginCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null && data != null) {
                    getView().wxLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                if (getView() != null && data != null) {
                    // Transport errors for WeChat login never reach this method, since
                    // ForceBindTelModel.wxlogin only logs them.
                    getView().wxLoginFailed(data);
                }
            }
        });
    }

    @Override
    public void getInterest(String token) {
        ((ForceBindTelModel) getIModelMap().get("key")).getInterest(token, new DraftCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> data) {
                if (getView() != null && data != null) {
                    getView().getInterestSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<String>> data) {
                // A transport error in getInterest arrives as an empty, non-null BaseBean, so it
                // passes this check and reaches getInterestFailed.
                if (getView() != null && data != null) {
                    getView().getInterestFailed(data);
                }
            }
        });
    }
}
