/*
 * Declares the view callbacks and the presenter request for loading ticket-check records, with the
 * filter and paging values passed as a parameter map.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingSao;

import java.util.Map;

public class CheckHistoryContract {
    public interface CheckHistoryView extends IBaseView {
        void checkHistoryListSuccess(BaseBean<MeetingSao> listBaseBean);

        void checkHistoryListFailed(Object failBaseBean);
    }

    public interface CheckHistoryPresenter {
        void checkHistoryList(Map<String, Object> map);
    }
}
