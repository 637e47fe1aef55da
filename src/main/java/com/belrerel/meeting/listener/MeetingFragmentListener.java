/*
 * Declares one callback, srcollToRecommend, with no arguments or result.
 */
package com.belrerel.meeting.listener;

public interface MeetingFragmentListener {

    /**
     * 滚动到推荐页面
     */
    void srcollToRecommend();

}
