package com.belrerel.meeting.meetingtopicshow.listener;

//会议现场 之接口
public interface MeetingSituationListener {
    //发送直播地址URL或视频Id
    void sendIdToFg(String liveId);
}
