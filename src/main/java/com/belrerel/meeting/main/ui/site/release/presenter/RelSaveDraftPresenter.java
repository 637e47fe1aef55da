/*
 * Lists the saved site drafts and deletes one by id, each through one site-service request whose
 * successful reply is passed to a RelSaveDraftView. No state is kept, so the shown code does not
 * refresh the list after a delete; the view must ask again.
 */
package com.belrerel.meeting.main.ui.site.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.release.IView.RelSaveDraftView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelSaveDraftPresenter extends BasePresenter<RelSaveDraftView> {
    /**
     * Takes no argument; which drafts come back is decided by the site service's
     * getSiteSaveDraftList.
     */
    public void getSaveDraftList() {
        getSiteService().getSiteSaveDraftList().compose(new CommonTransformer<List<SiteBean>>())
                .subscribe(new BasePresenter<RelSaveDraftView>.NetObserver<List<SiteBean>>() {
                    @Override
                    public void onSuccess(List<SiteBean> data) {
                        if(getView()!=null){
                            getView().getSaveDraftList(data);
                        }
                    }
                });
    }

    public void deleteSaveDraft(String id) {
        // The draft id goes under the key "pid" in a one-entry map. The view's deleteSaveDraft
        // gets no arguments, and the reply string is dropped.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        getSiteService().deleteSaveDraft(map).compose(new CommonTransformer<String>())
                .subscribe(new BasePresenter<RelSaveDraftView>.NetObserver<String>() {
                    @Override
                    public void onSuccess(String str) {
                        if(getView()!=null){
                            getView().deleteSaveDraft();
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
