/*
 * Pairs the company-settings screen with its presenter. The presenter offers a save call and an id
 * request, and the view has a success and a failure callback for each. The failure callbacks take
 * Object, so implementations cast.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

public class CompanySetContract {
    public interface CompanySetView extends IBaseView {
        void publishFourStepSuccess(BaseBean<String> bean);

        void publishFourStepFailed(Object bean);

        void getMeetidfirstSuccess(BaseBean<String> bean);

        void getMeetidfirstFailed(Object bean);
    }

    public interface CompanySetPresenter {
        void publishFourStep(CompanyType companyType);

        void getMeetidfirst();
    }
}
