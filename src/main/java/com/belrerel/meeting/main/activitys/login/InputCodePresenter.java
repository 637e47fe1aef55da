/*
 * Passes the login screen's requests (sending a verification code, registering, logging in,
 * resetting a password, fetching interests) to an InputCodeModel and passes each result back to
 * the InputCodeAndPasswordActivity view. Each request method gets the model through getIModelMap,
 * calls the matching model method with an anonymous callback, and that callback calls the view's
 * success or failed method. A result is dropped when getView() returns null or the response object
 * is null.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.bean.RegisterResponse;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;
import java.util.List;

public class InputCodePresenter extends BasePresenter<InputCodeAndPasswordActivity> implements InputCodeContract.InputcodePresenter {

    /**
     * Builds a new InputCodeModel on every call, so each request works with its own model instance
     * and nothing is kept between requests.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        InputCodeModel inputCodeModel = new InputCodeModel();

        return loadIModel(inputCodeModel);
    }

    /**
     * Keeps only the first model, under the key "key" that every request method looks up; any
     * further arguments are ignored, and calling with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        final HashMap<String, IModel> map = new HashMap<>();

        map.put("key", iModels[0]);

        return map;
    }

    /**
     * The cast holds because getIModelMap always stores an InputCodeModel under "key".
     */
    @Override
    public void getCode(String phoneNum, String type) {

        ((InputCodeModel) getIModelMap().get("key")).getCode(phoneNum, type, new InputCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse object) {

                // With a null response neither getInfoSuccess nor getInfoFailed is called, so the
                // view receives no outcome at all.
                if (getView() != null && object != null)
                    getView().getInfoSuccess(object);

            }

            @Override
            public void onFailed(CodeResponse object) {

                // The failure path also hands the response object over, so the view reads its
                // error details from it.
                if (getView() != null && object != null)
                    getView().getInfoFailed(object);

            }
        });
    }

    @Override
    public void register(String phoneNum, String inputCode, String password) {

        ((InputCodeModel) getIModelMap().get("key")).register(phoneNum, inputCode, password, new InputCodeCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse object) {
                if (getView() != null && object != null)
                    getView().registerSuccess(object);
            }

            @Override
            public void onFailed(RegisterResponse object) {
                if (getView() != null && object != null)
                    getView().registerFailed(object);
            }
        });
    }

    @Override
    public void login(String phoneNum, String password) {

        ((InputCodeModel) getIModelMap().get("key")).login(phoneNum, password, new InputCodeCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse object) {
                if (getView() != null && object != null)
                    getView().loginSuccess(object);
            }

            @Override
            public void onFailed(LoginResponse object) {
                if (getView() != null && object != null)
                    getView().loginFailed(object);
            }
        });
    }

    /**
     * Same pattern with a BaseBean<String> response; the phone number is passed in here as mobile.
     */
    @Override
    public void findPassword(String mobile, String smsCode, String password) {
        ((InputCodeModel) getIModelMap().get("key")).findPassword(mobile, smsCode, password, new InputCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> object) {
                if (getView() != null && object != null)
                    getView().findPasswordSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<String> object) {
                if (getView() != null && object != null)
                    getView().findPasswordFailed(object);

            }
        });
    }

    /**
     * Uses a DraftCallBack instead of an InputCodeCallBack, but forwards its results to the view
     * in the same way.
     */
    @Override
    public void getInterest(String token) {
        ((InputCodeModel) getIModelMap().get("key")).getInterest(token, new DraftCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> object) {
                if (getView() != null && object != null)
                    getView().getInterestSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<List<String>> object) {
                if (getView() != null && object != null)
                    getView().getInterestFailed(object);
            }
        });

    }

}
