/*
 * Loads, adds and deletes the meeting history entries of a place through the site service, handing
 * each successful reply to a RelHistoryView. Each method sends one request, composes it with
 * CommonTransformer and reacts only in its NetObserver's onSuccess. The presenter holds no state
 * of its own, so calls are independent.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelHistoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Like the other presenters here, these callbacks check getView() for null, so a reply that
 * arrives after the view is detached is ignored.
 */
public class RelHistoryPresenter extends BasePresenter<RelHistoryView> {
    public void getHistorys(String id) {
        getSiteService().getHistorys(id).compose(new CommonTransformer<List<MeetingHistoryBean>>())
                .subscribe(new BasePresenter<RelHistoryView>.NetObserver<List<MeetingHistoryBean>>() {
                    @Override
                    public void onSuccess(List<MeetingHistoryBean> data) {
                        if (getView() != null) {
                            getView().getHistorys(data);
                        }
                    }
                });
    }


    /**
     * The view receives the list from the reply, not the datas that were sent, so it sees the
     * entries as the server returns them.
     */
    public void addHistorys(List<MeetingHistoryBean> datas) {
        getSiteService().addHistorys(datas).compose(new CommonTransformer<List<MeetingHistoryBean>>())
                .subscribe(new BasePresenter<RelHistoryView>.NetObserver<List<MeetingHistoryBean>>() {
                    @Override
                    public void onSuccess(List<MeetingHistoryBean> data) {
                        if (getView() != null) {
                            getView().addHistorys(data);
                        }
                    }
                });
    }

    public void deleteHistory(String id) {
        // The delete map uses the key "pid", not "id", and the id is its only field. The view's
        // deleteHistory gets no arguments, so the caller must track which entry was removed.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        getSiteService().deleteHistory(map).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelHistoryView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if (getView() != null) {
                            getView().deleteHistory();
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... mIModel) {
        return null;
    }
}
