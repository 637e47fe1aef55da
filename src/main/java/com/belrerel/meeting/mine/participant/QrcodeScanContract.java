/*
 * MVP contract for ticket scanning: two requests flow from the view to the presenter, and results
 * come back as a success/failure pair for ticketCheck and a success/failure/error trio for
 * ticketCheckInfo.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;

public class QrcodeScanContract {

    public interface QrcodePresenter{
        void ticketCheck(String userId, String businessId, String qrCode);

        /**
         * The view calls this first; ticketCheck follows only from ticketCheckInfoSuccess.
         */
        void ticketCheckInfo(String qrCode, String businessId);
    }

    public interface QrcodeView extends IBaseView{

        void ticketCheckSuccess(BaseBean<Sao> baseBean);

        void ticketCheckFailed(Object o);

        void ticketCheckInfoSuccess(BaseBean<Sao> o);

        void ticketCheckInfoFailed(Object o);

        void ticketCheckInfoError(Object o);
    }

}
