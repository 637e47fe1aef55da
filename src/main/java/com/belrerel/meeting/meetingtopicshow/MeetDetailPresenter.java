/*
 * Connects the meeting-detail view to MeetDetailModel. Each contract method looks up the model,
 * starts one request and passes an anonymous callback that forwards the result to a matching
 * Success or Failed method on the view. Every forwarding step rechecks getView() and skips when
 * the view is gone or the result is null, because answers arrive asynchronously after the method
 * has returned. The two detail loaders also show and hide a loading indicator, switch the page
 * state and hand the view to the model for its observer.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Bound to MeetDetailActivity, so getView() returns that activity, or null once it is no longer
 * attached.
 */
public class MeetDetailPresenter extends BasePresenter<MeetDetailActivity> implements MeetDetailContract.MeetDetailPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MeetDetailModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        // Stores only models[0], under the fixed key "key". Extra models are ignored, and a call
        // with no models throws ArrayIndexOutOfBoundsException. Every method below reads "key" and
        // casts the value to MeetDetailModel, so the key and the model type must stay in step.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", models[0]);
        return map;
    }

    @Override
    public void fileUploadGetConfig(String filename) {
        ((MeetDetailModel)getIModelMap().get("key")).fileUpladGetConfig(filename, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig aliConfig) {
                // The view may have been detached while the request was running. Checking it at
                // the moment of delivery avoids calling into a dead screen.
                if (getView() != null && aliConfig != null) {
                    getView().fileUploadGetConfigSuccess(aliConfig);
                }
            }

            @Override
            public void onFailed(AliConfig aliConfig) {
                if (getView() != null && aliConfig != null) {
                    getView().fileUploadGetConfigFailed(aliConfig);
                }
            }
        });
    }

    @Override
    public void getRecoomandPlaceList(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).getRecommandPlaceList(param, new DraftCallBack<BaseBean<SiteListBean>>() {
            @Override
            public void onSuccess(BaseBean<SiteListBean> siteListBeanBaseBean) {
                if (getView() != null && siteListBeanBaseBean != null) {
                    getView().getRecommandPlaceListSuccess(siteListBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<SiteListBean> siteListBeanBaseBean) {
                if (getView() != null && siteListBeanBaseBean != null) {
                    getView().getRecommandPlaceListFailed(siteListBeanBaseBean);
                }
            }
        });
    }

    @Override
    public void getMeetId(String body) {
        ((MeetDetailModel)getIModelMap().get("key")).getMeetId(body, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().getMeetIdSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().getMeetIdFailed(stringBaseBean);
                }
            }
        });

    }

    @Override
    public void getGoodMeetList(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).getGoodMeetList(param, new DraftCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> meetingShowConditionsBaseBean) {
                if (getView() != null && meetingShowConditionsBaseBean != null) {
                    getView().getGoodMeetListSuccess(meetingShowConditionsBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> meetingShowConditionsBaseBean) {
                if (getView() != null && meetingShowConditionsBaseBean != null) {
                    getView().getGoodMeetListFailed(meetingShowConditionsBaseBean);
                }
            }
        });
    }

    @Override
    public void getApplyList(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).getApplyList(param, new DraftCallBack<BaseBean<OrderPersonList>>() {
            @Override
            public void onSuccess(BaseBean<OrderPersonList> orderPersonListBaseBean) {
                if (getView() != null && orderPersonListBaseBean != null) {
                    getView().getApplyListSuccess(orderPersonListBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<OrderPersonList> orderPersonListBaseBean) {
                if (getView() != null && orderPersonListBaseBean != null) {
                    getView().getApplyListFailed(orderPersonListBaseBean);
                }
            }
        });
    }

    @Override
    public void getCommentList(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).getCommentList(param, new DraftCallBack<BaseBean<MeetingCommentShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                if (getView() != null && meetingCommentShowBaseBean != null) {
                    getView().getCommentListSuccess(meetingCommentShowBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                if (getView() != null && meetingCommentShowBaseBean != null) {
                    getView().getCommentListFailed(meetingCommentShowBaseBean);
                }
            }
        });
    }

    @Override
    public void shareTo(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).shareTo(param, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().shareToSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().shareToFailed(stringBaseBean);
                }
            }
        });
    }

    @Override
    public void payAttention(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).payAttention(param, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().payAttentionSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().payAttentionFailed(stringBaseBean);
                }
            }
        });
    }

    @Override
    public void cancelAttention(String meetingid, String userid) {
        ((MeetDetailModel)getIModelMap().get("key")).cacenPayAttention(meetingid, userid, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().cancelAttentionSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().cancelAttentionFailed(stringBaseBean);
                }
            }
        });
    }

    @Override
    public void goodOrRecover(Map<String, Object> param) {
        ((MeetDetailModel)getIModelMap().get("key")).goodOrRecover(param, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().goodOrRecoverSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().goodOrRecoverFailed(stringBaseBean);
                }
            }
        });
    }

    @Override
    public void cancelgoodOrRecover(String meetingid, String userid) {
        ((MeetDetailModel)getIModelMap().get("key")).cancelGoodOrRecover(meetingid, userid, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().cancelgoodOrRecoverSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().cancelgoodOrRecoverFailed(stringBaseBean);
                }
            }
        });
    }

    @Override
    public void getMeetShow(Map<String, Object> param) {
        getView().showLoading();
        ((MeetDetailModel)getIModelMap().get("key")).getMeetShow(param, new DemoCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                // The loading indicator is hidden as soon as the view is present, even if the bean
                // is null. A null result therefore still clears the spinner but leaves the page
                // state unchanged.
                if (getView() != null ) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingDetailsShowBaseBean != null) {
                    getView().getMeetShowSuccess(meetingDetailsShowBaseBean);
                    // The page state is set to NORMAL only after the details have been handed to
                    // the view.
                    getView().changePageState(BaseActivity.PageState.NORMAL);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                if (getView() != null ) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingDetailsShowBaseBean != null) {
                    // A non-200 response shows the server's bean through getShowFailed, then
                    // switches the page to ERROR.
                    getView().getShowFailed(meetingDetailsShowBaseBean);
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached when the model forwards a transport error. The only step here is
                // switching the page state to ERROR.
                if (getView() != null){
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }

            }
        }, getView());
    }

    @Override
    public void getMeetShowPlus(Map<String, Object> param) {
        getView().showLoading();
        ((MeetDetailModel)getIModelMap().get("key")).getMeetShowPlus(param, new DemoCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                if (getView() != null ) {
                    getView().hideLoading();
                }
                if (getView() != null && meetingDetailsShowBaseBean != null) {
                    getView().getMeetShowSuccess(meetingDetailsShowBaseBean);
                    getView().changePageState(BaseActivity.PageState.NORMAL);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                if (getView() != null ) {
                    // As in getMeetShow, the indicator is cleared before the null check on the
                    // bean.
                    getView().hideLoading();
                }
                if (getView() != null && meetingDetailsShowBaseBean != null) {
                    getView().getShowFailed(meetingDetailsShowBaseBean);
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error from the Plus endpoint also only moves the page to ERROR.
                if (getView() != null){
                    getView().changePageState(BaseActivity.PageState.ERROR);
                }

            }
        }, getView());
    }
}
