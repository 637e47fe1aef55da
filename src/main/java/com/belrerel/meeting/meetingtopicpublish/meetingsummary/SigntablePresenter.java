/*
 * Links ActivitySignTable to SigntableModel. findSignPdfInfo fetches a meeting's table data and
 * passes it to the view's success or failure method. It implements
 * SignTableContract.SingandexportPresenter. Null responses and a detached view are ignored.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetTable;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignTable;

import java.util.HashMap;

/**
 * 签到表
 */
public class SigntablePresenter extends BasePresenter<ActivitySignTable> implements SignTableContract.SingandexportPresenter {

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SigntableModel());
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void findSignPdfInfo(String mdId) {
        ((SigntableModel) getIModelMap().get("key")).findSignPdfInfo(mdId, new CommonCallBack<BaseBean<MeetTable>>() {
            // Both branches pass the bean only when the view is attached and the bean is not null.
            // The failure method takes Object, so the view receives the BaseBean<MeetTable>
            // uncast.
            @Override
            public void onSuccess(BaseBean<MeetTable> baseData) {
                if (getView() != null && baseData != null)
                    getView().findSignPdfInfoSuccess(baseData);
            }

            @Override
            public void onFailed(BaseBean<MeetTable> baseData) {
                if (getView() != null && baseData != null)
                    getView().findSignPdfInfoFailed(baseData);
            }
        });

    }

}
