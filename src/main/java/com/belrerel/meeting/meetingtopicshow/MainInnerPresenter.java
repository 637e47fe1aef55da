/*
 * Connects MainInnerFragment to MainInnerModel for the main page's recommended, attention,
 * filtered and followed-people lists, and for following and unfollowing. Each call creates a new
 * model through getIModelMap and passes the parameters along with an anonymous callback. The
 * callback forwards the result to the view's Success or Failed method of the same name. Forwarding
 * requires getView() to be non-null when the response arrives and the body to be non-null;
 * otherwise the result is dropped. The list calls also pass the view to the model, while
 * payAttention and cancelAttention do not.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MainRecommendResponseBean;
import com.belrerel.meeting.main.fragments.MainInnerFragment;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;
import java.util.Map;

public class MainInnerPresenter extends BasePresenter<MainInnerFragment> implements MainInnerContract.MainInnerPresenter{
    /**
     * A new MainInnerModel is built for every request, so nothing is cached between calls.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new MainInnerModel());
    }

    /**
     * Stores only iModules[0] under "key". A call with no arguments throws
     * ArrayIndexOutOfBoundsException, and any further models are ignored.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModules) {
        HashMap<String,IModel> map = new HashMap<>();
        map.put("key",iModules[0]);
        return map;
    }

    /**
     * The cast holds because getIModelMap places a MainInnerModel under "key".
     */
    @Override
    public void getMainRecommandList(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).getMainRecommandList(map, new DraftCallBack<BaseBean<MainRecommendResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainRecommendResponseBean> data) {
                if (getView() != null && data != null) {
                    getView().getMainRecommandListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MainRecommendResponseBean> data) {
                // The failed body, not an error message, is passed as the view's Object argument.
                if(getView() != null && data != null){
                    getView().getMainRecommandListFailed(data);
                }
            }
        },getView());
    }

    @Override
    public void getMainAttentionList(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).getMainAttentionList(map, new DraftCallBack<BaseBean<MainAttentionResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainAttentionResponseBean> data) {
                if (getView() != null && data != null) {
                    getView().getMainAttentionListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MainAttentionResponseBean> data) {
                if(getView() != null && data != null){
                    getView().getMainAttentionListFailed(data);
                }
            }
        },getView());
    }

    /**
     * Sends the request through the model's getMainAttentionList and routes the result to the ById
     * view methods, so the map alone decides what comes back.
     */
    @Override
    public void getMainAttentionListById(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).getMainAttentionList(map, new DraftCallBack<BaseBean<MainAttentionResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainAttentionResponseBean> data) {
                if (getView() != null && data != null) {
                    getView().getMainAttentionListByIdSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MainAttentionResponseBean> data) {
                if(getView() != null && data != null){
                    getView().getMainAttentionListByIdFailed(data);
                }
            }
        },getView());
    }

    /**
     * Results of the model's filtered-list request go to getMainOtherListSuccess or
     * getMainOtherListFailed.
     */
    @Override
    public void getMainOtherList(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).getMainOtherList(map, new DraftCallBack<BaseBean<MainAttentionResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<MainAttentionResponseBean> data) {
                if (getView() != null && data != null) {
                    getView().getMainOtherListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MainAttentionResponseBean> data) {
                if(getView() != null && data != null){
                    getView().getMainOtherListFailed(data);
                }
            }
        },getView());
    }

    /**
     * Followed-people responses carry a MainMyFollowBean, not the attention-list shape.
     */
    @Override
    public void getMainAttentionPersonList(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).getMainAttentionPersonList(map, new DraftCallBack<BaseBean<MainMyFollowBean>>() {
            @Override
            public void onSuccess(BaseBean<MainMyFollowBean> data) {
                if (getView() != null && data != null) {
                    getView().getMainAttentionPersonListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MainMyFollowBean> data) {
                if(getView() != null && data != null){
                    getView().getMainAttentionPersonListFailed(data);
                }
            }
        },getView());
    }

    /**
     * Uses a MeetPublishCallBack and passes no view to the model.
     */
    @Override
    public void payAttention(Map<String, Object> map) {
        ((MainInnerModel)getIModelMap().get("key")).payAttention(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> user) {
                if (getView() != null && user != null) {
                    getView().payAttentionSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<String> user) {
                if(getView() != null && user != null){
                    getView().payAttentionFailed(user);
                }
            }
        });
    }
    /**
     * attentionId is passed in the position where the model expects topicId, with userId first.
     */
    @Override
    public void cancelAttention(String userId,String attentionId) {
        ((MainInnerModel)getIModelMap().get("key")).cancelAttention(userId, attentionId, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> user) {
                if (getView() != null && user != null) {
                    getView().cancelAttentionSuccess(user);
                }
            }

            @Override
            public void onFailed(BaseBean<String> user) {
                if(getView() != null && user != null){
                    getView().cancelAttentionFailed(user);
                }
            }
        });
    }
}
