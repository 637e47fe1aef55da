package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetHistoryBean;
import com.belrerel.meeting.bean.MeetSignBean;
import com.belrerel.meeting.bean.PlaceDealBean;
import com.belrerel.meeting.bean.PlaceIncomeBean;
import com.belrerel.meeting.bean.PlaceMeetManagerBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealResult;
import com.belrerel.meeting.bean.PlaceScanBean;
import com.belrerel.meeting.bean.ShareMeetBean;

import java.util.List;
import java.util.Map;

/**
 * Groups the presenter and view interfaces for the place and meeting history screens. Each
 * presenter request is answered on the view by exactly one matching Success or Failed callback.
 */
public class PlaceScanHistoryContract {
    public interface PlaceScanHistoryPresenter {
        /**
         * Place scan history. The result arrives at the view through getPlaceScanListSuccess or
         * getPlaceScanListFailed.
         */
        void getPlaceScanList(Map<String, Object> params);

        /**
         * 获取场地分享浏览历史
         * @param params
         */
        void getPlaceShareList(Map<String, Object> params);

        /**
         * 获取场地分成历史
         * @param params
         */
        void getPlaceDealList(Map<String, Object> params);

        /**
         * 获取解锁场地记录
         * @param params
         */
        void getPlaceIncomeList(Map<String, Object> params);

        /**
         * 查询场地,会议室交易记录-收入
         * @param params
         */
        void getPlaceRoomIncomeList(Map<String, Object> params);

        /**
         * 获取场地管理员列表
         * @param params
         */
        void getPlaceMeetManagersList(Map<String, Object> params);
        /**
         * Meeting scan history. The model sends this request through getMeetScanHistoryList.
         */
        void getMeetScanList(Map<String, Object> params);
        /**
         * 获取会议分享浏览历史
         * @param params
         */
        void getMeetShareList(Map<String, Object> params);

        /**
         * 获取管理信息
         * @param params
         */
        void getMeetSignList(Map<String, Object> params);

        /**
         * 查询会议-我参会的
         * @param params
         */
        void getMeetJoinList(Map<String, Object> params);

    }

    /**
     * Failed callbacks take Object, and the presenter passes them the full BaseBean whose code was
     * not 200, or an empty BaseBean after a transport error.
     */
    public interface PlaceScanHistoryView extends IBaseView{
        void getPlaceScanListSuccess(BaseBean<PlaceScanBean> bean);
        /**
         * Receives the response whose code was not 200, or an empty one after a transport error.
         */
        void getPlaceScanListFailed(Object bean);

        /**
         * 获取场地分享浏览历史返回
         * @param bean
         */
        void getPlaceShareListSuccess(BaseBean<PlaceScanBean> bean);
        void getPlaceShareListFailed(Object bean);

        /**
         * 获取场地分成历史返回
         * @param bean
         */
        void getPlaceDealListSuccess(BaseBean<List<PlaceDealBean>> bean);
        void getPlaceDealListFailed(Object bean);

        /**
         * 获取解锁场地记录
         * @param bean
         */
        void getPlaceIncomeListSuccess(BaseBean<PlaceIncomeBean> bean);
        void getPlaceIncomeListFailed(Object bean);

        /**
         * 查询场地,会议室交易记录-收入
         * @param bean
         */
        void getPlaceRoomIncomeListSuccess(BaseBean<PlaceMeetRoomDealResult> bean);
        void getPlaceRoomIncomeListFailed(Object bean);

        /**
         * 获取场地管理员列表
         * @param bean
         */
        void getPlaceMeetManagersListSuccess(BaseBean<PlaceMeetManagerBean> bean);
        void getPlaceMeetManagersListFailed(Object bean);
        /**
         * 获取会议扫码历史记录
         * @param bean
         */
        void getMeetScanListSuccess(BaseBean<MeetHistoryBean> bean);
        void getMeetScanListFailed(Object bean);

        /**
         * 获取会议分享历史记录
         * @param bean
         */
        void getMeetShareListSuccess(BaseBean<ShareMeetBean> bean);
        void getMeetShareListFailed(Object bean);

        /**
         * The meeting sign list and the meeting join list both use MeetSignBean, so both views
         * must parse the same shape.
         */
        void getMeetSignListSuccess(BaseBean<MeetSignBean> bean);
        void getMeetSignListFailed(Object bean);

        /**
         * 查询会议-我参会的
         * @param bean
         */
        void getMeetJoinListSuccess(BaseBean<MeetSignBean> bean);
        void getMeetJoinListFailed(Object bean);

    }
}
