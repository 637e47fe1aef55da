/*
 * Presenter for the company-setup step that passes requests to a CompanySetModel and sends results
 * back to the attached view. Every getIModelMap call builds a new CompanySetModel, so each request
 * runs on a fresh model. Each callback forwards to the view only when the view is still attached
 * and the response is non-null; any other result is dropped without notice.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

import java.util.HashMap;

public class CompanySetPresenter extends BasePresenter<CompanySetActivity> implements CompanySetContract.CompanySetPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is created on every call, so no state carries over between requests.
        return loadIModel(new CompanySetModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... params) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first argument is stored, under "key". An empty argument list throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", params[0]);
        return map;
    }

    /**
     * Sends json through the model. The view's success or failure method is called only when the
     * view is attached and baseBean is not null.
     */
    @Override
    public void publishFourStep(CompanyType json) {
        ((CompanySetModel) getIModelMap().get("key")).publishFourStep(json, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null ) {
                    getView().publishFourStepSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null ) {
                    getView().publishFourStepFailed(baseBean);
                }
            }
        });
    }

    /**
     * Works like publishFourStep but takes no input, and its results go to the getMeetidfirst view
     * methods.
     */
    @Override
    public void getMeetidfirst() {
        ((CompanySetModel) getIModelMap().get("key")).getMeetidfirst(new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if( getView() != null && baseBean != null){
                    getView().getMeetidfirstSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if( getView() != null && baseBean != null){
                    getView().getMeetidfirstFailed(baseBean);
                }
            }
        });
    }
}
