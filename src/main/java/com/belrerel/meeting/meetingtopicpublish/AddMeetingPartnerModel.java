/*
 * Sends the partner list through setPartner and requests upload configuration for a file name
 * through fileUploadGetConfig, each observed by a CommonObserver bound to the application
 * instance. The partner reply is judged by its BaseBean code and reported on a
 * MeetPublishCallBack. The config reply is an AliConfig judged by its own status code and reported
 * on an AddFadebackCallBack. Transport errors in both requests are only logged, so callers hear
 * back only when a reply arrives.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.List;

public class AddMeetingPartnerModel extends BaseModel {
    public void publishFiveStep(List<MeetingPartner> list, final MeetPublishCallBack callBack) {
        getHttpService().setPartner(list).compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage())); }
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                Log.e("huiyifive", stringBaseBean.getCode()+stringBaseBean.getMsg());
                if(stringBaseBean.getCode()==200){
                    callBack.onSuccess(stringBaseBean);
                }else {
                    callBack.onFailed(stringBaseBean);
                }
            }
        });
    }

    /**
     * The reply is the AliConfig itself rather than a BaseBean wrapper, so the whole object goes
     * to the callback on both paths.
     */
    public void fileUpladGetConfig(String filename, final AddFadebackCallBack callBack) {
        getHttpService().fileUploadGetConfig(filename).compose(new CommonTransformer<AliConfig>()).subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
            @Override
            public void onNext(AliConfig baseBean) {
                super.onNext(baseBean);
                // Only status code 200 is success; any other value hands the same AliConfig to
                // onFailed.
                if (baseBean.getStatusCode()==200){
                    callBack.onSuccess(baseBean);
                }else {
                    callBack.onFailed(baseBean);
                }
            }
        });
    }

}
