/*
 * Connects the authorization activity to AccreditModel with the same six operations as the
 * place-rights fragment presenter. Each request builds a new model, sends the request, and reports
 * the answer to the activity through an anonymous callback. The model decides success or failure
 * from the response code, and this class only picks the matching view method. Because each call
 * makes its own model, concurrent requests share no state and their replies may arrive in any
 * order.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccreditPresenter extends BasePresenter<AccreditActivity>
        implements AccredittContract.AccreditPresenter {

    /**
     * Called once per request, so each operation gets a new AccreditModel and a new one-entry map.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AccreditModel());
    }

    /**
     * Stores iModels[0] under "key", the name each request looks up. Arguments after the first are
     * dropped, and a call with no arguments throws ArrayIndexOutOfBoundsException.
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
                // The null checks drop replies that arrive after the activity is detached, and
                // skip null responses.
                if (getView() != null && data != null)
                    getView().getAccreditListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<List<AccreditBean>> data) {
                // The failure path hands over the full BaseBean, which the contract accepts as a
                // plain Object.
                if (getView() != null && data != null)
                    getView().getAccreditListFailed(data);
            }

        });
    }

    /**
     * The reply is forwarded as-is. The list is sent in one request and is not checked for
     * emptiness here.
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
     * The place list takes one string rather than a map, matching the model's getPlaceAccreditList
     * signature.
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
                // deletPlaceeAccreditSuccess is the contract's spelling. Renaming it means
                // changing the interface, its views and every presenter that calls it.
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
