/*
 * Connects CommentPublishActivity to CommentPublishModel. getIModelMap builds a fresh model each
 * time it is called, and commentPublish fetches that model, sends the request, and passes the
 * result to the view only while a view is attached and the bean is not null.
 */
package com.belrerel.meeting.mine.comment;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class CommentPublishPresenter extends BasePresenter<CommentPublishActivity> implements CommentPublishContract.CommentPublishPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new CommentPublishModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> hashMap = new HashMap<>();

        // Only the first model is stored, under the key "key"; calling with no arguments would
        // throw ArrayIndexOutOfBoundsException.
        hashMap.put("key", iModels[0]);

        return hashMap;
    }

    @Override
    public void commentPublish(Map<String, Object> params) {

        // The cast holds because getIModelMap always stores a CommentPublishModel under "key".
        // Every publish call gets a new model instance.
        CommentPublishModel iMeetingReleaseModel = (CommentPublishModel) getIModelMap().get("key");

        iMeetingReleaseModel.commentPublish(params, new GetUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> userBaseBean) {

                // getView can be null once the view has detached, so a late response is dropped
                // instead of reaching a closed screen.
                if (getView() != null && userBaseBean != null) {

                    getView().commentPublishSuccess(userBaseBean);

                }
            }

            @Override
            public void onFailed(BaseBean<String> userBaseBean) {
                // Transport errors arrive here as a new, non-null BaseBean from the model, so the
                // view is still notified of them.
                if (getView() != null && userBaseBean != null) {

                    getView().commentPublishFailed(userBaseBean);
                }

            }
        });
    }
}
