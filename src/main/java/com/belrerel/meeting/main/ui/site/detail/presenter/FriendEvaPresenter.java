/*
 * Loads evaluation data for a FriendEvaView: getEva sends the caller's map to the site service and
 * hands the decoded MeetingCommentShowBean to the view if it is still attached.
 */
package com.belrerel.meeting.main.ui.site.detail.presenter;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.ui.site.detail.IView.FriendEvaView;

import java.util.HashMap;
import java.util.Map;

public class FriendEvaPresenter extends BasePresenter<FriendEvaView> {
    /**
     * The map is sent as given, with no keys added or checked here; both model hooks below return
     * null.
     */
    public void getEva(Map<String,Object> map) {
        getSiteService().getEva(map)
                .compose(new CommonTransformer<MeetingCommentShowBean>())
                .subscribe(new NetObserver<MeetingCommentShowBean>() {
                    @Override
                    public void onSuccess(MeetingCommentShowBean data) {
                        if (getView() != null) {
                            getView().getEva(data);
                        }
                    }
                });
    }

    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... model) {
        return null;
    }
}
