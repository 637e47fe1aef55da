/*
 * Loads a room's MeetRoomBean by id for the MtRmPreviewView. It sends the same "id" request as the
 * detail presenter's getMtRmInfo.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmPreviewView;

import java.util.HashMap;

public class MtRmPreviewPresenter extends BasePresenter<MtRmPreviewView> {

    public void getMtRmInfo(String id){
        // The parameter map has one entry, "id", in the same shape the detail presenter uses for
        // this call.
        HashMap<String, Object> p = new HashMap<>();
        p.put("id", id);
        getSiteService().getMtRmInfo(p)
                .compose(new CommonTransformer<>())
                .subscribe(new NetObserver<MeetRoomBean>() {
                    @Override
                    public void onSuccess(MeetRoomBean data) {
                        // Unlike the detail presenter, this calls the view with no attachment
                        // check, so the view must still be present when the reply arrives.
                        getView().getMtRmInfo(data);
                    }
                });
    }


    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }
}
