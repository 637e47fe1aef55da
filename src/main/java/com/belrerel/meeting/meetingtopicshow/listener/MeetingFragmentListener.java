package com.belrerel.meeting.meetingtopicshow.listener;

/**
 * Callback for scrolling the meeting detail page down to the recommendations section; the
 * implementer also has to drop the sticky header.
 */
public interface MeetingFragmentListener {
    //会议详情中部 滚动去除吸顶 滚动到猜你喜欢位置
    void srcollToRecommend();
}
