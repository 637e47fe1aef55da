/*
 * One request, keyed by a meeting detail id, with a success callback carrying EnterprisemeetDetial
 * and a failure callback that takes any Object.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetDetial;

public class EnterprismeetdetialContract {
    public interface EnterprismeetdetialView extends IBaseView {
        void findRefreshMeetByMdIdSuccess(BaseBean<EnterprisemeetDetial> baseBean);
        /**
         * The failure is passed as a plain Object, so callers must not assume it is a BaseBean.
         */
        void findRefreshMeetByMdIdFailed(Object e);

    }

    public interface EnterprismeetdetialPresenters {

        void findRefreshMeetByMdId(String meetingdetailId);
    }
}
