/*
 * Presenter that fetches and deletes the user's sites through the site service and hands each
 * result to the attached MyPlaceView. Each public method builds one request, runs it through
 * CommonTransformer and subscribes with a NetObserver whose onSuccess forwards the data. Nothing
 * is returned to the caller. Results arrive only through the view callbacks, and only while a view
 * is attached.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.mine.site.mine.iview.MyPlaceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlacePresenter extends BasePresenter<MyPlaceView> {
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        // Returns no model map; the requests below go through getSiteService() instead.
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }
    public void getSaveDraftList(){
        getSiteService().getSiteSaveDraftList()
                .compose(new CommonTransformer<List<SiteBean>>())
                .subscribe(new NetObserver<List<SiteBean>>() {
                    @Override
                    public void onSuccess(List<SiteBean> data) {
                        // The view may be detached by the time the response arrives, so the
                        // callback is skipped when getView() is null.
                        if(getView()!=null){
                            getView().getSaveDraftList(data);
                        }
                    }
                });
    }
    /**
     * map holds the request parameters and is passed straight to the service.
     */
    public void getMySiteList(Map<String,Object> map){
        getSiteService().getMySiteList(map)
                .compose(new CommonTransformer<TotalBaseBean<List<SiteBean>>>())
                .subscribe(new NetObserver<TotalBaseBean<List<SiteBean>>>() {
                    @Override
                    public void onSuccess(TotalBaseBean<List<SiteBean>> baseBean) {
                        if(getView()!=null){
                            getView().getMySiteList(baseBean);
                        }
                    }
                });
    }

    /**
     * Sends the same request as getMySiteList and delivers the result to the same getMySiteList
     * view callback.
     */
    public void getMySiteListNew(Map<String,Object> map){
        getSiteService().getMySiteList(map)
                .compose(new CommonTransformer<TotalBaseBean<List<SiteBean>>>())
                .subscribe(new NetObserver<TotalBaseBean<List<SiteBean>>>() {
                    @Override
                    public void onSuccess(TotalBaseBean<List<SiteBean>> baseBean) {
                        if(getView()!=null){
                            getView().getMySiteList(baseBean);
                        }
                    }
                });
    }

    /**
     * The view receives the string from the server response, not the id passed in.
     */
    public void deleteMySite(String id){
        getSiteService().deleteMySite(id)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String baseBean) {
                        if(getView()!=null){
                            getView().deleteMySite(baseBean);
                        }
                    }
                });
    }
}
