/*
 * Declares a read-only pairing: the presenter requests the history join list by a parameter map,
 * and the view gets either a HistoryJoinBean result or a failure object.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.HistoryJoinBean;

import java.util.Map;

public class AddHistoryJoinListContract {

    public interface AddHistoryJoinListView extends IBaseView {
        void getHistoryJoinListSuccess(BaseBean<HistoryJoinBean> data);

        void getHistoryJoinListFailed(Object errorMsg);

    }

    public interface AddHistoryJoinListPresenter {
        void getHistoryJoinList(Map<String, Object> params);

    }

}
