/*
 * Declares the presenter and view contracts for the venue screen. The presenter queries by site
 * id, and the view receives either the typed success bean or, on failure, a plain Object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PlaceManage;

public class MyPlaceFragmentContract {
    public interface MyMeetingFragmentPresenter {
        //查询会场相信信息
        void placeManageForid(String siteId);
    }

    public interface MyMeetingFragmentView extends IBaseView  {
        /**
         * Takes Object, so the presenter can pass the failed BaseBean of PlaceManage without a
         * cast.
         */
        void placeManageForidFailed(Object object);

        void placeManageForidSuccess(BaseBean<PlaceManage> t);
    }
}
