/*
 * Connects the meeting detail screen to its model. findRefreshMeetByMdId gets the model from
 * getIModelMap under "key" and passes the id along. It then forwards the model's success or
 * failure result to the view's matching method. A new model is built on every getIModelMap call,
 * so no model state is kept between requests.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.EnterprismeetdetialContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetDetial;

import java.util.HashMap;

public class EnterprisemeetdetialPresenter extends BasePresenter<EnterprismeetdetialActivity> implements EnterprismeetdetialContract.EnterprismeetdetialPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new EnterprisemeetdetialModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> temp = new HashMap<>();
        // Only the first model is stored. An empty argument array throws
        // ArrayIndexOutOfBoundsException, and any further models are ignored.
        temp.put("key", models[0]);
        return temp;
    }

    @Override
    public void findRefreshMeetByMdId(String mdId) {
        ((EnterprisemeetdetialModel) getIModelMap().get("key")).findRefreshMeetByMdId(mdId, new CommonCallBack<BaseBean<EnterprisemeetDetial>>() {
            @Override
            public void onSuccess(BaseBean<EnterprisemeetDetial> beans) {
                // Results are dropped when the view is gone or the body is null, so the view never
                // receives null.
                if (getView() != null && beans != null) {
                    getView().findRefreshMeetByMdIdSuccess(beans);
                }
            }

            @Override
            public void onFailed(BaseBean<EnterprisemeetDetial> beans) {
                if (getView() != null && beans != null) {
                    getView().findRefreshMeetByMdIdFailed(beans);
                }
            }
        });
    }
}
