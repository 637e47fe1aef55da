/*
 * Fetches the calendar price entries stored for one meeting room and hands the list to the
 * attached price-set view. The request goes through the shared site service and the common
 * response transformer.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.AddMeetPriceSetView;

import java.util.HashMap;
import java.util.List;

public class AddMeetPriceSetPresenter extends BasePresenter<AddMeetPriceSetView> {

    /**
     * Sends the room id as the only request parameter. On success, the unwrapped list of price
     * beans is passed straight to the view.
     */
    public void getMtRmXprice(String roomId) {//获取极简设置
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        getSiteService().getMtRmXprice(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<MtCalendarPriceBean>>() {
                    @Override
                    public void onSuccess(List<MtCalendarPriceBean> data) {
                        getView().getMtRmXprice(data);
                    }
                });
    }
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... models) {
        return null;
    }
}
