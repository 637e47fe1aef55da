/*
 * Drives the meeting search screen by forwarding hot-keyword, good-list and search requests to a
 * SearchMeetModel and passing each reply to the matching MeetSearchActivity method. Each method
 * gets a new model through getIModelMap and hands it a typed DraftCallBack. Callbacks deliver only
 * while the view is attached and the reply is non-null. No loading indicator is shown or hidden
 * here.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMeetPresenter extends BasePresenter<MeetSearchActivity> implements SearchMeetContract.SearchMeetPresenter {

    /**
     * Returns a map holding a newly created model on every call, so requests never share a model
     * instance.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new SearchMeetModel());
    }

    /**
     * Only the first model is kept, under "key", the name each request method reads back; an empty
     * argument list throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> iModelHashMap = new HashMap<>();
        iModelHashMap.put("key", iModel[0]);
        return iModelHashMap;
    }

    @Override
    public void getGoodMeetList(Map<String, Object> map) {
        ((SearchMeetModel) getIModelMap().get("key")).getGoodMeetList(map, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> value) {
                if (getView() != null && value != null) {
                    getView().getGoodMeetListSuccess(value);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> value) {
                if (getView() != null && value != null) {
                    getView().getGoodMeetListFailed(value);
                }
            }
        });
    }

    /**
     * Takes no input map; the keywords arrive as a List<String> inside the BaseBean passed to the
     * view.
     */
    @Override
    public void getHotKeyWord() {
        ((SearchMeetModel) getIModelMap().get("key")).getHotKeyWord(new DraftCallBack<BaseBean<List<String>>>() {
            @Override
            public void onSuccess(BaseBean<List<String>> value) {
                if (getView() != null && value != null) {
                    getView().getHotKeyWordSuccess(value);
                }
            }

            @Override
            public void onFailed(BaseBean<List<String>> value) {
                if (getView() != null && value != null) {
                    getView().getHotKeyWordFailed(value);
                }
            }
        });
    }

    /**
     * Unlike getGoodMeetList, the reply here is typed as MeetingShow and goes to searchMeetSuccess
     * or searchMeetFailed.
     */
    @Override
    public void searchMeet(Map<String, Object> map) {
        ((SearchMeetModel) getIModelMap().get("key")).searchMeet(map, new DraftCallBack<BaseBean<MeetingShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShow> value) {
                if (getView() != null && value != null) {
                    getView().searchMeetSuccess(value);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShow> value) {
                if (getView() != null && value != null) {
                    getView().searchMeetFailed(value);
                }
            }
        });
    }
}
