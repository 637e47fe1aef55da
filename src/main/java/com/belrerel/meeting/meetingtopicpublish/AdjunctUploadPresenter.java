/*
 * Passes the activity's credential and save requests to an AdjunctModel and forwards each result
 * back to the activity. Every callback first checks that a view is attached and that the result is
 * non-null. A detached view or a null result is dropped without notice.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.List;

public class AdjunctUploadPresenter extends BasePresenter<AdjunctUploadActivity> implements AdjunctUploadContract.AdjunctUploadPresenter {

    /**
     * Builds a fresh model on each call, so each request uses its own model instance.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        AdjunctModel createTopicModel = new AdjunctModel();
        return loadIModel(createTopicModel);
    }

    /**
     * Stores only the first model, under "key", which both request methods read; it needs at least
     * one model argument.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new HashMap<String, IModel>();
        iModelHashMap.put("key", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public void fileUploadGetConfig(String type) {
        ((AdjunctModel) getIModelMap().get("key")).fileUpladGetConfig(type, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig info) {
                if (getView() != null && info != null) {
                    getView().fileUploadGetConfigSuccess(info);
                }
            }

            @Override
            public void onFailed(AliConfig a) {
                if (getView() != null && a != null) {
                    getView().fileUploadGetConfigFailed(a);
                }

            }
        });
    }

    @Override
    public void adjunctUplad(List<MeetFile> meetFiles) {
        ((AdjunctModel) getIModelMap().get("key")).adjunctUpload(meetFiles, new AddFadebackCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> info) {
                if (getView() != null && info != null) {
                    getView().adjunctUploadSuccess(info);
                }
            }

            @Override
            public void onFailed(BaseBean<String> a) {
                if (getView() != null && a != null) {
                    getView().adjunctUploadFailed(a);
                }
            }
        });
    }
}
