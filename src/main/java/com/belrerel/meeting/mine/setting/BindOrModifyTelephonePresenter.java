/*
 * Connects the telephone screen's five requests to BindOrModifyTelephoneModel and routes each
 * model callback to the matching success or failure method on the view. Each request looks its
 * model up in a map freshly built by getIModelMap, so no model instance or state carries over
 * between calls. Every callback checks that getView() and the response are both non-null before
 * forwarding, so a missing view or a null response is dropped silently. The getCode results arrive
 * at getInfoSuccess and getInfoFailed.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.login.BindTelephoneActivity;
import com.belrerel.meeting.main.activitys.login.GetCodeCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class BindOrModifyTelephonePresenter extends BasePresenter<BindTelephoneActivity> implements BindOrModifyTelephoneContract.BindOrModifyTelPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new BindOrModifyTelephoneModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> hashMap = new HashMap<>();
        hashMap.put("key", iModels[0]);
        return hashMap;
    }
    @Override
    public void getCode(String tel,String loginWay) {
        // getIModelMap always stores a BindOrModifyTelephoneModel under "key", which is what this
        // cast relies on.
        BindOrModifyTelephoneModel model = (BindOrModifyTelephoneModel) getIModelMap().get("key");
        model.getCode(tel,loginWay,new GetCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse codeResponse) {
                if (getView() != null && codeResponse != null) {
                    getView().getInfoSuccess(codeResponse);
                }
            }

            @Override
            public void onFailed(CodeResponse codeResponse) {
                if (getView() != null && codeResponse != null) {
                    getView().getInfoFailed(codeResponse);
                }
            }
        });
    }
    @Override
    public void bindTel(String id, String tel, String code, String loginWay, String openid) {
        BindOrModifyTelephoneModel model = (BindOrModifyTelephoneModel) getIModelMap().get("key");
        // A non-200 bind response reaches bindTelFailed as the full BaseBean, passed through its
        // Object parameter.
        model.bindTel(id,tel,code, loginWay, openid,new BindOrModifyTelephoneCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().bindTelSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().bindTelFailed(baseBean);
                }
            }
        });
    }
    @Override
    public void modifyTel(String id,String oldTel,String newTel,String code) {
        BindOrModifyTelephoneModel model = (BindOrModifyTelephoneModel) getIModelMap().get("key");
        // Modify results go through BindOrModifyTelephoneCallBack, the same interface bindTel
        // uses.
        model.modifyTel(id,oldTel,newTel,code,new BindOrModifyTelephoneCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().modifyTelSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().modifyTelFailed(baseBean);
                }
            }
        });
    }
    @Override
    public void checkOldTel(String id, String tel) {
        BindOrModifyTelephoneModel model = (BindOrModifyTelephoneModel) getIModelMap().get("key");
        // The check callbacks are GetCodeCallBack typed to BaseBean<String>, matching what
        // checkOldTel and checkNewTel in the model receive.
        model.checkOldTel(id, tel,new GetCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().checkOldTelSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().checkOldTelFailed(baseBean);
                }
            }
        });
    }
    @Override
    public void checkNewTel(String id, String tel,String code) {
        BindOrModifyTelephoneModel model = (BindOrModifyTelephoneModel) getIModelMap().get("key");
        // A network error on the new-number check reaches no view method, since the model's
        // onError only logs.
        model.checkNewTel(id, tel, code,new GetCodeCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().checkNewTelSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().checkNewTelFailed(baseBean);
                }
            }
        });
    }
}
