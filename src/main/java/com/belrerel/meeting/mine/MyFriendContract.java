/*
 * Declares the two sides of the friend list screen. The success payload is an untyped
 * BaseBean<Object>, so the view must interpret the data itself.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

import java.util.Map;

public class MyFriendContract {

    public interface GetFollowListView extends IBaseView{
        void getFollowListSuccess(BaseBean<Object> bean);
        void getFollowListFailed(Object errorMsg);
    }
    public interface GetFollowListPresenter{
        void getFollowList(Map<String,Object> requestBody);
    }
}
