/*
 * Pairs the main page's message and time-shaft view with its presenter, covering messages, the
 * time-shaft list, the time shaft by calendar and marking all messages read. Each request has a
 * Success method that takes the typed BaseBean and a Failed method that takes any Object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMsgResponseBean;
import com.belrerel.meeting.bean.MainTimeShaftResponseBean;

import java.util.Map;

public class MainMsgAndTimeShaftContract {
    public interface MainMsgAndTimeShaftView extends IBaseView{
        void getMyMsgListForMainPageSuccess(BaseBean<MainMsgResponseBean> baseBean);
        void getMyMsgListForMainPageFailed(Object obj);
        void getTimeShaftForListMainPageSuccess(BaseBean<MainTimeShaftResponseBean> baseBean);
        void getTimeShaftForListMainPageFailed(Object obj);
        void getTimeShaftListByCalendarForMainPageSuccess(BaseBean<MainTimeShaftResponseBean> baseBean);
        void getTimeShaftListByCalendarForMainPageFailed(Object obj);
        void setAllMsgReadedForMainPageSuccess(BaseBean<String> baseBean);
        void setAllMsgReadedForMainPageFailed(Object obj);
    }
    public interface MainMsgAndTimeShaftPresenter{
        void getMyMsgListForMainPage(Map<String,Object> map);
        void getTimeShaftForListMainPage(Map<String,Object> map);
        void getTimeShaftListByCalendarForMainPage(Map<String,Object> map);
        /**
         * Takes only a user id, not a parameter map.
         */
        void setAllMsgReadedForMainPage(String userId);
    }
}
