/*
 * Declares the view and presenter sides of a meeting-main screen as two interfaces nested in one
 * holder class. The presenter side has ten requests, each taking plain arguments such as maps, ids
 * and paging ints. For each request the view declares a Success method that takes the typed
 * response bean and a Failed method. Because the view extends IBaseView, implementers must also
 * meet that base contract.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;

import java.util.List;
import java.util.Map;

/**
 * Serves only as a container for the nested interfaces and declares nothing else.
 */
public class MeetmainNewContract {
    /**
     * Failed methods accept Object, so they can receive either a reply bean or another value.
     * deleteMeetingFailed is the exception and requires a BaseBean<Object>.
     */
    public interface MeetmainNewView extends IBaseView {
        void getMeetListAboutMeSuccess(BaseBean<MeetingShowConditions> result);
        void getMeetListAboutMetFailed(Object error);
        void editUserinfoSuccess(BaseBean<String> result);
        void editUserinfoFailed(Object error);
        void getInterestSuccess(BaseBean<List<String>> result);
        void getInterestFailed(Object error);
        void setIntrestSuccess(BaseBean<String> result);
        void setIntrestFailed(Object error);
        void getSiteRegionCodeSuccess(BaseBean<List<LocationCodeBean>> result);
        void getSiteRegionCodeFailed(Object error);
        void findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> result);
        void findIsHaveEnterMeetfiled(Object error);
        void meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> result);
        void meetingdetailsListEnterPagefiled(Object error);
        void meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> result);
        void meetingdetailsListEnterPageTwofiled(Object error);
        void deleteMeetingSuccess(BaseBean<Object> result);
        void deleteMeetingFailed(BaseBean<Object> result);
        void findRefreshMeetByMdIdMeetFragmentSuccess(BaseBean<Enterpager.MeetingShowListEnterBean> result);
        void findRefreshMeetByMdIdMeetFragmentFailed(Object result);

    }
    /**
     * All requests return void. The two paging requests take the page number and page size as
     * separate ints, followed by a fourth int and a sort string.
     */
    public interface MeetmainNewPresenter {
        void getMeetListAboutMe(Map<String, Object> map);
        void editUserinfo(Map map);
        void getInterest(String tid);
        void setInterest(String mdid, String ids);
        void getSiteRegionCode(Map<String, Object> map);
        void findIsHaveEnterMeet(String name);
        void meetingdetailsListEnterPage(String flag, int pageNum, int pageSize, int type, String sort);
        void meetingdetailsListEnterPageTwo(String id, int pageNum, int pageSize, int status, String sort);
        void deleteMeeting(String cid);
        void findRefreshMeetByMdIdMeetFragment(String id);

    }
}
