/*
 * Lists, creates and edits industry sign codes for an IndustrySignListView through
 * Http.getHttpService rather than the site service. Each method sends the caller's map, passes the
 * reply through CommonTransformer, and calls the matching view method only while the view is
 * attached.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.MeetingDetailsSign;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.IndustrySignListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustrySignListPresenter extends BasePresenter<IndustrySignListView> {
    /**
     * The list goes to the view unchecked, so the view has to handle an empty list itself.
     */
    public void getSignCodeList( Map<String,Object> map) {
        Http.getHttpService().industrySign(map)
                .compose(new CommonTransformer<List<MeetingDetailsSign>>())
                .subscribe(new NetObserver<List<MeetingDetailsSign>>() {
                    @Override
                    public void onSuccess(List<MeetingDetailsSign> data) {
                        if (getView()!=null){
                            getView().getSignCodeList(data);
                        }
                    }
                });
    }

    /**
     * genarateIndustrySign answers with one MeetingDetailsSign, which is passed to the view's
     * addSignCode.
     */
    public void addSignCode( Map<String,Object> map) {
        Http.getHttpService().genarateIndustrySign(map)
                .compose(new CommonTransformer<MeetingDetailsSign>())
                .subscribe(new NetObserver<MeetingDetailsSign>() {
                    @Override
                    public void onSuccess(MeetingDetailsSign data) {
                        if (getView()!=null){
                            getView().addSignCode(data);
                        }
                    }
                });
    }

    /**
     * Same flow as addSignCode but against editIndustrySign, reporting through editSignCode; the
     * map is the only input.
     */
    public void editSignCode( Map<String,Object> map) {
        Http.getHttpService().editIndustrySign(map)
                .compose(new CommonTransformer<MeetingDetailsSign>())
                .subscribe(new NetObserver<MeetingDetailsSign>() {
                    @Override
                    public void onSuccess(MeetingDetailsSign data) {
                        if (getView()!=null){
                            getView().editSignCode(data);
                        }
                    }
                });
    }

    /**
     * Neither model hook supplies a model; both return null.
     */
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... model) {
        return null;
    }
}
