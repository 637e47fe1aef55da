/*
 * Declares the contract for a meeting detail screen. MeetDetailPresenter lists thirteen requests,
 * and MeetDetailView has a success and a failed method for each of them. Success methods take the
 * typed response, mostly a BaseBean, and failed methods take an Object.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.Map;

public class MeetDetailContract {
    public interface MeetDetailView extends IBaseView {
        void shareToSuccess(BaseBean<String> baseBean);

        void shareToFailed(Object object);

        /**
         * Unlike the other success methods, this one receives AliConfig directly rather than
         * wrapped in a BaseBean.
         */
        void fileUploadGetConfigSuccess(AliConfig typeList);

        void fileUploadGetConfigFailed(Object object);

        void getMeetShowSuccess(BaseBean<MeetingDetailsShow> contentList);

        /**
         * getMeetShow reports failure here, and getMeetShowPlus reports it through
         * getShowPlusFailed, not through a method named after each request.
         */
        void getShowFailed(Object object);

        void goodOrRecoverSuccess(BaseBean<String> contentList);

        void goodOrRecoverFailed(Object object);

        void cancelgoodOrRecoverSuccess(BaseBean<String> contentList);

        void cancelgoodOrRecoverFailed(Object object);

        void getCommentListSuccess(BaseBean<MeetingCommentShow> list);

        void getCommentListFailed(Object object);

        void getApplyListSuccess(BaseBean<OrderPersonList> o);

        void getApplyListFailed(Object object);

        void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> content);

        void getGoodMeetListFailed(Object o);

        /**
         * These two methods answer the presenter's getRecoomandPlaceList, whose name is spelled
         * differently.
         */
        void getRecommandPlaceListSuccess(BaseBean<SiteListBean> list);

        void getRecommandPlaceListFailed(Object o);

        void getMeetShowPlusSuccess(BaseBean<MeetingDetailsShow> baseBean);

        void getShowPlusFailed(Object o);

        void getMeetIdSuccess(BaseBean<String> baseBean);

        void getMeetIdFailed(Object o);

        void payAttentionSuccess(BaseBean<String> baseBean);

        void payAttentionFailed(Object o);

        void cancelAttentionSuccess(BaseBean<String> baseBean);

        void cancelAttentionFailed(Object o);
    }

    public interface MeetDetailPresenter {
        void shareTo(Map<String, Object> map);

        void fileUploadGetConfig(String type);

        void getMeetShow(Map<String, Object> map);

        void goodOrRecover(Map<String, Object> map);

        /**
         * The cancel requests take a type and an id as two strings instead of a parameter map, for
         * example cancelAttention(type, relationId).
         */
        void cancelgoodOrRecover(String type, String siteId);

        void getCommentList(Map<String, Object> map);

        void getApplyList(Map<String, Object> map);

        void getGoodMeetList(Map<String, Object> map);

        void getRecoomandPlaceList(Map<String, Object> map);

        void getMeetShowPlus(Map<String, Object> map);

        /**
         * The qrCode string is the only input; the result arrives through getMeetIdSuccess as a
         * BaseBean of String.
         */
        void getMeetId(String qrCode);

        void payAttention(Map<String, Object> map);

        void cancelAttention(String type, String relationId);
    }

}
