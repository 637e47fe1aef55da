/*
 * Connects MainSearchFragment to MainSearchModel: getMainSearchList hands the request map to the
 * model and turns the model's callback into the view's success or failure method.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.Map;

public class MainSearchPresenter extends BasePresenter<MainSearchFragment> implements MainSearchContract.MainSearchPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a fresh model and map, so no model state survives between requests.
        return loadIModel(new MainSearchModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only the first argument is stored, under the fixed key that getMainSearchList reads
        // back; calling with no arguments throws ArrayIndexOutOfBoundsException.
        modelHashMap.put("key", iModels[0]);
        return modelHashMap;
    }

    @Override
    public void getMainSearchList(Map<String, Object> map) {
        ((MainSearchModel) getIModelMap().get("key")).getMainSearchList(map, new DraftCallBack<BaseBean<MainAttentionResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainAttentionResponseBean> bean) {
                // A detached view or a null bean drops the result silently.
                if (getView() != null) {
                    if (bean != null) {
                        getView().getMainSearchListSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailed(BaseBean<MainAttentionResponseBean> bean) {
                if (getView() != null) {
                    if (bean != null) {
                        getView().getMainSearchListFailed(bean);
                    }
                }
            }
        }, getView());
    }
}
