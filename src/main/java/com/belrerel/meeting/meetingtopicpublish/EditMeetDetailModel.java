/*
 * Sends two requests for the meeting detail editor and reports each result through a callback. The
 * first fetches upload configuration (an AliConfig) for a given type, and the second saves a
 * ContentBean holding the detail content. Both pass the response through CommonTransformer and
 * CommonObserver, and each calls exactly one of onSuccess or onFailed per response received,
 * depending on the response code.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

/**
 * Model of the meeting detail (rich text) editor: OSS credentials and saving the detail.
 */
public class EditMeetDetailModel extends BaseModel {
    /**
     * The type is passed straight to fileUploadGetConfig. Only a status code of exactly 200 counts
     * as success, and every other code, such as 401 or 500, goes to onFailed with the same
     * AliConfig.
     */
    public void fileUpladGetConfig(String type, final AddFadebackCallBack callBack) {
        getHttpService().fileUploadGetConfig(type)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        // The base observer's onNext runs before the code check, so its handling
                        // of every response happens before this callback is invoked.
                        super.onNext(aliConfig);
                        if (aliConfig.getStatusCode() == 200) {
                            callBack.onSuccess(aliConfig);
                        } else {
                            callBack.onFailed(aliConfig);
                        }
                    }
                });
    }

    /**
     * Saves the meeting detail content (meetingdetails/meetingSituation).
     */
    public void publishFiveStep(ContentBean contentBean, final MeetPublishCallBack callBack) {
        // The ContentBean is posted through setMeetDetail as it is. The response is a
        // BaseBean<String>, whose outcome is read from getCode(), not getStatusCode().
        getHttpService().setMeetDetail(contentBean)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // For example, a code of 200 calls onSuccess with the whole bean, and 500
                        // calls onFailed with it, so the caller can read the message either way.
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }
                });
    }
}
