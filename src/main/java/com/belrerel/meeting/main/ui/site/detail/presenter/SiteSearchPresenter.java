/*
 * Loads the hot search site list for a search screen. getHotSearchSite calls the site service with
 * no arguments, unwraps the reply through CommonTransformer and passes the resulting list of
 * SiteSearchBean to the view's getHotSearchSite.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.SiteSearchBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteSearchView;

import java.util.HashMap;
import java.util.List;

public class SiteSearchPresenter extends BasePresenter<SiteSearchView> {

    public void getHotSearchSite(){
        getSiteService().getHotSearchSite()
                .compose(new CommonTransformer<List<SiteSearchBean>>())
                .subscribe(new NetObserver<List<SiteSearchBean>>() {
                    @Override
                    public void onSuccess(List<SiteSearchBean> list) {
                        getView().getHotSearchSite(list);
                    }
                });
    }
    /**
     * Returns null; the single request goes through getSiteService() instead of a registered
     * IModel.
     */
    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }
}
