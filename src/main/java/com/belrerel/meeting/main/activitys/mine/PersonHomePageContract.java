/*
 * Declares the calls between the person home page presenter and its view. The presenter interface
 * starts four requests: getUserinfo, payAttention, cancelAttention and getInfo. The view interface
 * has a success and a failure callback for each of these four requests. Each success callback
 * receives the typed reply, while each failure callback receives an untyped Object.
 */
package com.belrerel.meeting.main.activitys.mine;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class PersonHomePageContract {
    public interface MeetDetailPresenter {
        void getUserinfo(String uid);

        void payAttention(Map<String, Object> map);

        void cancelAttention(String userId, String targetId);

        void getInfo(Map<String, Object> map);

    }

    public static interface MeetDetailView extends IBaseView {
        void getUserinfoSuccess(GetUserinfoResponse GetUserinfoResponse);

        void getUserinfoFailed(Object listResponseBean);

        void payAttentionSuccess(BaseBean<String> data);

        void payAttentionFailed(Object listResponseBean);

        void cancelAttentionSuccess(BaseBean<String> data);

        void cancelAttentionFailed(Object listResponseBean);

        void getInfoSuccess(BaseBean<PersonDetail> data);

        void getInfoFailed(Object listResponseBean);
    }
}
