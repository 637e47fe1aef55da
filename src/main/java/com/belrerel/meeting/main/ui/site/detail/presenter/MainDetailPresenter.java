/*
 * Sends like, collection and follow actions for a detail screen and loads its recommendation list,
 * reporting each result to a MainDetailView. Every method builds one request on
 * Http.getHttpService, applies CommonTransformer, and in onSuccess calls the view method of the
 * same name only if the view is still attached. Like and collection share endpoints: both adds
 * call payGoodorRecoverExpand and both cancels call cancelGoodorRecoverNew. The map the caller
 * builds is the only input that differs between them, and only the view callback tells the results
 * apart.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.MainDetailView;

import java.util.HashMap;
import java.util.Map;

public class MainDetailPresenter extends BasePresenter<MainDetailView> {

    /**
     * The String reply is passed to the view as is; nothing here parses it.
     */
    public void addGood(Map<String, Object> map) {
        Http.getHttpService().payGoodorRecoverExpand(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().addGood(data);
                        }
                    }
                });
    }

    public void cancelGood(Map<String, Object> map) {
        Http.getHttpService().cancelGoodorRecoverNew(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().cancelGood(data);
                        }
                    }
                });
    }

    /**
     * Same request as addGood with only the callback changed, so calling both with the same map
     * sends the same request twice.
     */
    public void addCollection(Map<String, Object> map) {
        Http.getHttpService().payGoodorRecoverExpand(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().addCollection(data);
                        }
                    }
                });
    }

    /**
     * Mirrors addCollection on the cancel endpoint it shares with cancelGood.
     */
    public void cancelCollection(Map<String, Object> map) {
        Http.getHttpService().cancelGoodorRecoverNew(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().cancelCollection(data);
                        }
                    }
                });
    }

    /**
     * Follows using the caller's map; cancelAttention below is its undo.
     */
    public void payAttention(Map<String, Object> map) {
        Http.getHttpService().payAttention(map)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().payAttention(data);
                        }
                    }
                });
    }

    /**
     * Unlike the other actions, the two ids go to the service as separate arguments rather than in
     * a map.
     */
    public void cancelAttention(String userId, String targetUserId) {
        Http.getHttpService().cancelPayAttention(userId, targetUserId)
                .compose(new CommonTransformer<String>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().cancelAttention(data);
                        }
                    }
                });
    }




    /**
     * The recommendation response reaches the view whole, with no check for null or empty content.
     */
    public void getMainDetailRecommandList(Map<String, Object> map) {
        Http.getHttpService().getMainDetailRecommandList(map)
                .compose(new CommonTransformer<MainAttentionResponseBean>())
                .subscribe(new NetObserver<MainAttentionResponseBean>() {
                    @Override
                    public void onSuccess(MainAttentionResponseBean data) {
                        if (getView() != null) {
                            getView().getMainDetailRecommandList(data);
                        }
                    }
                });
    }

    /**
     * Both model hooks return null; all calls go through Http.getHttpService.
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
