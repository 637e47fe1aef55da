/*
 * Submits a list of calendar price entries to the site service in one request. The returned list
 * of strings is reported to the calendar-price view.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.MtCalendarPriceView;

import java.util.HashMap;
import java.util.List;

public class MtCalendarPricePresenter extends BasePresenter<MtCalendarPriceView> {

    /**
     * The list itself is passed to the service call, with no wrapping key-value map as in the
     * other presenters. The reply, a list of strings, is handed to the view unchanged.
     */
    public void addMtPriceSet(List<MtCalendarPriceBean> list) {
        getSiteService().addMtPriceSet(list)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // The view may already be detached when the reply arrives.
                        if (getView() != null) {
                            getView().addMtPriceSet(data);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... models) {
        return null;
    }
}
