/*
 * Presenter that connects SigninActivity to SigninModel. Each request method builds a fresh model
 * through getIModelMap and casts the entry stored under "key". It then passes a callback that
 * forwards success or failure to the matching view method. Forwarding happens only when a view is
 * present and the result is non-null; otherwise the response is silently dropped.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.Map;

public class SigninPresenter extends BasePresenter<SigninActivity> implements SigninContract.SigninfoPresenter {
    /**
     * Called once per request, so every request runs on a newly constructed SigninModel and no
     * model state carries over between calls.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SigninModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        // Stores only models[0] under "key" and ignores any further models. Calling it with no
        // models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> hashMap = new HashMap<>();
        hashMap.put("key", models[0]);
        return hashMap;
    }

    /**
     * The cast relies on "key" holding a SigninModel, which getIModelMap guarantees by building
     * the map from one.
     */
    @Override
    public void fileUploadGetConfig(String fileType) {
        ((SigninModel) getIModelMap().get("key")).fileUpladGetConfig(fileType, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig result) {
                // The response can arrive when getView() yields null. Returning here skips the
                // update instead of throwing on a missing view.
                if (getView() == null) {
                    return;
                }
                // A null result produces no view call at all, so the view gets neither the success
                // nor the failure callback.
                if (result != null) {
                    getView().fileUploadGetConfigSuccess(result);
                }
            }

            @Override
            public void onFailed(AliConfig result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().fileUploadGetConfigFailed(result);
                }
            }
        });
    }

    /**
     * Loads sign-in info for id and routes the outcome to getSigninfoSuccess or getSigninfoFailed.
     */
    @Override
    public void getSignin(String id) {
        ((SigninModel) getIModelMap().get("key")).getSigninfo(id, new AddFadebackCallBack<BaseBean<SigninInfo>>() {
            @Override
            public void onSuccess(BaseBean<SigninInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getSigninfoSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<SigninInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getSigninfoFailed(result);
                }
            }
        });
    }

    /**
     * Passes params through to getSigninfoDetail. It applies the same null-view and null-result
     * guards before calling getSigninfoDetailSuccess or getSigninfoDetailFailed.
     */
    @Override
    public void getSigninDetail(Map<String, Object> params) {
        ((SigninModel) getIModelMap().get("key")).getSigninfoDetail(params, new AddFadebackCallBack<BaseBean<MeetFile>>() {
            @Override
            public void onSuccess(BaseBean<MeetFile> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getSigninfoDetailSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetFile> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getSigninfoDetailFailed(result);
                }
            }
        });
    }

    /**
     * Routes receipt detail results to getReceiptSuccess or getReceiptFailed, with the same guards
     * as the other requests.
     */
    @Override
    public void getReceiptDEtail(Map<String, Object> params) {
        ((SigninModel) getIModelMap().get("key")).getReceiptDetail(params, new AddFadebackCallBack<BaseBean<MeetFile>>() {
            @Override
            public void onSuccess(BaseBean<MeetFile> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getReceiptSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetFile> result) {
                if (getView() == null) {
                    return;
                }
                if (result != null) {
                    getView().getReceiptFailed(result);
                }
            }
        });
    }
}
