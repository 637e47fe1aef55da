/*
 * Fetches the collection list from the HTTP service with the given query map and reports it
 * through a DraftCallBack. A response with code 200 goes to onSuccess, and any other code goes to
 * onFailed.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.Map;

public class MyCollectionModel extends BaseModel {

    public void getMyCollectionList(Map<String, Object> map, final DraftCallBack callBack , IBaseView view) {
        getHttpService().getMyCollection(map).compose(new CommonTransformer<BaseBean<CollectionBean>>()).
                subscribe(new CommonObserver1<BaseBean<CollectionBean>>(CM_Application.getInstance(),view) {
            @Override
            public void onNext(BaseBean<CollectionBean> value) {
                super.onNext(value);
                if (value.getCode() == 200) {
                    callBack.onSuccess(value);
                } else {
                    callBack.onFailed(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
