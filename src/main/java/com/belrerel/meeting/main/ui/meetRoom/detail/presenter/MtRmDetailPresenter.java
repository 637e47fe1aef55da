/*
 * Requests room data from the site service and passes the results to a MtRmDetailView. Each method
 * builds a one-entry parameter map and sends it through getSiteService(), then applies
 * CommonTransformer. It subscribes with a NetObserver whose onSuccess calls the view method of the
 * same name. None of the observers override onError, so failures go to NetObserver's own handling.
 * No models are used, so both model hooks return null.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.OrderRoomDate;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmDetailView;

import java.util.HashMap;
import java.util.List;

public class MtRmDetailPresenter extends BasePresenter<MtRmDetailView> {

    /**
     * 获取会议室详情
     */

    public void getMtRmInfo(String id) {
        // The service receives a single entry, "id", holding the room id as given.
        HashMap<String, Object> params = new HashMap();
        params.put("id", id);
        getSiteService().getMtRmInfo(params)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MeetRoomBean>() {
                    @Override
                    public void onSuccess(MeetRoomBean data) {
                        // The view may be detached by the time the response arrives; this check
                        // skips the callback instead of calling a method on null.
                        if (getView() != null) {
                            getView().getMtRmInfo(data);
                        }
                    }
                });
    }

    /**
     * 获取用户不可预订的日期
     * @param roomId 房间ID
     */
    public void getUserCannotBuy(String roomId) {
        HashMap<String, Object> params = new HashMap();
        // This endpoint takes the key "roomId" rather than "id".
        params.put("roomId", roomId);
        getSiteService().getUserCannotBuy(params)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<OrderRoomDate>>() {

                    @Override
                    public void onSuccess(List<OrderRoomDate> data) {
                        if (getView() != null) {
                            getView().getUserCannotBuy(data);
                        }
                    }
                });
    }

    /**
     * Same request shape as getUserCannotBuy, but it calls the getUserCannotBuyNew endpoint and
     * view method.
     */
    public void getUserCannotBuyNew(String roomId) {
        HashMap<String, Object> params = new HashMap();
        params.put("roomId", roomId);
        getSiteService().getUserCannotBuyNew(params)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<OrderRoomDate>>() {
                    @Override
                    public void onSuccess(List<OrderRoomDate> data) {
                        if (getView() != null) {
                            getView().getUserCannotBuyNew(data);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        // This presenter keeps no model map; requests go straight to the site service.
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }
}
