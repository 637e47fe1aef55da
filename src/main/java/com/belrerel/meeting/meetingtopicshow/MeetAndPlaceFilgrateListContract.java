/*
 * Declares the contract between the meeting and place filter list screen and its presenter: the
 * presenter loads place types, place features, meeting lists and place lists, and the view gets
 * one success and one failure call for each.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.ArrayList;
import java.util.Map;

public class MeetAndPlaceFilgrateListContract {

    public interface GetMeetListtView extends IBaseView {


        /**
         * Place types and place features both arrive as lists of PlaceTypeBean.
         */
        void getSiteTypeSuccess(BaseBean<ArrayList<PlaceTypeBean>> bean);

        /**
         * Failure callbacks take Object, so the view must accept any payload, including null.
         */
        void getSiteTypeFailed(Object bean);

        void getSiteFeatureSuccess(BaseBean<ArrayList<PlaceTypeBean>> bean);

        void getSiteFeatureFailed(Object bean);

        void getMeetListSuccess(BaseBean<MeetingShowConditions> bean);

        void getMeetListFailed(Object bean);

        void getSiteListSuccess(BaseBean<SiteListBean> bean);

        void getSiteListFailed(Object bean);

    }

    public interface GetMeetListPresenter {

        /**
         * 获取场地类型
         */
        void getSiteType();

        /**
         * 获取场地特色
         */
        void getSiteFeature();

        /**
         * 获取会议列表
         */
        void getMeetList(Map<String, Object> map);

        /**
         * 获取场地列表
         */
        void getSiteList(Map<String, Object> map);

    }
}
