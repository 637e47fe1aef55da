/*
 * Connects the meeting summary screen to MeetingsummaryModel. findMeetingFileByMdId asks the model
 * for a meeting's files and forwards the result to the view's success or failure method. Results
 * are dropped when the view is gone or the response is null.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract.MeetingsummaryContract;

import java.util.HashMap;
import java.util.List;

/**
 * 纪要
 */
public class MeetingsummaryPresenter extends BasePresenter<ActivityMeetingsummary> implements MeetingsummaryContract.MeetingsummaryPresenters {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MeetingsummaryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only the first model is kept, under the fixed key "key" that findMeetingFileByMdId reads
        // back. Extra models are ignored, and an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void findMeetingFileByMdId(String mdId) {
        ((MeetingsummaryModel) getIModelMap().get("key")).getbaseData(mdId, new com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack<BaseBean<List<MeetFile>>>() {
            @Override
            public void onSuccess(BaseBean<List<MeetFile>> baseData) {
                // Checking getView() covers a screen that detached while the request was in
                // flight.
                if (getView() != null && baseData != null)
                    getView().findMeetingFileByMdIdSuccess(baseData);
            }

            @Override
            public void onFailed(BaseBean<List<MeetFile>> baseData) {
                if (getView() != null && baseData != null)
                    getView().findMeetingFileByMdIdFailed(baseData);
            }
        });

    }

}
