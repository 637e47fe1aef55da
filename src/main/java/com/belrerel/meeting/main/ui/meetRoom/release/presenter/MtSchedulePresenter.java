/*
 * Reads and writes the schedule of a meeting room. One call fetches the day entries for a room id,
 * and the other submits a list of day entries. Each result goes to the schedule view only while it
 * is still attached.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.MtScheduleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtSchedulePresenter extends BasePresenter<MtScheduleView> {

    /**
     * Wraps the room id in a one-entry map under the key roomId and passes the day list returned
     * for it to the view.
     */
    public void getMtSchedule(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        getSiteService().getMtSchedule(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<MtScheduleDayBean>>() {
                    @Override
                    public void onSuccess(List<MtScheduleDayBean> data) {
                        if (getView() != null) {
                            getView().getMtSchedule(data);
                        }
                    }
                });
    }

    //增加会议室档期
    public void addMtSchedule(List<MtScheduleDayBean> list) {
        // Sends the day entries as the list itself, without a map. The reply is a list of strings
        // passed on unchanged.
        getSiteService().addMtSchedule(list)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        if (getView() != null) {
                            getView().addMtSchedule(data);
                        }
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
