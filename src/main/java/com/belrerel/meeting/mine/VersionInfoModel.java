/*
 * Requests version data for a platform through the shared HTTP service. It passes the response to
 * a callback, choosing success or failure by the response code.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.List;

public class VersionInfoModel extends BaseModel {
    public void getVersionInfo(String platform, GetUserinfoCallBack callBack) {
        getHttpService().getVersionInfo(platform).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<VersionBean>>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<List<VersionBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Code 200 calls onSuccess. Any other code calls onFailed with the same
                        // bean.
                        if (listBaseBean.getCode()==200){
                            callBack.onSuccess(listBaseBean);
                        }else{
                            callBack.onFailed(listBaseBean);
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
