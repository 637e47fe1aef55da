/*
 * Connects MeetingFriendFragment to MyFriendModel. getFollowList passes the request map to the
 * model and forwards the bean to the fragment's success or failure method. No loading indicator is
 * used.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.follow.MeetingFriendFragment;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyFriendPresenter extends BasePresenter<MeetingFriendFragment> implements MyFriendContract.GetFollowListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new model on each lookup.
        return loadIModel(new MyFriendModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, and an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getFollowList(Map<String,Object> requestBody) {
        ((MyFriendModel) getIModelMap().get("key")).getFollowList(requestBody, new GetUserinfoCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                // The forward is skipped when getView() returns null or the result is null, so
                // such a reply is dropped without notice.
                if (getView() != null && result!=null) {
                    getView().getFollowListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<Object> result) {
                if (getView() != null && result!=null) {
                    getView().getFollowListFailed(result);
                }
            }
        });
    }
}
