/*
 * Fetches the main search list through the shared HTTP service and reports the outcome to a
 * DraftCallBack. The request runs through CommonTransformer, and the base observer sees every
 * result before the callback does.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.Map;

public class MainSearchModel extends BaseModel {

    public void getMainSearchList(Map<String, Object> map, DraftCallBack callBack, IBaseView mView) {
        getHttpService().getMainSearchList(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<MainAttentionResponseBean>>(CM_Application.getInstance(), mView) {

                    @Override
                    public void onNext(BaseBean<MainAttentionResponseBean> bean) {
                        super.onNext(bean);
                        // A reply counts as success only with code 200; any other code, for
                        // example 500, still goes to onFailed with the whole bean.
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors stop at the base observer, and neither callback method
                        // is called for them.
                        super.onError(e);
                    }
                });
    }
}
