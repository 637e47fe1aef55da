/*
 * Declares the two sides of the follow list screen. The presenter takes a request map, and the
 * view receives either an AttentionPlaceResponse bean or an untyped failure object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AttentionPlaceResponse;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class MyFollowContract {

    public interface GetFollowListView extends IBaseView{
        void getFollowListSuccess(BaseBean<AttentionPlaceResponse> bean);
        void getFollowListFailed(Object errorMsg);
    }
    public interface GetFollowListPresenter{
        void getFollowList(Map<String,Object> requestBody);
    }
}
