/*
 * Declares the contract for the follow list that MyHoldPresenter drives. Success delivers a
 * MyFollowList bean and failure delivers an untyped object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFollowList;

import java.util.Map;

public class MyHoldContract {

    public interface GetFollowListView extends IBaseView{
        void getFollowListSuccess(BaseBean<MyFollowList> bean);
        void getFollowListFailed(Object errorMsg);
    }
    public interface GetFollowListPresenter{
        void getFollowList(Map<String,Object> requestBody);
    }
}
