/*
 * Wraps four backend requests (upload config, sign-in info, sign-in detail, receipt detail) that
 * share one pattern. Each call gets the HTTP service from the base model, applies
 * CommonTransformer, and subscribes a CommonObserver tied to the application instance. A response
 * with code 200 goes to the caller's onSuccess, and any other code goes to onFailed with the same
 * object. A thrown error is only logged after the base observer's handling, so in that case
 * neither callback method is called.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.Map;

public class SigninModel extends BaseModel {
    /**
     * Requests the upload configuration for fileType. The status is read from AliConfig's own
     * getStatusCode(), while the other three methods read getCode() from a BaseBean wrapper.
     */
    public void fileUpladGetConfig(String fileType, final AddFadebackCallBack addFadebackCallBack) {
        getHttpService().fileUploadGetConfig(fileType).compose(new CommonTransformer())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        super.onNext(aliConfig);
                        // Only exactly 200 counts as success. Any other code, such as 401 or 500,
                        // still delivers the parsed body to onFailed so the caller can read its
                        // contents.
                        if (aliConfig.getStatusCode() == 200) {
                            addFadebackCallBack.onSuccess(aliConfig);
                        } else {
                            addFadebackCallBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null exception message into the text "null", so
                        // exceptions without a message still produce a log line.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Fetches sign-in info for the given id. The BaseBean<SigninInfo> wrapper reaches the callback
     * unchanged, and its code decides which callback method runs.
     */
    public void getSigninfo(String id, final AddFadebackCallBack addFadebackCallBack) {
        getHttpService().getSigninfo(id).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<SigninInfo>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<SigninInfo> aliConfig) {
                        super.onNext(aliConfig);
                        if (aliConfig.getCode() == 200) {
                            addFadebackCallBack.onSuccess(aliConfig);
                        } else {
                            addFadebackCallBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The params map goes to the service as given. The result is a BaseBean<MeetFile>, routed by
     * its code like the other requests.
     */
    public void getSigninfoDetail(Map<String, Object> params, final AddFadebackCallBack addFadebackCallBack) {
        getHttpService().getSigninfoDetail(params).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<MeetFile>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetFile> aliConfig) {
                        super.onNext(aliConfig);
                        if (aliConfig.getCode() == 200) {
                            addFadebackCallBack.onSuccess(aliConfig);
                        } else {
                            addFadebackCallBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Same flow as getSigninfoDetail with a different service endpoint and the same
     * BaseBean<MeetFile> payload type.
     */
    public void getReceiptDetail(Map<String, Object> params, final AddFadebackCallBack addFadebackCallBack) {
        getHttpService().getReceiptDetail(params).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<MeetFile>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetFile> aliConfig) {
                        super.onNext(aliConfig);
                        if (aliConfig.getCode() == 200) {
                            addFadebackCallBack.onSuccess(aliConfig);
                        } else {
                            addFadebackCallBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
