/*
 * Connects the place-rights fragment to the authorization endpoints. Each of its six operations
 * builds an AccreditModel, hands the request to it, and gets the answer back through an anonymous
 * callback. The model decides success or failure from the response code. This class only forwards
 * the response to the matching Success or Failed method on the fragment. Nothing is kept between
 * calls, so requests are independent and their replies may arrive in any order.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.PlaceRightsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccreditFragmentPresenter extends BasePresenter<PlaceRightsFragment>
        implements AccredittContract.AccreditPresenter {

    /**
     * Builds a fresh model map on every call, so each request below runs on its own new
     * AccreditModel rather than a shared one.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AccreditModel());
    }

    /**
     * Only the first model is stored, under the fixed key "key" that every request method reads
     * back. Extra arguments are ignored, and a call with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getAccreditList(Map<String, Object> params) {
        ((AccreditModel) (getIModelMap().get("key"))).getAccreditList(params, new MeetPublishCallBack<BaseBean<List<AccreditBean>>>() {

            @Override
            public void onSuccess(BaseBean<List<AccreditBean>> data) {
                // Responses that arrive after the fragment has detached, and null responses, are
                // dropped, so the view methods never receive a null argument.
                if (getView() != null && data != null)
                    getView().getAccreditListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<List<AccreditBean>> data) {
                // A non-200 response is passed whole as the failure object, so the view receives
                // the BaseBean with its code rather than a plain message.
                if (getView() != null && data != null)
                    getView().getAccreditListFailed(data);
            }

        });
    }

    /**
     * The whole list is sent in one request, and the reply, whose payload is a string, is
     * forwarded unchanged.
     */
    @Override
    public void addAccredit(List<AccreditBean> beans) {
        ((AccreditModel) (getIModelMap().get("key"))).addAccredit(beans, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().addAccreditSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().addAccreditFailed(data);
            }

        });
    }

    @Override
    public void deleteAccredit(Map<String, Object> params) {
        ((AccreditModel) (getIModelMap().get("key"))).deleteAccredit(params, new MeetPublishCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().deleteAccreditSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().deleteAccreditFailed(data);
            }

        });
    }

    /**
     * Unlike the other queries, the place list is requested with a single string parameter instead
     * of a map.
     */
    @Override
    public void getPlaceAccreditList(String params) {
        ((AccreditModel) (getIModelMap().get("key"))).getPlaceAccreditList(params, new MeetPublishCallBack<BaseBean<List<AccreditBean>>>() {

            @Override
            public void onSuccess(BaseBean<List<AccreditBean>> data) {
                if (getView() != null && data != null)
                    getView().getPlaceAccreditListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<List<AccreditBean>> data) {
                if (getView() != null && data != null)
                    getView().getPlaceAccreditListFailed(data);
            }

        });
    }

    @Override
    public void addPlaceAccredit(List<AccreditBean> beans) {
        ((AccreditModel) (getIModelMap().get("key"))).addPlaceAccredit(beans, new MeetPublishCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().addPlaceAccreditSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().addPlaceAccreditFailed(data);
            }

        });
    }

    @Override
    public void deletePlaceAccredit(Map<String, Object> params) {
        ((AccreditModel) (getIModelMap().get("key"))).deletePlaceAccredit(params, new MeetPublishCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> data) {
                // The success hook is spelled deletPlaceeAccreditSuccess, and the name must match
                // the contract interface for this call to compile.
                if (getView() != null && data != null)
                    getView().deletPlaceeAccreditSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null)
                    getView().deletePlaceAccreditFailed(data);
            }

        });
    }
}
