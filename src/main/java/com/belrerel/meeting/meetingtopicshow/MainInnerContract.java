/*
 * Pairs the main page's inner view with its presenter, so that each presenter request has a
 * Success and a Failed method on the view. Success methods receive the typed BaseBean, while
 * Failed methods accept any Object; MainInnerPresenter passes the failed BaseBean there. Requests
 * take a map of parameters, except cancelAttention, which takes a user id and an attention id.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MainRecommendResponseBean;

import java.util.Map;

public class MainInnerContract {
    public interface MainInnerView extends IBaseView{
        void getMainRecommandListSuccess(BaseBean<MainRecommendResponseBean> baseBean);
        void getMainRecommandListFailed(Object obj);
        void getMainAttentionListSuccess(BaseBean<MainAttentionResponseBean> baseBean);
        void getMainAttentionListFailed(Object obj);
        void getMainAttentionListByIdSuccess(BaseBean<MainAttentionResponseBean> baseBean);
        void getMainAttentionListByIdFailed(Object obj);
        void getMainOtherListSuccess(BaseBean<MainAttentionResponseBean> baseBean);
        void getMainOtherListFailed(Object obj);
        void getMainAttentionPersonListSuccess(BaseBean<MainMyFollowBean> baseBean);
        void getMainAttentionPersonListFailed(Object obj);
        /**
         * Results of following and unfollowing carry only a String payload.
         */
        void payAttentionSuccess(BaseBean<String> baseBean);
        void payAttentionFailed(Object obj);
        void cancelAttentionSuccess(BaseBean<String> baseBean);
        void cancelAttentionFailed(Object obj);
    }
    public interface MainInnerPresenter{
        void getMainRecommandList(Map<String,Object> map);
        void getMainAttentionList(Map<String,Object> map);
        void getMainAttentionListById(Map<String,Object> map);
        void getMainOtherList(Map<String,Object> map);
        void getMainAttentionPersonList(Map<String,Object> map);
        void payAttention(Map<String,Object> map);
        /**
         * The two ids are passed by position, so their order must match
         * MainInnerModel.cancelAttention, which takes userId and then topicId.
         */
        void cancelAttention(String userId,String attentionId);
    }
}
