/*
 * Connects AppointJoinPeopleActivity to AddHistoryJoinModel for fetching, adding and deleting
 * history entries. Each public method looks up the model and passes its argument on, together with
 * a typed MeetPublishCallBack and the current view. The callback forwards the response bean to the
 * matching success or failed method on the view.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.MeetingTicketJoin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHistoryJoinPresenter extends BasePresenter<AppointJoinPeopleActivity> implements AddHistoryJoinContract.AddHistoryJoinPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a fresh AddHistoryJoinModel and map on every call, so the three request methods
        // never share a model instance.
        return loadIModel(new AddHistoryJoinModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> modelMap = new HashMap<>();
        // Only the first model is stored, under "key", the name every request method looks it up
        // by. Calling with no models throws ArrayIndexOutOfBoundsException.
        modelMap.put("key", iModels[0]);
        return modelMap;
    }

    /**
     * 获取历史参与人列表
     */
    @Override
    public void getHistoryJoinList(Map<String, Object> maps) {
        ((AddHistoryJoinModel) (getIModelMap().get("key")))
                .getHistoryJoinList(maps, new MeetPublishCallBack<BaseBean<HistoryJoinBean>>() {
                    @Override
                    public void onSuccess(BaseBean<HistoryJoinBean> bean) {
                        // getView() is checked when the response arrives, not when the request is
                        // sent. If it returns null, or the bean is null, the result is dropped
                        // without notice.
                        if (getView() != null && bean != null) {
                            getView().getHistoryJoinListSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<HistoryJoinBean> bean) {
                        if (getView() != null && bean != null) {
                            getView().getHistoryJoinListFailed(bean);
                        }
                    }

                }, getView());
    }

    /**
     * 添加到历史列表
     */
    @Override
    public void addHistoryJoinList(List<MeetingTicketJoin> maps) {
        ((AddHistoryJoinModel) (getIModelMap().get("key")))
                .addHistoryJoinList(maps, new MeetPublishCallBack<BaseBean<List<MeetingTicketJoin>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MeetingTicketJoin>> bean) {
                        // Same guard as the fetch: a null view or bean means the add result is
                        // ignored.
                        if (getView() != null && bean != null) {
                            getView().addHistoryJoinListSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<List<MeetingTicketJoin>> bean) {
                        if (getView() != null && bean != null) {
                            getView().addHistoryJoinListFailed(bean);
                        }
                    }

                }, getView());
    }

    /**
     * 从历史列表删除
     */
    @Override
    public void deleteHistoryJoinList(List<String> maps) {
        ((AddHistoryJoinModel) (getIModelMap().get("key")))
                .deleteHistoryJoinList(maps, new MeetPublishCallBack<BaseBean<List<MeetingTicketJoin>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MeetingTicketJoin>> bean) {
                        // A failed network call never reaches here, since the model only logs
                        // stream errors. The view therefore hears about a delete only when the
                        // server answers.
                        if (getView() != null && bean != null) {
                            getView().deleteHistoryJoinListSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<List<MeetingTicketJoin>> bean) {
                        if (getView() != null && bean != null) {
                            getView().deleteHistoryJoinListFailed(bean);
                        }
                    }

                }, getView());
    }


}
