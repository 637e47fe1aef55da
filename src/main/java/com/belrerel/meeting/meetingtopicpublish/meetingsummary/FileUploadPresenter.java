/*
 * Forwards the two contract requests to a FileUploadModel and passes each reply on to the attached
 * view. A reply is dropped when no view is attached any more or when the reply object is null, so
 * the view gets at most one callback per request.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of ActivityFileupload and FileFragement.
 */
public class FileUploadPresenter extends BasePresenter<FileUploadContract.FileUploadView> implements FileUploadContract.FileUploadPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is built on every call, so each request runs on its own FileUploadModel.
        return loadIModel(new FileUploadModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under the fixed key that both request methods read back.
        // Further arguments are ignored, and an empty call would fail with
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void fileUploadGetConfig(String type) {
        ((FileUploadModel) getIModelMap().get("key")).fileUpladGetConfig(type, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig info) {
                // getView is null when the view detached before the reply arrived, and the reply
                // is then dropped.
                if (getView() != null && info != null) getView().fileUploadGetConfigSuccess(info);
            }

            @Override
            public void onFailed(AliConfig info) {
                // A non-200 config reply reaches the view through its failure callback.
                if (getView() != null && info != null) getView().fileUploadGetConfigFailed(info);
            }
        });
    }

    @Override
    public void adjunctUplad(List<MeetFile> meetFiles) {
        ((FileUploadModel) getIModelMap().get("key")).adjunctUpload(meetFiles, new AddFadebackCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                // The same two guards apply to the file list reply.
                if (getView() != null && bean != null) getView().adjunctUploadSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null && bean != null) getView().adjunctUploadFailed(bean);
            }
        });
    }
}
