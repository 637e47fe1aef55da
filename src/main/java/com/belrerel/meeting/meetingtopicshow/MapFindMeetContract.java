/*
 * Declares the contract between the map meeting-search screen and its presenter:
 * GetMeetListPresenter takes a parameter map for each kind of meeting query, and GetMeetListtView
 * receives the matching success or failure call.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;

import java.util.Map;

public class MapFindMeetContract {

    public interface GetMeetListtView extends IBaseView {


        void searchMeetSuccess(BaseBean<MeetingShowConditions> bean);

        /**
         * Failure callbacks take Object instead of a typed bean, so implementations must cope with
         * a BaseBean, or with null when a presenter forwards one.
         */
        void searchMeetFailed(Object bean);

        void getMeetListSuccess(BaseBean<MeetingShowConditions> bean);

        void getMeetListFailed(Object bean);

        void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> bean);

        void getGoodMeetListFailed(Object bean);

        void getAttentionMeetListSuccess(BaseBean<MeetingShowConditions> bean);

        void getAttentionMeetListFailed(Object bean);

        /**
         * Detail results use MeetingDetailsShow, while the list and search results use
         * MeetingShowConditions.
         */
        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> bean);

        void getShowFailed(Object bean);
    }

    public interface GetMeetListPresenter {


        /**
         * 搜索会议
         * */
        void searchMeet(Map<String,Object> map);

        /**
         * 获取会议列表
         * */
        void getMeetList(Map<String,Object> map);

        /**
         * 获取精彩会议列表
         * */
        void getGoodMeetList(Map<String,Object> map);

        /**
         * 获取关注或收藏的会议列表
         * */
        void getAttentionMeetList(Map<String,Object> map);

        /**
         * 会议详情,用于展示
         * */
        void getMeetShow(Map<String,Object> map);
    }
}
