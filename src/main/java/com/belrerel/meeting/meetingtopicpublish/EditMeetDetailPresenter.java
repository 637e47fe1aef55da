/*
 * Connects the edit-meeting screen to its model for two requests: publishing the fifth-step
 * content, and fetching the upload configuration. Each request builds a fresh model map, takes the
 * "key" entry, casts it to EditMeetDetailModel and passes a callback. The callback forwards the
 * result to the activity only when the view is still attached and the payload is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;

public class EditMeetDetailPresenter extends BasePresenter<EditMeetDetailActivity> implements EditMeetDetaiContract.EditMeetDetailPresenter {
    /**
     * 拿到我的model
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new EditMeetDetailModel is created on every call, so no model state carries over from
        // one request to the next.
        return loadIModel(new EditMeetDetailModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first argument is stored, under "key", which is the key every caller looks up;
        // an empty argument array throws ArrayIndexOutOfBoundsException here.
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * 发布第五步数据 （编辑活动）
     */
    @Override
    public void publishFiveStep(ContentBean contentBean) {
        ((EditMeetDetailModel) getIModelMap().get("key")).publishFiveStep(contentBean, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                // A detached view or a null response is dropped silently, so in those cases the
                // view receives neither the success nor the failure callback.
                if (getView() != null && baseBean != null) {
                    getView().publishFiveStepSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> BaseBean) {
                if (getView() != null && BaseBean != null) {
                    getView().publishFiveStepFailed(BaseBean);
                }
            }
        });
    }

    /**
     * 获取阿里云文件上传配置
     */
    @Override
    public void fileUploadGetConfig(String type) {
        ((EditMeetDetailModel) getIModelMap().get("key")).fileUpladGetConfig(type, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig aliConfig) {
                // Same guard as the publish callback: a null configuration or a missing view
                // produces no view callback at all.
                if (getView() != null && aliConfig != null) {
                    getView().fileUploadGetConfigSuccess(aliConfig);
                }
            }

            @Override
            public void onFailed(AliConfig aliConfig) {
                if (getView() != null && aliConfig != null) {
                    getView().fileUploadGetConfigFailed(aliConfig);
                }
            }
        });
    }
}
