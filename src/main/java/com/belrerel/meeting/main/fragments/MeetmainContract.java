/*
 * Declares both sides of the meeting-main screen's view/presenter split, nested in one holder
 * class. The presenter side lists ten requests, each taking only its raw arguments. The view side
 * declares a Success and a Failed method for each of those requests, each taking the response
 * bean. The view extends IBaseView, so an implementer must also satisfy that base contract.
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
 * Acts only as a namespace for the two nested interfaces; it has no fields or methods of its own.
 */
public class MeetmainContract {
    /**
     * Each success method takes a BaseBean typed with its request's payload. Failure methods take
     * Object, except deleteMeetingFailed, which takes BaseBean<Object>.
     */
    public interface MeetmainView extends IBaseView {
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
     * Every request returns void, so no result comes back to the caller directly.
     */
    public interface MeetmainPresenter {
        void getMeetListAboutMe(Map<String, Object> map);
        void editUserinfo(Map map);
        void getInterest(String tid);
        void setInterest(String mdid, String ids);
        void getSiteRegionCode(Map<String, Object> map);
        void findIsHaveEnterMeet(String name);
        /**
         * Paging is described by two separate ints, the page number and the page size, plus a sort
         * string passed as text.
         */
        void meetingdetailsListEnterPage(String flag, int pageNum, int pageSize, int type, String sort);
        void meetingdetailsListEnterPageTwo(String id, int pageNum, int pageSize, int status, String sort);
        void deleteMeeting(String cid);
        void findRefreshMeetByMdIdMeetFragment(String id);

    }
}
