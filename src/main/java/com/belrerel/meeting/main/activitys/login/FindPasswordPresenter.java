/*
 * Bridges the find-password screen and FindPasswordModel. getCode forwards the request to the
 * model and relays the result to the attached view. The result is dropped if the view is gone or
 * the reply is null.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class FindPasswordPresenter extends BasePresenter<FindPasswordActivity> implements FindPasswordContract.FindpasswordPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new model on every call, so each getCode gets its own instance.
        FindPasswordModel register = new FindPasswordModel();
        return loadIModel(register);
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, under the fixed key that getCode reads back.
        map.put("key", iModel[0]);
        return map;
    }

    @Override
    public void getCode(String type,String mobile) {
        ((FindPasswordModel) getIModelMap().get("key")).getCode(type,mobile, new GetCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse codeResponse) {
                // A null view means the screen has detached, and the result is then discarded.
                if (getView() != null) {
                    if (codeResponse != null) {
                        getView().getInfoSuccess(codeResponse);
                    }
                }
            }

            @Override
            public void onFailed(CodeResponse codeResponse) {
                if (getView() != null) {
                    if (codeResponse != null) {
                        getView().getInfoFailed(codeResponse);
                    }
                }
            }
        });
    }

}
