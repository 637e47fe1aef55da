/*
 * Groups the presenter and view interfaces for loading a meeting income list.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetIncomeBean;

import java.util.Map;

/**
  * @类名： MeetIncomeContract
  */
public class MeetIncomeContract {
    public interface MeetIncomePresenter {
        void getMeetIncomeList(Map<String, Object> params);
    }

    public interface MeetIncomeView extends IBaseView {
        void getMeetIncomeListSuccess(BaseBean<MeetIncomeBean> response);

        /**
         * The failure argument is a plain Object, so implementations must check its type before
         * use.
         */
        void getMeetIncomeListFailed(Object info);
    }
}
