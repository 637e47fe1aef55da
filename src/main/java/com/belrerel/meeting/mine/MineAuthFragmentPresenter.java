/*
 * Connects the personal screen view to MineAuthFragmentModel. Each request method fetches the
 * model from getIModelMap() under the key "key", starts the matching model call, and forwards the
 * result to the view's success or failure method. Results are dropped when getView() returns null
 * or the result is null, so a view that is gone by then receives nothing.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.BaseBeanData;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.main.fragments.PersonalFragment;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoModel;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAuthFragmentPresenter extends BasePresenter<PersonalFragment> implements MineAuthFragmentContract.GetUserinfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new model and map on every call. Every request method calls this, so no model
        // instance is kept between requests and no two requests share one.
        return this.loadIModel(new MineAuthFragmentModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first argument is kept, stored under "key". Extra models are ignored, and a
        // call with no models throws ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getVersionInfo(String versionCode) {

        ((MineAuthFragmentModel) getIModelMap().get("key")).getVersionInfo(versionCode,new GetUserinfoCallBack<BaseBean<List<VersionBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<VersionBean>> t) {
                // Both the view and the response must be non-null; if either is missing, the
                // result is dropped without notice.
                if (getView() != null && t != null) {
                    getView().getVersionInfoSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<List<VersionBean>> t) {
                if (getView() != null && t != null) {
                    getView().getVersionInfoFailed(t);
                }
            }
        });
    }

    @Override
    public void getUserinfo(String userID) {

        ((MineAuthFragmentModel) getIModelMap().get("key")).getUserinfo(userID,new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse t) {
                if (getView() != null && t != null) {
                    getView().getUserinfoSuccess(t);
                }
            }

            @Override
            public void onFailed(GetUserinfoResponse t) {
                if (getView() != null && t != null) {
                    getView().getUserinfoFailed(t);
                }
            }
        });
    }

    @Override
    public void findUserAuthInfo(String userID) {

        ((MineAuthFragmentModel) getIModelMap().get("key")).findUserAuthInfo(userID,new GetUserinfoCallBack<BaseBeanData>() {
            @Override
            public void onSuccess(BaseBeanData t) {
                if (getView() != null && t != null) {
                    getView().findUserAuthInfoSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBeanData t) {
                if (getView() != null && t != null) {
                }
            }
        });

    }

    @Override
    public void editUserinfo(Map map) {

        ((GetUserinfoModel) getIModelMap().get("key")).editUserinfo(map,new GetUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> t) {

                if (getView() != null && t != null) {
                    getView().editUserinfoSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<String> t) {

                if (getView() != null && t != null) {
                    getView().editUserinfoFailed(t);
                }
            }
        },getView());
    }

    /**
     * Requests certification details for userID and cardtype through the model's goAuth and relays
     * the BaseBean<Auth> to the view's getAuthSuccess or getAuthFailed.
     */
    @Override
    public void getAuth(String userID,int cardtype) {

        ((MineAuthFragmentModel) getIModelMap().get("key")).goAuth(userID,cardtype,new AddFadebackCallBack<BaseBean<Auth>>() {
            @Override
            public void onSuccess(BaseBean<Auth> t) {
                if (getView() != null && t != null) {
                    getView().getAuthSuccess(t);
                }
            }

            @Override
            public void onFailed(BaseBean<Auth> t) {

                if (getView() != null && t != null) {
                    getView().getAuthFailed(t);
                }
            }
        });
    }


}
