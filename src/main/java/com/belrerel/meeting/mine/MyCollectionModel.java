/*
 * Fetches the user's collection lists: saved items through getMyCollection, and collected or liked
 * places through getGoodorRecoverListForPlace. Both route a code-200 response to onSuccess and any
 * other code to onFailed. The first request uses CommonObserver1, which is also given the caller's
 * view. The second uses CommonObserver and logs its errors.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyCollectionModel extends BaseModel {

    //获取我的收藏列表
    public void getMyCollectionList(Map<String, Object> map, DraftCallBack callBack, IBaseView iBaseView) {

        // Reports through a DraftCallBack rather than GetUserinfoCallBack. iBaseView goes to the
        // observer, not to the callback.
        getHttpService().getMyCollection(map)
                .compose(new CommonTransformer<BaseBean<CollectionBean>>())
                .subscribe(new CommonObserver1<BaseBean<CollectionBean>>(CM_Application.getInstance(),iBaseView) {
                    @Override
                    public void onNext(BaseBean<CollectionBean> response) {
                        super.onNext(response);

                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {

                            callBack.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the superclass handles errors here. Nothing is logged and the
                        // callback is not invoked.
                        super.onError(e);
                    }
                });
    }


    //获取收藏场地列表及点赞列表
    public void getFollowList(Map<String, Object> map, GetUserinfoCallBack callBack) {

        // The map is sent unchanged to getGoodorRecoverListForPlace.
        getHttpService().getGoodorRecoverListForPlace(map)
                .compose(new CommonTransformer<BaseBean<CoverBean>>())
                .subscribe(new CommonObserver<BaseBean<CoverBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<CoverBean> response) {
                        super.onNext(response);

                        // A 200 response counts as success whatever its payload holds; checking
                        // the payload is left to the view.
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {

                            callBack.onFailed(response);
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
