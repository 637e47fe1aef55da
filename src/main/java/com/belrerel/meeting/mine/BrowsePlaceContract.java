/*
 * Declares the view callbacks and the presenter request for loading the site list from the
 * history-scan endpoint, with request parameters passed as a map.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.List;
import java.util.Map;

public class BrowsePlaceContract {
    public interface GetFollowListView extends IBaseView {
        void getFollowListSuccess(BaseBean<List<SiteListBean.SiteListDataBean>> o);

        void getFollowListFailed(Object o);
    }

    public interface GetFollowListPresenter {
        void getFollowList(Map<String, Object> map);
    }
}
