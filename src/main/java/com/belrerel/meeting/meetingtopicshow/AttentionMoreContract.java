/*
 * Pairs the calls a presenter of the followed-people list must offer with the callbacks its view
 * receives. Each request has one success and one failure callback, and each gets the server's
 * reply.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;

import java.util.Map;

/**
 * The "more followed people" list: loading pages of it and following or unfollowing a person.
 */
public class AttentionMoreContract {
    public interface AttentionMorePresenter {
        void getMainAttentionPersonList(Map<String, Object> map);

        void payAttention(Map<String, Object> map);

        void cancelAttention(String userId, String target);
    }

    public interface AttentionMoreView extends IBaseView {
        void getMainAttentionPersonListSuccess(BaseBean<MainMyFollowBean> bean);

        /**
         * Typed as Object; the presenter in this package passes the BaseBean it received.
         */
        void getMainAttentionPersonListFailed(Object data);

        void payAttentionSuccess(BaseBean<String> bean);

        void payAttentionFailed(Object data);

        void cancelAttentionSuccess(BaseBean<String> bean);

        void cancelAttentionFailed(Object data);
    }
}
