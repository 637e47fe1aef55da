/*
 * Sends an application-settings bean through ApplySetModel and passes the server's answer to the
 * ApplySetActivity view. The callback is skipped when the view is gone or the bean is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;

public class ApplySetPresenter extends BasePresenter<ApplySetActivity> implements ApplySetContract.ApplySetPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new ApplySetModel and map are built on every call, so no model state carries over
        // between requests.
        return loadIModel(new ApplySetModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, under "key", which is the key applySet reads back.
        map.put("key", iModel[0]);
        return map;
    }

    @Override
    public void applySet(ApplySetBean applySetBean) {
        ((ApplySetModel) getIModelMap().get("key")).applySet(applySetBean,new MeetPublishCallBack<BaseBean<String>>(){
            @Override
            public void onSuccess(BaseBean<String> bean) {
                // A null bean is dropped on both paths, so the view gets no call at all in that
                // case.
                if (getView() != null&&bean!=null) {
                    getView().applySetSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null&&bean!=null) {
                    getView().applySetFailed(bean);
                }
            }
        });
    }

}
