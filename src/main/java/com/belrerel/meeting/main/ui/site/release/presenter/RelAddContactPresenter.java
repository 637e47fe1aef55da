/*
 * Loads, adds and deletes the contacts of a place through the site service and passes each
 * successful reply to a RelAddContactView. Each method starts one request, composes it with
 * CommonTransformer and subscribes a NetObserver whose onSuccess is its only path to the view.
 * Nothing is stored between calls, so the methods can run in any order and may overlap.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelAddContactView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelAddContactPresenter extends BasePresenter<RelAddContactView> {
    public void getContact(String id) {
        getSiteService().getContact(id).compose(new CommonTransformer<List<PlaceContactsBean>>())
                .subscribe(new BasePresenter<RelAddContactView>.NetObserver<List<PlaceContactsBean>>() {
                    @Override
                    public void onSuccess(List<PlaceContactsBean> data) {
                        if (getView() != null) {
                            getView().getContact(data);
                        }
                    }
                });
    }

    /**
     * On success the view gets the datas list that was sent, not the list in the reply, so
     * anything the reply holds beyond what was sent is not forwarded.
     */
    public void addContact(List<PlaceContactsBean> datas) {
        getSiteService().addContact(datas).compose(new CommonTransformer<List<PlaceContactsBean>>())
                .subscribe(new BasePresenter<RelAddContactView>.NetObserver<List<PlaceContactsBean>>() {
                    @Override
                    public void onSuccess(List<PlaceContactsBean> data) {
                        if (getView() != null) {
                            getView().addContact(datas);
                        }
                    }
                });
    }

    public void deleteContact(String id) {
        // The delete endpoint takes a map with the single key "id" rather than a bare string. The
        // view's deleteContact gets no arguments, so the view itself must know which entry to
        // remove.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        getSiteService().deleteContact(map).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelAddContactView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if (getView() != null) {
                            getView().deleteContact();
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
