/*
 * Connects HistoryPlaceFragment to BrowsePlaceModel. getFollowList looks up a model, passes the
 * parameter map through, and forwards the model's success or failure bean to the fragment's
 * matching view method.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.activitys.browse.HistoryPlaceFragment;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowsePlacePresenter extends BasePresenter<HistoryPlaceFragment> implements BrowsePlaceContract.GetFollowListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new BrowsePlaceModel and a new map are built on every call, so no model state carries
        // over between requests.
        return loadIModel(new BrowsePlaceModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only the first model argument is stored. It is kept under "key", the name that
        // getFollowList looks it up by.
        modelHashMap.put("key", iModel[0]);
        return modelHashMap;
    }

    @Override
    public void getFollowList(Map<String, Object> map) {
        ((BrowsePlaceModel) getIModelMap().get("key")).getFollowList(map, new GetUserinfoCallBack<BaseBean<List<SiteListBean.SiteListDataBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SiteListBean.SiteListDataBean>> baseBean) {
                // Drops the result when getView() returns null or the bean is null, so the view is
                // called only with a non-null bean.
                if (getView() != null && baseBean != null) {
                    getView().getFollowListSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<List<SiteListBean.SiteListDataBean>> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().getFollowListFailed(baseBean);
                }
            }
        });
    }
}
