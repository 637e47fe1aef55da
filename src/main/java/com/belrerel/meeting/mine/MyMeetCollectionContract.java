/*
 * Declares the contract for the meeting collection screen, which uses three requests.
 * getFollowList returns a CoverBean list, getMeetShow returns one MeetingDetailsShow, and
 * getMyCollectionList returns a CollectionBean. Each success method takes a typed bean and each
 * failure method takes an untyped object.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;

import java.util.Map;

public class MyMeetCollectionContract {

    public interface GetFollowListView extends IBaseView{
        void getFollowListSuccess(BaseBean<CoverBean> bean);
        void getFollowListFailed(Object errorMsg);
        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> bean);
        /**
         * This is the failure path for getMeetShow, paired with getMeetShowSuccess despite the
         * different name.
         */
        void getShowFailed(Object errorMsg);
        void getMyCollectionListSuccess(BaseBean<CollectionBean> bean);
        void getMyCollectionListFailed(Object errorMsg);
    }
    public interface GetFollowListPresenter{
        void getFollowList(Map<String,Object> requestBody);
        void getMeetShow(Map<String,Object> requestBody);
        void getMyCollectionList(Map<String,Object> requestBody);
    }
}
