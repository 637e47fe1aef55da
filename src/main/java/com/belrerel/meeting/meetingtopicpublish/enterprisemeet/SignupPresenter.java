/*
 * Presenter for SignupHistory. It creates an InvateHistoryModel for each request, passes the user
 * id, meeting id, page number and the fourth int through unchanged, and forwards success or
 * failure to the view. A callback reaches the view only when both the view and the response body
 * are non-null.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SignupContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;

import java.util.HashMap;
import java.util.List;

public class SignupPresenter extends BasePresenter<SignupHistory> implements SignupContract.SignupPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {

        return loadIModel(new InvateHistoryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        // Holds just the first model under "key"; getIModelMap supplies a new InvateHistoryModel
        // on each call.
        HashMap<String, IModel> Map = new HashMap<>();
        Map.put("key",iModel[0]);
        return Map;
    }

    @Override
    public void findBuyRecordPage(String userId, String mdId, int curPageNum, int benchmarkType) {
        // The cast matches what getIModelMap stores, so each request runs on its own model.
        InvateHistoryModel iModel = (InvateHistoryModel) getIModelMap().get("key");
        iModel.findBuyRecordPage(userId, mdId, curPageNum, benchmarkType, new CommonCallBack<BaseBean<List<Invatehistory>>>() {
            @Override
            public void onSuccess(BaseBean<List<Invatehistory>> data) {
                if(getView()!=null&&data!=null){
                    getView().findBuyRecordPageSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<Invatehistory>> data) {
                // A failure with a null body is dropped here, the same way as a null success.
                if(getView()!=null&&data!=null){
                    getView().findBuyRecordPageFailed(data);
                }
            }
        });
    }


}
