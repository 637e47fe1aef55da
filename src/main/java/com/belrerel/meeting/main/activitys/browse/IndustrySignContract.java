/*
 * Pairs the view callbacks for an invitation QR code request, success with the reply bean or
 * failure, with the presenter call that starts the request from a file name.
 */
package com.belrerel.meeting.main.activitys.browse;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;

public class IndustrySignContract {

    public interface IndustrySignView extends IBaseView {
        void getInvitationQRcodeSuccess(BaseBean<String> serviceSelfBean);

        void getInvitationQRcodeFailed(Object t);
    }


    public interface IndustrySignPresenters {
        void getInvitationQRcode(String fileName);
    }

}
