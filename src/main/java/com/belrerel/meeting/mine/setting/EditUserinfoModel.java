/*
 * Sends a user-info update built from a map and reports the parsed BaseBean<String> to a callback:
 * code 200 goes to onSuccess, any other code to onFailed. The observer is a CommonObserver1 given
 * both the application instance and the caller's view.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

public class EditUserinfoModel extends BaseModel {
    /**
     * The map goes directly to modifyUserInfoByCondition, the same request
     * BindAccountModel.editUserinfo sends; that variant uses a CommonObserver without a view.
     */
    public void editUserinfo(Map map, final EditUserinfoCallBack callBack, IBaseView view) {
        getHttpService().modifyUserInfoByCondition(map).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The callback gets nothing on error. String.valueOf keeps a null message
                        // (getMessage can return null) from reaching Log.e.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
