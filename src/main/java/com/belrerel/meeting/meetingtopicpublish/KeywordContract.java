/*
 * Pairs the keyword screen with its single save request: the presenter's setKeyWord takes the
 * parameter map, and the view learns the outcome through setKeywordSuccess or setKeywordFailed.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsKeyword;

import java.util.Map;

/**
 * 会议关键词
 */

public class KeywordContract {

    public interface KeywordView extends IBaseView {
        void setKeywordSuccess(BaseBean<MeetingDetailsKeyword> baseBean);
        /**
         * Takes a plain Object, which KeyWordActivity casts to BaseBean.
         */
        void setKeywordFailed(Object baseBean);

    }

    public interface KeywordPresenter {
        void setKeyWord(Map<String, Object> map);

    }

}
