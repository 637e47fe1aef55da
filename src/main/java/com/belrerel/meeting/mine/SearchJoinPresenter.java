/*
 * Connects the search view to SearchJoinModel. searchJoinList takes the model from the map, starts
 * the request, and passes the callback result on to the view.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.List;

public class SearchJoinPresenter extends BasePresenter<SearchJoinActivity> implements SearchJoinContract.SearchJoinPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new map around a new SearchJoinModel, so each search uses its own
        // model instance.
        return loadIModel(new SearchJoinModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first model is kept, under the key "key" that searchJoinList reads back.
        // Calling with no models throws ArrayIndexOutOfBoundsException.
        modelMap.put("key", models[0]);
        return modelMap;
    }

    @Override
    public void searchJoinList(String id, String orderNo) {
        SearchJoinModel model = (SearchJoinModel) getIModelMap().get("key");

        model.searchJoinList(id,orderNo, new GetUserinfoCallBack<BaseBean<List<Sao>>>() {
            @Override
            public void onSuccess(BaseBean<List<Sao>> listBaseBean) {
                // The result is dropped when getView() returns null or when the bean is null.
                if (getView() != null && listBaseBean != null) {
                    getView().searchJoinListSuccess(listBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<List<Sao>> listBaseBean) {
                if (getView() != null && listBaseBean != null) {
                    getView().searchJoinListFailed(listBaseBean);
                }
            }
        });
    }
}
