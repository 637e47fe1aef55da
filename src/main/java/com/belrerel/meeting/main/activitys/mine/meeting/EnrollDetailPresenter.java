/*
 * Passes the enrollment-detail request from the view to an EnrollDetailModel and sends the model's
 * success or failure result back to the attached view.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EnrollDetail;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;

public class EnrollDetailPresenter extends BasePresenter<EnrollDetailActivity> implements EnrollDetailContract.EnrollDetailPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new EnrollDetailModel, so no model state carries over between
        // requests. loadIModel stores only its first argument, under "key", which getEnrollDetail
        // looks up and casts.
        return loadIModel(new EnrollDetailModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... model) {
        HashMap<String, IModel> hashMap = new HashMap<>();
        hashMap.put("key", model[0]);
        return hashMap;
    }

    @Override
    public void getEnrollDetail(String mdId,String mobile) {
        ((EnrollDetailModel) getIModelMap().get("key")).getEnrollDetail(mdId,mobile, new MeetPublishCallBack<BaseBean<EnrollDetail>>() {
            @Override
            public void onSuccess(BaseBean<EnrollDetail> enrollDetailBaseBean) {
                // A result is delivered only while getView returns a view and the bean is
                // non-null; otherwise it is dropped.
                if(getView()!=null && enrollDetailBaseBean!=null){
                    getView().getEnrollDetailSuccess(enrollDetailBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<EnrollDetail> enrollDetailBaseBean) {
                // On a transport error the model passes a new, non-null bean, so those failures
                // also reach getEnrollDetailFailed.
                if(getView()!=null && enrollDetailBaseBean!=null){
                    getView().getEnrollDetailFailed(enrollDetailBaseBean);
                }
            }
        });
    }
}
