/*
 * Sends ten list requests over HTTP and hands each parsed BaseBean to a GetUserinfoCallBack, which
 * is how PlaceScanHistoryPresenter gets its data without touching the HTTP layer. Each method
 * passes the caller's params map unchanged to a service method with the same or a similar name.
 * The observer's type argument fixes the BaseBean payload type for that method. The class declares
 * no fields of its own, so its methods share no state here, and each answer arrives through the
 * callback because every method returns void.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetHistoryBean;
import com.belrerel.meeting.bean.MeetSignBean;
import com.belrerel.meeting.bean.PlaceDealBean;
import com.belrerel.meeting.bean.PlaceIncomeBean;
import com.belrerel.meeting.bean.PlaceMeetManagerBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealResult;
import com.belrerel.meeting.bean.PlaceScanBean;
import com.belrerel.meeting.bean.ShareMeetBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.List;
import java.util.Map;

/**
 * Every method follows the same steps. Call the HTTP service, apply CommonTransformer, then route
 * onNext to callback.onSuccess when the code is 200 and to callback.onFailed otherwise. A
 * throwable goes to CommonObserver's own onError and then to callback.onFailed with an empty
 * BaseBean, so a caller waiting on the callback is answered when a network error happens.
 */
public class PlaceScanHistoryModel extends BaseModel{

    /**
     * Called by PlaceScanHistoryPresenter.getPlaceScanList; the names differ, so trace this
     * request by the service call getPlaceScanHistoryList. The callback parameter is the raw
     * GetUserinfoCallBack type, so the compiler does not match BaseBean<PlaceScanBean> against the
     * presenter's type argument here, and the two must be kept in step by hand.
     */
    public void getPlaceScanHistoryList(Map<String, Object> params, GetUserinfoCallBack callback){
        // The params map is forwarded as given, with no keys added or checked, so any paging or
        // filter values must already be in it.
        getHttpService()
                .getPlaceScanHistoryList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<PlaceScanBean>>(CM_Application.getInstance()) {
                    // The observer is built with the application instance from
                    // CM_Application.getInstance(), not with the calling screen.
                    @Override
                    public void onNext(BaseBean<PlaceScanBean> response) {
                        // super.onNext runs CommonObserver's shared handling of the response
                        // before the code check below routes it.
                        super.onNext(response);
                        // Only the exact code 200 counts as success. For example, a reply with
                        // code 401 or 500 still carries its body but goes to onFailed, so the view
                        // can still inspect what the server returned.
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    // Reached for failures that produce no parsed response at all, so there is no
                    // server code to check here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A freshly built BaseBean is passed instead of null because the presenter
                        // drops null beans. With this non-null empty bean the view's Failed method
                        // still runs, although the bean holds no server code or data.
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 获取场地分享浏览历史
     * @param params
     * @param callback
     */
    public void getPlaceShareList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Same steps as getPlaceScanHistoryList and the same BaseBean<PlaceScanBean> payload, but
        // it uses the service's getPlaceShareList, so the two answers share one bean type while
        // coming from different calls.
        getHttpService()
                .getPlaceShareList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<PlaceScanBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<PlaceScanBean> response) {
                        super.onNext(response);
                        // Same rule as every method here: any code other than 200 goes to onFailed
                        // with the full response.
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 获取场地分成历史
     * @param params
     * @param callback
     */
    public void getPlaceDealList(Map<String, Object> params, GetUserinfoCallBack callback){
        // The payload here is a BaseBean that wraps a List<PlaceDealBean> rather than a single
        // bean. The CommonObserver type argument must stay List-typed to match the view's
        // getPlaceDealListSuccess signature.
        getHttpService()
                .getPlaceDealList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<PlaceDealBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<PlaceDealBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The empty bean carries no list, so a view that reads the list from a
                        // failed answer must allow for it being absent.
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 获取解锁场地记录
     * @param params
     * @param callback
     */
    public void getPlaceIncomeList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Fills BaseBean<PlaceIncomeBean>; the presenter's getPlaceIncomeList is the caller, and
        // its callback must declare the same payload type.
        getHttpService()
                .getPlaceIncomeList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<PlaceIncomeBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<PlaceIncomeBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 查询场地,会议室交易记录-收入
     * @param params
     * @param callback
     */
    public void getPlaceMeetRoomDealList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Serves the presenter's getPlaceRoomIncomeList under a different name. The service method
        // is spelled getPlaceMeetRommDealList, and that spelling has to match the service's
        // declaration or the call will not compile.
        getHttpService()
                .getPlaceMeetRommDealList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<PlaceMeetRoomDealResult>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<PlaceMeetRoomDealResult> response) {
                        super.onNext(response);
                        // A 200 reply reaches the view's getPlaceRoomIncomeListSuccess with its
                        // PlaceMeetRoomDealResult intact.
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 获取场地管理员列表
     * @param params
     * @param callback
     */
    public void getPlaceMeetManagerList(Map<String, Object> params, GetUserinfoCallBack callback){
        // The payload is BaseBean<PlaceMeetManagerBean>. The presenter forwards it to its
        // getPlaceMeetManagersList callbacks, whose name has a plural the model's name lacks.
        getHttpService()
                .getPlaceMeetManagerList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<PlaceMeetManagerBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<PlaceMeetManagerBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in the other methods, the error path never passes the throwable on,
                        // so the view cannot tell a transport error apart from a server refusal
                        // except by the empty bean.
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 查询用户会议扫码历史记录
     * @param params
     * @param callback
     */
    public void getMeetHistoryList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Backs the presenter's getMeetScanList and calls the service's getMeetScanHistoryList, so
        // three different names refer to this one request; the payload type is MeetHistoryBean.
        getHttpService()
                .getMeetScanHistoryList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetHistoryBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetHistoryBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 获取会议分享浏览历史
     * @param params
     * @param callback
     */
    public void getMeetShareList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Fills BaseBean<ShareMeetBean> from the service's getMeetShareList, with the same 200
        // check and empty-bean fallback.
        getHttpService()
                .getMeetShareList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<ShareMeetBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ShareMeetBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * The payload is MeetSignBean. getMeetJoinList below parses into the same bean type from a
     * different service call, so only the callback that was passed in tells the two answers apart.
     */
    public void getMeetSignList(Map<String, Object> params, GetUserinfoCallBack callback){
        getHttpService()
                .getMeetSignList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetSignBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetSignBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }

    /**
     * 查询会议-我参会的
     * @param params
     * @param callback
     */
    public void getMeetJoinList(Map<String, Object> params, GetUserinfoCallBack callback){
        // Backs the presenter's getMeetJoinList with the BaseBean<MeetSignBean> payload shared
        // with getMeetSignList.
        getHttpService()
                .getMeetJoinList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetSignBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetSignBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error here also answers with an empty BaseBean, which the presenter
                        // then passes to getMeetJoinListFailed.
                        callback.onFailed(new BaseBean<>());
                    }
                });
    }
}
