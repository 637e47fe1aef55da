/*
 * Requests an upload configuration for a given type and uploads a meeting's attachment list, both
 * through the shared HTTP service, and reports replies to a feedback callback. Unlike the publish
 * model, a transport error is only logged and the callback is not called, so a caller waiting on
 * it hears nothing.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.List;

public class AdjunctModel  extends BaseModel{

    /**
     * The type string goes straight to fileUploadGetConfig, and the reply is an AliConfig rather
     * than a BaseBean.
     */
    public void fileUpladGetConfig(String type,final AddFadebackCallBack callBack){

        getHttpService()
                .fileUploadGetConfig(type)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        super.onNext(aliConfig);
                        // Success is judged by statusCode, not a code field: 200 goes to onSuccess
                        // and any other value goes to onFailed with the same config object.
                        if (aliConfig.getStatusCode()==200){
                            callBack.onSuccess(aliConfig);
                        }else {
                            callBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * 会议会上附件上传
     */
    public void adjunctUpload(List<MeetFile> meetFiles,final AddFadebackCallBack callBack){

        // All files go in a single request, and the BaseBean reply is split into success or
        // failure on code 200.
        getHttpService()
                .meetAttachFileUpload(meetFiles)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode()==200){
                            callBack.onSuccess(baseBean);
                        }else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });

    }
}
