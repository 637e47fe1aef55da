/*
 * Pairs the enrollment-detail screen with its presenter. The presenter's one request method loads
 * an enrollment by id and phone number, and the view receives either the success bean or the
 * failure object.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EnrollDetail;

/**
 * 报名
 */

public class EnrollDetailContract {
    public interface EnrollDetailView extends IBaseView{
        void getEnrollDetailSuccess(BaseBean<EnrollDetail> enrollDetailBaseBean);
        void getEnrollDetailFailed(Object result);
    }
    public interface EnrollDetailPresenter{
        void getEnrollDetail(String mdId,String mobile);
    }
}
