/*
 * Sends the history-scan list request with the caller's parameter map and applies the shared
 * transformer. Each response is then sent to the callback's success or failure method according to
 * its code.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.List;
import java.util.Map;

public class BrowsePlaceModel extends BaseModel {
    public void getFollowList(Map<String, Object> map, final GetUserinfoCallBack callBack) {
        getHttpService().getHistoryScanLists(map)
                .compose(new CommonTransformer<BaseBean<List<SiteListBean.SiteListDataBean>>>())
                .subscribe(new CommonObserver<BaseBean<List<SiteListBean.SiteListDataBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<SiteListBean.SiteListDataBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Only code 200 counts as success. Any other code still passes the whole
                        // response bean to onFailed, so the caller can read its fields.
                        if (listBaseBean.getCode() == 200) {
                            callBack.onSuccess(listBaseBean);
                        } else {
                            callBack.onFailed(listBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps the log call working when the exception message is
                        // null; it logs the text "null".
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
