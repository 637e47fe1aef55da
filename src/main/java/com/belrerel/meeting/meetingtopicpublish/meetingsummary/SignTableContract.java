/*
 * Declares the interface pair for the sign-in table screen: a presenter that requests a meeting's
 * MeetTable data by mdId, and a view that gets either the BaseBean<MeetTable> or a failure passed
 * as Object.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetTable;

public class SignTableContract {

    /**
     * 生成签到表表格
     */
    public static interface SingandexportPresenter {
        void findSignPdfInfo(String mdId);
    }

    public static interface SignTableContractView extends IBaseView {
        void findSignPdfInfoFailed(Object baseBean);

        void findSignPdfInfoSuccess(BaseBean<MeetTable> baseData);
    }

}
