/*
 * Forwards each AttentionMoreContract request to a MainInnerModel and relays the model's reply to
 * the matching success or failure method of the attached AttentionMoreActivity. Each call fetches
 * the model anew through getIModelMap, which wraps a fresh MainInnerModel under the single key
 * "key". Callbacks check the view first, so a reply arriving after the view has gone is dropped,
 * and a null reply is never passed on.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.main.activitys.AttentionMoreActivity;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of AttentionMoreActivity; the requests are those of the home feed model.
 */
public class AttentionMorePresenter extends BasePresenter<AttentionMoreActivity> implements AttentionMoreContract.AttentionMorePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new map and model on every call; nothing is kept between requests.
        return loadIModel(new MainInnerModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept; a call with no models would throw
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getMainAttentionPersonList(Map<String, Object> map) {
        ((MainInnerModel) getIModelMap().get("key")).getMainAttentionPersonList(map, new DraftCallBack<BaseBean<MainMyFollowBean>>() {
            @Override
            public void onSuccess(BaseBean<MainMyFollowBean> bean) {
                // The view is checked when the reply arrives, not when the request starts, so
                // detaching in between silences the callback.
                if (getView() != null && bean != null) getView().getMainAttentionPersonListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<MainMyFollowBean> bean) {
                if (getView() != null && bean != null) getView().getMainAttentionPersonListFailed(bean);
            }
        }, getView());
    }

    /**
     * Unlike the list request, follow and unfollow do not hand the view to the model.
     */
    @Override
    public void payAttention(Map<String, Object> map) {
        ((MainInnerModel) getIModelMap().get("key")).payAttention(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) getView().payAttentionSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) getView().payAttentionFailed(bean);
            }
        });
    }

    @Override
    public void cancelAttention(String userId, String target) {
        ((MainInnerModel) getIModelMap().get("key")).cancelAttention(userId, target, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) getView().cancelAttentionSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) getView().cancelAttentionFailed(bean);
            }
        });
    }
}
