/*
 * Declares the presenter request that fetches a topic's attached files by its id, and the two view
 * callbacks for the result: a BaseBean wrapping a list of MeetFile on success, or a message object
 * on failure.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.contract;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;

import java.util.List;

public interface MeetingsummaryContract {

    interface MeetingsummaryView extends IBaseView{
        /**
         * 根据议题id获取附件信息成功
         * @param response
         */
        void findMeetingFileByMdIdSuccess(BaseBean<List<MeetFile>> response);

        /**
         * 根据议题id获取附件信息失败
         * @param message
         */
        void findMeetingFileByMdIdFailed(Object message);
    }

    interface MeetingsummaryPresenters{
        /**
         * 根据议题id获取附件信息
         */
        void findMeetingFileByMdId(String mdId);
    }
}
