/*
 * Connects the ten request methods of the PlaceScanHistoryContract presenter interface to
 * PlaceScanHistoryModel and sends each answer back to the matching Success or Failed method on the
 * view. Each public method looks up a model through getIModelMap and starts the request with a
 * typed GetUserinfoCallBack. That callback forwards the BaseBean only while getView() returns
 * non-null and the bean is non-null. Because getIModelMap builds a new model on every call, no
 * model state carries over between requests.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetHistoryBean;
import com.belrerel.meeting.bean.MeetSignBean;
import com.belrerel.meeting.bean.PlaceDealBean;
import com.belrerel.meeting.bean.PlaceIncomeBean;
import com.belrerel.meeting.bean.PlaceMeetManagerBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealResult;
import com.belrerel.meeting.bean.PlaceScanBean;
import com.belrerel.meeting.bean.ShareMeetBean;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements each request method of the contract's presenter interface, and each one maps to one
 * Success and Failed pair on the view.
 */
public class PlaceScanHistoryPresenter extends BasePresenter<PlaceScanHistoryActivity> implements PlaceScanHistoryContract.PlaceScanHistoryPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new PlaceScanHistoryModel and a new map on every call, and each request method
        // calls this once, so every request runs on its own model instance.
        return loadIModel(new PlaceScanHistoryModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model passed in is stored, under the fixed key "key" that every request
        // method reads back. Calling this with no arguments throws ArrayIndexOutOfBoundsException,
        // and any extra models are ignored.
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * The cast to PlaceScanHistoryModel depends on loadIModel storing that model under "key"; any
     * other model type there would throw ClassCastException when the cast runs.
     */
    @Override
    public void getPlaceScanList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceScanHistoryList(params,new GetUserinfoCallBack<BaseBean<PlaceScanBean>>(){

            @Override
            public void onSuccess(BaseBean<PlaceScanBean> placeScanBeanBaseBean) {
                // If getView() returns null by the time the answer arrives, the result is dropped
                // without any signal. The model as shown never passes null, so the bean check only
                // guards other callers of this callback.
                if (getView() != null && placeScanBeanBaseBean != null) {
                    getView().getPlaceScanListSuccess(placeScanBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceScanBean> placeScanBeanBaseBean) {
                // On a transport error this receives the model's empty BaseBean, so the view's
                // Failed method runs with no server code. On a non-200 reply it receives the
                // server's own bean.
                if (getView() != null && placeScanBeanBaseBean != null) {
                    getView().getPlaceScanListFailed(placeScanBeanBaseBean);
                }
            }
        });
    }

    @Override
    public void getPlaceShareList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceShareList(params,new GetUserinfoCallBack<BaseBean<PlaceScanBean>>(){

            @Override
            public void onSuccess(BaseBean<PlaceScanBean> placeScanBeanBaseBean) {
                if (getView() != null && placeScanBeanBaseBean != null) {
                    getView().getPlaceShareListSuccess(placeScanBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceScanBean> placeScanBeanBaseBean) {
                if (getView() != null && placeScanBeanBaseBean != null) {
                    getView().getPlaceShareListFailed(placeScanBeanBaseBean);
                }
            }
        });
    }

    /**
     * The type argument BaseBean<List<PlaceDealBean>> must equal the model's observer type,
     * because the model's raw callback parameter does not check it. A mismatch would show up as a
     * ClassCastException where the view reads the data.
     */
    @Override
    public void getPlaceDealList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceDealList(params,new GetUserinfoCallBack<BaseBean<List<PlaceDealBean>>>(){

            @Override
            public void onSuccess(BaseBean<List<PlaceDealBean>> listBaseBean) {
                if (getView() != null && listBaseBean != null) {
                    getView().getPlaceDealListSuccess(listBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<List<PlaceDealBean>> listBaseBean) {
                if (getView() != null && listBaseBean != null) {
                    getView().getPlaceDealListFailed(listBaseBean);
                }
            }
        });
    }

    @Override
    public void getPlaceIncomeList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceIncomeList(params,new GetUserinfoCallBack<BaseBean<PlaceIncomeBean>>(){

            @Override
            public void onSuccess(BaseBean<PlaceIncomeBean> placeIncomeBeanBaseBean) {
                if (getView() != null && placeIncomeBeanBaseBean != null) {
                    getView().getPlaceIncomeListSuccess(placeIncomeBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceIncomeBean> placeIncomeBeanBaseBean) {
                if (getView() != null && placeIncomeBeanBaseBean != null) {
                    getView().getPlaceIncomeListFailed(placeIncomeBeanBaseBean);
                }
            }
        });
    }

    /**
     * The view-facing name getPlaceRoomIncomeList maps to the model's getPlaceMeetRoomDealList.
     * Both the Success and Failed paths carry BaseBean<PlaceMeetRoomDealResult>.
     */
    @Override
    public void getPlaceRoomIncomeList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceMeetRoomDealList(params,new GetUserinfoCallBack<BaseBean<PlaceMeetRoomDealResult>>(){

            @Override
            public void onSuccess(BaseBean<PlaceMeetRoomDealResult> placeMeetRoomDealResultBaseBean) {
                if (getView() != null && placeMeetRoomDealResultBaseBean != null) {
                    getView().getPlaceRoomIncomeListSuccess(placeMeetRoomDealResultBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceMeetRoomDealResult> placeMeetRoomDealResultBaseBean) {
                if (getView() != null && placeMeetRoomDealResultBaseBean != null) {
                    getView().getPlaceRoomIncomeListFailed(placeMeetRoomDealResultBaseBean);
                }
            }
        });
    }

    /**
     * The contract method has the plural Managers, while the model method is
     * getPlaceMeetManagerList; keep both names in mind when searching for this request.
     */
    @Override
    public void getPlaceMeetManagersList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getPlaceMeetManagerList(params,new GetUserinfoCallBack<BaseBean<PlaceMeetManagerBean>>(){
            @Override
            public void onSuccess(BaseBean<PlaceMeetManagerBean> placeMeetManagerBeanBaseBean) {
                if (getView() != null && placeMeetManagerBeanBaseBean != null) {
                    getView().getPlaceMeetManagersListSuccess(placeMeetManagerBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<PlaceMeetManagerBean> placeMeetManagerBeanBaseBean) {
                if (getView() != null && placeMeetManagerBeanBaseBean != null) {
                    getView().getPlaceMeetManagersListFailed(placeMeetManagerBeanBaseBean);
                }
            }
        });
    }

    /**
     * getMeetScanList reaches the model's getMeetHistoryList, and its MeetHistoryBean payload goes
     * unchanged to getMeetScanListSuccess.
     */
    @Override
    public void getMeetScanList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getMeetHistoryList(params,new GetUserinfoCallBack<BaseBean<MeetHistoryBean>>(){

            @Override
            public void onSuccess(BaseBean<MeetHistoryBean> meetHistoryBeanBaseBean) {
                if (getView() != null && meetHistoryBeanBaseBean != null) {
                    getView().getMeetScanListSuccess(meetHistoryBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetHistoryBean> meetHistoryBeanBaseBean) {
                if (getView() != null && meetHistoryBeanBaseBean != null) {
                    getView().getMeetScanListFailed(meetHistoryBeanBaseBean);
                }
            }
        });
    }

    /**
     * Forwards BaseBean<ShareMeetBean> to the view with the same null checks as every other
     * request here.
     */
    @Override
    public void getMeetShareList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getMeetShareList(params,new GetUserinfoCallBack<BaseBean<ShareMeetBean>>(){

            @Override
            public void onSuccess(BaseBean<ShareMeetBean> shareMeetBeanBaseBean) {
                if (getView() != null && shareMeetBeanBaseBean != null) {
                    getView().getMeetShareListSuccess(shareMeetBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<ShareMeetBean> shareMeetBeanBaseBean) {
                if (getView() != null && shareMeetBeanBaseBean != null) {
                    getView().getMeetShareListFailed(shareMeetBeanBaseBean);
                }
            }
        });
    }

    /**
     * getMeetSignList and getMeetJoinList both deliver BaseBean<MeetSignBean>, but to separate
     * Success and Failed view methods, so the view can tell which request answered.
     */
    @Override
    public void getMeetSignList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getMeetSignList(params,new GetUserinfoCallBack<BaseBean<MeetSignBean>>(){

            @Override
            public void onSuccess(BaseBean<MeetSignBean> meetSignBeanBaseBean) {
                if (getView() != null && meetSignBeanBaseBean != null) {
                    getView().getMeetSignListSuccess(meetSignBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetSignBean> meetSignBeanBaseBean) {
                if (getView() != null && meetSignBeanBaseBean != null) {
                    getView().getMeetSignListFailed(meetSignBeanBaseBean);
                }
            }
        });
    }

    /**
     * The same model and map lookup as the other methods, so this request also gets a fresh
     * PlaceScanHistoryModel.
     */
    @Override
    public void getMeetJoinList(Map<String, Object> params) {
        ((PlaceScanHistoryModel) getIModelMap().get("key")).getMeetJoinList(params,new GetUserinfoCallBack<BaseBean<MeetSignBean>>() {
            @Override
            public void onSuccess(BaseBean<MeetSignBean> meetSignBeanBaseBean) {
                if (getView() != null && meetSignBeanBaseBean != null) {
                    getView().getMeetJoinListSuccess(meetSignBeanBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetSignBean> meetSignBeanBaseBean) {
                if (getView() != null && meetSignBeanBaseBean != null) {
                    // Like every Failed path here, this passes the bean as Object to match the
                    // contract's signature, so the view must cast it back to BaseBean before
                    // reading its code or data.
                    getView().getMeetJoinListFailed(meetSignBeanBaseBean);
                }
            }
        });
    }
}
