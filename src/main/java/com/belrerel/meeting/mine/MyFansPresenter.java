/*
 * Connects MyFansActivity to MyFansModel. getFansList shows the loading indicator and asks the
 * model for the list. When either callback fires, it hides the indicator and forwards the bean to
 * the matching view method. Each view call inside the callbacks is guarded by a null check on
 * getView(), because the reply arrives some time after the request.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFensList;
import com.belrerel.meeting.main.MyFansActivity;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyFansPresenter extends BasePresenter<MyFansActivity> implements MyFansContract.GetFansListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a fresh model, so no model state carries over between requests.
        return loadIModel(new MyFansModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, under the fixed key that getFansList reads back. Calling
        // this with no models throws ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getFansList(Map<String, Object> requestBody) {
        // There is no null guard before this call, so getView() must return a view when the
        // request starts.
        getView().showLoading();
        ((MyFansModel) getIModelMap().get("key")).getFansList(requestBody, new GetUserinfoCallBack<BaseBean<MyFensList>>() {
            @Override
            public void onSuccess(BaseBean<MyFensList> result) {
                // The indicator is hidden before the result check, so it is cleared even when a
                // null result is not forwarded.
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFansListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MyFensList> result) {
                if(getView()!=null){
                    getView().hideLoading();
                }
                if (getView() != null && result!=null) {
                    getView().getFansListFailed(result);
                }
            }
        },getView());
    }
}
