/*
 * Declares the collection screen's contract: the presenter requests the user's collection list or
 * the place follow list with a parameter map, and the view receives success or failure for each.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;

import java.util.Map;

public class MyCollectionContract {


    public interface GetFollowListPresenter {

        void getMyCollectionList(Map<String, Object> map);
        void getFollowList(Map<String, Object> map);

    }

    public interface GetFollowListView extends IBaseView {

        void getMyCollectionListSuccess(BaseBean<CollectionBean> t);

        void getMyCollectionListFailed(Object t);

        void getFollowListSuccess(BaseBean<CoverBean> t);

        void getFollowListFailed(Object t);

    }
}
