/*
 * Drives the add and edit meeting-room screen: it requests a new id, loads an existing room's
 * details, and submits create or update requests, each through the site service and the common
 * transformer. Every success callback checks that a view is still attached before calling it.
 * Create and edit both report back through the view's relMtRm, with a boolean telling which one
 * finished.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.presenter;

import android.util.Log;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.release.IView.AddMeetingRoomView;
import com.belrerel.meeting.utils.MapUtils;

import java.util.HashMap;

public class AddMeetingRoomPresenter extends BasePresenter<AddMeetingRoomView> {

    /**
     * Asks the server for an id with no parameters and hands the returned string to the view.
     */
    public void getMtRmId() {
        getSiteService().getSiteId()
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().getMtRmId(data);
                        }
                    }
                });
    }

    /**
     * Loads one room by its id, logging the id before the request goes out.
     */
    public void getMtRmInfo(String id) {
        HashMap<String, Object> map = new HashMap<>();
        Log.e("wzq", "getMtRmInfo--id ---" + id);
        map.put("id", id);
        getSiteService().getMtRmInfo(map)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MeetRoomBean>() {
                    @Override
                    public void onSuccess(MeetRoomBean bean) {
                        if (getView() != null) {
                            getView().getMtRmInfo(bean);
                        }
                    }
                });
    }

    //增加会议室信息
    public void relMtRm(HashMap<String, Object> params) {
        // The map is logged before null values are removed, so the log shows it as the caller
        // built it.
        Log.e("wzq", "params.relMtRmtoString()) ---" + params.toString());
        MapUtils.removeNullValue(params);
        getSiteService().relMtRm(params)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // false marks a create, and the server's returned string is passed as
                            // the first argument.
                            getView().relMtRm(data, false);
                        }
                    }
                });
    }

    //修改会议室信息
    public void editMtRm(HashMap<String, Object> params, String roomId) {
        Log.e("wzq", "params.editMtRmtoString()) ---" + params.toString());
        MapUtils.removeNullValue(params);
        getSiteService().editMtRm(params)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // The view gets the roomId the caller passed, not the server's reply,
                            // with true marking an edit. The caller must therefore supply the id
                            // of the room being edited.
                            getView().relMtRm(roomId, true);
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
