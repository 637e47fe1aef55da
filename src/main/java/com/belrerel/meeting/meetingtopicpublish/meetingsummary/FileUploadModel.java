/*
 * Network side of meeting file handling. Each method sends one request through the shared HTTP
 * service and runs it through CommonTransformer. The single reply is turned into onSuccess or
 * onFailed on the AddFadebackCallBack given by the caller. The config reply is judged by its
 * statusCode field and the file list reply by its code field.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.List;

/**
 * Status 200 (code 200) is success, anything else goes to onFailed; transport errors reach neither.
 */
public class FileUploadModel extends BaseModel {
    public void fileUpladGetConfig(String type, final AddFadebackCallBack callBack) {
        // The request, its transformer and the subscription are built in one chain. The method
        // returns at once, and the callback fires later from the observer.
        getHttpService().fileUploadGetConfig(type)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        // The base observer sees every reply before the status check runs.
                        super.onNext(aliConfig);
                        // Success is judged by the config object's own statusCode: 200 goes to
                        // onSuccess, and any other value, such as 500, goes to onFailed.
                        if (aliConfig.getStatusCode() == 200) {
                            callBack.onSuccess(aliConfig);
                        } else {
                            callBack.onFailed(aliConfig);
                        }
                    }
                });
    }

    /**
     * Saves the file list of an enterprise meeting (meetingdetailsEnter/sourcePlusEnter).
     */
    public void adjunctUpload(List<MeetFile> meetFiles, final AddFadebackCallBack callBack) {
        // The whole list travels in a single request.
        getHttpService().enterprisemeetFileUpload(meetFiles)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // Here the wrapper's code field decides: code 200 goes to onSuccess, and
                        // any other code goes to onFailed.
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }
                });
    }
}
