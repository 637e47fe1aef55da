/*
 * Turns each request from a site's detail page into one call on the shared site service, passes
 * the reply through CommonTransformer and hands the unwrapped result to the attached
 * SiteDetailView. Every public request method follows the same path: build the service call,
 * compose the transformer, then subscribe a NetObserver whose onSuccess forwards the payload to
 * the view method of the same name. The presenter keeps no state of its own beyond what
 * BasePresenter holds, so these calls can be made in any order and each reply is handled on its
 * own. The history call discards its reply, and both site-detail calls feed one view callback.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteDetailView;

import java.util.HashMap;
import java.util.Map;

public class SiteDetailPresenter extends BasePresenter<SiteDetailView> {
    //场地详情
    public void getSiteInfo(String id) {
        // Sends only the site id; getSiteInfos below is the variant that also sends a save time.
        getSiteService().getSiteDetail(id)
                .compose(new CommonTransformer<SiteBean>())
                .subscribe(new NetObserver<SiteBean>() {
                    @Override
                    public void onSuccess(SiteBean bean) {
                        // getView() can be null by the time the reply is handled; in that case the
                        // result is dropped instead of being delivered.
                        if(getView()!=null) {
                            getView().getSiteInfo(bean);
                        }
                    }
                });
    }
    //场地详情
    public void getSiteInfos(String id, String saveTime) {
        // Calls getSiteDetails with saveTime as well. The reply lands in the same getSiteInfo view
        // callback as the plain request, so the view cannot tell which of the two produced a given
        // SiteBean.
        getSiteService().getSiteDetails(id, saveTime)
                .compose(new CommonTransformer<SiteBean>())
                .subscribe(new NetObserver<SiteBean>() {
                    @Override
                    public void onSuccess(SiteBean bean) {
                        if(getView()!=null) {
                            getView().getSiteInfo(bean);
                        }
                    }
                });
    }
    //记录浏览历史，结果不需要处理
    public void getSiteHistory(String id,String dateTime) {
        // The empty onSuccess means a successful reply changes no state and reaches no view.
        getSiteService().getSiteHistory(id,dateTime)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                    }
                });
    }
    //查询是否关注过店铺
    public void isFollow(Map<String,Object> map) {
        // The map is handed to the service unchanged; the presenter adds no keys of its own. The
        // Integer reply reaches view.isFollow as is and is not interpreted here.
        getSiteService().isFollow(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer bean) {
                        if(getView()!=null) {
                            getView().isFollow(bean);
                        }
                    }
                });
    }

    //店铺关注
    public void addFollow(Map<String,Object> map) {
        // Neither addFollow nor cancelFollow re-reads the follow state. The view gets only the
        // server's String reply, so an up-to-date state needs a separate isFollow call.
        getSiteService().addFollow(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if(getView()!=null) {
                            getView().addFollow(bean);
                        }
                    }
                });
    }

    //取消关注
    public void cancelFollow(Map<String,Object> map) {
        getSiteService().cancelFollow(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if(getView()!=null) {
                            getView().cancelFollow(bean);
                        }
                    }
                });
    }

    //查询是否收藏过店铺
    public void isCollection(Map<String,Object> map) {
        // Mirrors the follow trio: an Integer status from isCollection, then String replies from
        // addCollection and cancelCollection, each passed through unchanged.
        getSiteService().isCollection(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer bean) {
                        if(getView()!=null) {
                            getView().isCollection(bean);
                        }
                    }
                });
    }

    //店铺收藏
    public void addCollection(Map<String,Object> map) {
        getSiteService().addCollection(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if(getView()!=null) {
                            getView().addCollection(bean);
                        }
                    }
                });
    }

    //取消收藏
    public void cancelCollection(Map<String,Object> map) {
        getSiteService().cancelCollection(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        if(getView()!=null) {
                            getView().cancelCollection(bean);
                        }
                    }
                });
    }


    /**
     * The map goes to the service's getEva unchanged, and the parsed MeetingCommentShowBean goes
     * to the view's getEva.
     */
    public void getEva(Map<String, Object> map) {
        getSiteService().getEva(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MeetingCommentShowBean>() {
                    @Override
                    public void onSuccess(MeetingCommentShowBean bean) {
                        if (getView() != null) {
                            getView().getEva(bean);
                        }
                    }
                });
    }


    /**
     * Uses the same service getSiteList call as SiteListPresenter.getSiteList; only the receiving
     * view differs.
     */
    public void getSiteList(Map<String,Object> map) {
        getSiteService().getSiteList(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<SiteListBean>() {
                    @Override
                    public void onSuccess(SiteListBean bean) {
                        if(getView()!=null) {
                            getView().getSiteList(bean);
                        }
                    }
                });
    }





    /**
     * Returns null: this presenter registers no IModel, and every request above goes through
     * getSiteService() instead.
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
