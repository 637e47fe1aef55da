/*
 * Presenter for the code-login screen that forwards requests from a LoginByCodeNextActivity to
 * GetCodeModel and passes each reply back to the view. Every request builds its model through
 * getIModelMap(), then hands the model an anonymous callback whose branches call the matching
 * success or failure method of the GetcodeView contract. A branch does nothing when getView()
 * returns null or the reply is null.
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

public class GetCodePresenter extends BasePresenter<LoginByCodeNextActivity> implements GetCodeContract.GetcodePresenter{


    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new GetCodeModel per call; the presenter keeps no model between requests.
        return loadIModel(new GetCodeModel());
    }


    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Only iModels[0] is kept; an empty argument list throws ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getCode(String tel, String type) {
        ((GetCodeModel) getIModelMap().get("key")).getCode(tel,type,new GetCodeCallBack<CodeResponse>() {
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

    @Override
    public void loginBycode(String phone, String code) {
        ((GetCodeModel) getIModelMap().get("key")).loginBycode(phone,code,new GetCodeCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (getView() != null && data != null) {
                    getView().loginSuccess(data);
                }
            }

            @Override
            public void onFailed(LoginResponse data) {
                // Non-200 login replies land here with their body; transport errors arrive as null
                // and are dropped by this check.
                if (getView() != null && data != null) {
                    getView().loginFailed(data);
                }
            }
        });
    }

    @Override
    public void getInterest(String token) {
        ((GetCodeModel) getIModelMap().get("key")).getInterest(token, new DraftCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> data) {
                if (getView() != null && data != null) {
                    getView().getInterestSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<String>> data) {
                if (getView() != null && data != null) {
                    // Includes the empty BaseBean that GetCodeModel sends on a transport error.
                    getView().getInterestFailed(data);
                }
            }
        });
    }
}
