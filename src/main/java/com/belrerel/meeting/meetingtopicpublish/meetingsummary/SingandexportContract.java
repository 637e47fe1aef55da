/*
 * Declares the presenter and view interfaces for enterprise sign-in. The presenter asks for
 * sign-in info by meeting id, and the view receives either the successful BaseBean<EnterpriseSign>
 * or a failure passed as Object. SignandexportPresenter implements the presenter side.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseSign;

public class SingandexportContract {

    /**
     * 获取企业签到信息
     */
    public static interface SingandexportPresenter {
        void findEnterSignInfoByMdId(String mdId);
    }

    public static  interface SingandexportView extends IBaseView {
        void findEnterSignInfoByMdIdFailed(Object baseBean);

        void findEnterSignInfoByMdIdSuccess(BaseBean<EnterpriseSign> baseData);

    }

}
