/*
 * Forwards the activity's code and reset requests to a FindPasswordModel and hands each reply to
 * the view's matching success or failure method. Each call builds a fresh model through
 * getIModelMap. A reply reaches the view only while a view is attached and the reply is non-null.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordActivity> implements ResetPasswordContract.ResetpasswordPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new FindPasswordModel every time it is called.
        return loadIModel(new FindPasswordModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, under the fixed key that getCode and findPassword read
        // back; an empty argument list throws.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getCode(String type, String phone) {
        ((FindPasswordModel) getIModelMap().get("key")).getCode(type, phone, new GetCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                // A null view or reply drops the result, leaving the activity's countdown and
                // state as the click set them.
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
    public void findPassword(String phone, String pwd, String mobileCode) {
        ((FindPasswordModel) getIModelMap().get("key")).findPassword(phone, pwd, mobileCode, new InputCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                // Same guard as in getCode: without a view and a non-null reply the screen neither
                // closes nor shows a message.
                if (getView() != null && data != null) {
                    getView().findPasswordSuccess(data);
                }
            }


            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().findPasswordFailed(data);
                }
            }
        });
    }
}
