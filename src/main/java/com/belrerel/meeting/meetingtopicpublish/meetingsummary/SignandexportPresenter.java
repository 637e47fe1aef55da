/*
 * Requests a meeting's enterprise sign-in info through SignandexportModel and forwards the result
 * to ActivitySignandexport's success or failure method. It implements
 * SingandexportContract.SingandexportPresenter. View calls are skipped when the view has detached
 * or the response is null.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseSign;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;

import java.util.HashMap;

/**
 * 签到
 */
public class SignandexportPresenter extends BasePresenter<ActivitySignandexport> implements SingandexportContract.SingandexportPresenter {

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SignandexportModel());
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only iModels[0] is stored, under the fixed key "key" that findEnterSignInfoByMdId casts
        // back to SignandexportModel. An empty argument list throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void findEnterSignInfoByMdId(String mdId) {
        ((SignandexportModel) getIModelMap().get("key")).findEnterSignInfoByMdId(mdId, new CommonCallBack<BaseBean<EnterpriseSign>>() {
            @Override
            public void onSuccess(BaseBean<EnterpriseSign> baseData) {
                if (getView() != null && baseData != null)
                    getView().findEnterSignInfoByMdIdSuccess(baseData);
            }

            @Override
            public void onFailed(BaseBean<EnterpriseSign> baseData) {
                if (getView() != null && baseData != null)
                    getView().findEnterSignInfoByMdIdFailed(baseData);
            }
        });

    }

}
