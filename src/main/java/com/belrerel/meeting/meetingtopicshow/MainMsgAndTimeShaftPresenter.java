/*
 * Sends main-page message and time-line requests to a MainMsgAndTimeShaftModel and routes each
 * result back to the MainMsgAndTimeShaftFragment view. Every request method builds a fresh model
 * through getIModelMap, hands it the caller's map or string, a DraftCallBack and the current view.
 * The callbacks drop a result when no view is attached or the bean is null; otherwise they call
 * the fragment's matching Success or Failed method. The presenter keeps no fields of its own.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMsgResponseBean;
import com.belrerel.meeting.bean.MainTimeShaftResponseBean;
import com.belrerel.meeting.main.fragments.MainMsgAndTimeShaftFragment;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.Map;

public class MainMsgAndTimeShaftPresenter extends BasePresenter<MainMsgAndTimeShaftFragment> implements MainMsgAndTimeShaftContract.MainMsgAndTimeShaftPresenter {


    /**
     * Called once per request, so each request works on a newly created model rather than a shared
     * one.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MainMsgAndTimeShaftModel());
    }

    /**
     * Stores only the first model under the fixed key "key", which every request method reads
     * back; extra arguments are ignored, and calling it with none throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModel) {
        HashMap<String, IModel> maps = new HashMap<String, IModel>();
        maps.put("key", iModel[0]);
        return maps;
    }

    @Override
    public void getMyMsgListForMainPage(Map<String, Object> map) {
        MainMsgAndTimeShaftModel mainMsgAndTimeShaftModel = (MainMsgAndTimeShaftModel) getIModelMap().get("key");
        // The view is passed to the model as a third argument, but the callback calls getView()
        // again when the result arrives instead of keeping that reference.
        mainMsgAndTimeShaftModel.getMyMsgListForMainPage(map, new DraftCallBack<BaseBean<MainMsgResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainMsgResponseBean> bean) {
                // A result that arrives after the view is gone, or with no bean, is dropped
                // without any call to the fragment.
                if(getView() == null || bean == null){
                    return;
                }
                getView().getMyMsgListForMainPageSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<MainMsgResponseBean> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().getMyMsgListForMainPageFailed(bean);
            }
        }, getView());
    }

    @Override
    public void getTimeShaftForListMainPage(Map<String, Object> map) {
        MainMsgAndTimeShaftModel mainMsgAndTimeShaftModel = (MainMsgAndTimeShaftModel) getIModelMap().get("key");
        mainMsgAndTimeShaftModel.getTimeShaftForListMainPage(map, new DraftCallBack<BaseBean<MainTimeShaftResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainTimeShaftResponseBean> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().getTimeShaftForListMainPageSuccess(bean);

            }

            @Override
            public void onFailed(BaseBean<MainTimeShaftResponseBean> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().getTimeShaftForListMainPageFailed(bean);
            }
        }, getView());
    }

    @Override
    public void getTimeShaftListByCalendarForMainPage(Map<String, Object> map) {
        MainMsgAndTimeShaftModel mainMsgAndTimeShaftModel = (MainMsgAndTimeShaftModel) getIModelMap().get("key");
        // Issues the same model request as getTimeShaftForListMainPage with the same map; only the
        // view methods that receive the result differ.
        mainMsgAndTimeShaftModel.getTimeShaftForListMainPage(map, new DraftCallBack<BaseBean<MainTimeShaftResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainTimeShaftResponseBean> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().getTimeShaftListByCalendarForMainPageSuccess(bean);

            }

            @Override
            public void onFailed(BaseBean<MainTimeShaftResponseBean> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().getTimeShaftListByCalendarForMainPageFailed(bean);
            }
        }, getView());
    }

    @Override
    public void setAllMsgReadedForMainPage(String param) {
        MainMsgAndTimeShaftModel mainMsgAndTimeShaftModel = (MainMsgAndTimeShaftModel) getIModelMap().get("key");
        // Takes a single string parameter instead of a map, and the result body is a plain string
        // wrapped in BaseBean.
        mainMsgAndTimeShaftModel.setAllMsgReadedForMainPage(param, new DraftCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().setAllMsgReadedForMainPageSuccess(bean);

            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if(getView() == null || bean == null){
                    return;
                }
                getView().setAllMsgReadedForMainPageFailed(bean);
            }
        }, getView());
    }
}
