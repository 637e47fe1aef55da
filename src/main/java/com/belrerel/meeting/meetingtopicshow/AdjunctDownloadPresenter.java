/*
 * Passes the activity's credential request to an AdjunctDownladModel and forwards the AliConfig to
 * the view's success or failure callback. The model comes from getIModelMap, which builds a new
 * one on every call and stores it under "key". Both callbacks are dropped when the view is
 * detached or the object is null. A transport error in the model produces neither callback, so the
 * view hears nothing.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;

public class AdjunctDownloadPresenter extends BasePresenter<AdjunctDownloadActivity> implements AdjunctDownloadContract.AdjunctDownloadPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AdjunctDownladModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> hmap = new HashMap<>();
        // Only the first model is kept; calling with no models throws
        // ArrayIndexOutOfBoundsException.
        hmap.put("key", iModels[0]);
        return hmap;
    }

    @Override
    public void fileUploadGetConfig(String orderId) {
        AdjunctDownladModel model = (AdjunctDownladModel) getIModelMap().get("key");
        model.fileUpladGetConfig(orderId,new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig object) {
                // A detached view or a null AliConfig drops the reply, so the queued save in the
                // activity is never served.
                if (getView() != null && object != null)
                    getView().fileUploadGetConfigSuccess(object);
            }

            @Override
            public void onFailed(AliConfig error) {
                // Unlike AddApplyPeoplePresenter, a null failure object is also dropped here
                // instead of being passed to the view.
                if (getView() != null && error != null)
                    getView().fileUploadGetConfigFailed(error);

            }
        } );
    }
}
