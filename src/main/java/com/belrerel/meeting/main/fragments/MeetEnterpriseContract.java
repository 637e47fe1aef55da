/*
 * Declares the enterprise-meeting view and presenter. The presenter has two paged requests with
 * the same parameters, and each has its own success and failure callback on the view, so replies
 * to the two requests arrive at different methods.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;

public class MeetEnterpriseContract {

    public interface  MeetEnterpriseView extends IBaseView {
        void  meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> bean);
        void  meetingdetailsListEnterPagefiled(Object o);
        void  meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> bean);
        void  meetingdetailsListEnterPageTwofiled(Object o);
    }

    public interface  MeetEnterprisePresenter{
        void  meetingdetailsListEnterPage (String userId,int status,int pageNum,int pageSize,String startDate);

        void  meetingdetailsListEnterPageTwo (String userId,int status,int pageNum,int pageSize,String startDate);
    }

}
