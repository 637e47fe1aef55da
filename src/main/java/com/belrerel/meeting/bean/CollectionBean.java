/*
 * Result holder for collected items: seven int counters, a list of places, a list of MeetingShow,
 * a list of MainResponseBean and an untyped dataList. Accessors read and write the fields directly
 * and do no checks. When this is mapped from JSON by field name, a counter missing from the
 * payload stays 0, and a missing list stays null rather than empty.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.place.SiteListBean;

import java.util.List;

public class CollectionBean {

    /**
     * collectionArticleNum : 0
     * collectionFileNum : 0
     * collectionGuestNum : 0
     * collectionMeetingNum : 0
     * collectionPlaceNum : 0
     * collectionSponsorNum : 0
     * collectionVideoNum : 0
     * list : {}
     */

    List<SiteListBean.SiteListDataBean> places;
    List<MeetingShow> meetingShow; //会议列表
    /**
     * Plain ints, so a missing count and a real zero both read as 0.
     */
    int collectionArticleNum;
    int collectionFileNum;
    int collectionGuestNum;
    int collectionMeetingNum;
    int collectionPlaceNum;
    int collectionSponsorNum;
    int collectionVideoNum;
    /**
     * Getters return these lists directly; callers must check for null before use.
     */
    List<MainResponseBean> list;
    /**
     * Typed as Object, so its runtime shape depends on whatever fills it, and callers must check
     * its type before they cast it.
     */
    Object dataList;

    public List<SiteListBean.SiteListDataBean> getPlaces() {
        return places;
    }

    public void setPlaces(List<SiteListBean.SiteListDataBean> places) {
        this.places = places;
    }

    public List<MeetingShow> getMeetingShow() {
        return meetingShow;
    }

    public void setMeetingShow(List<MeetingShow> meetingShow) {
        this.meetingShow = meetingShow;
    }

    public List<MainResponseBean> getList() {
        return list;
    }

    public void setList(List<MainResponseBean> list) {
        this.list = list;
    }

    public int getCollectionArticleNum() {
        return collectionArticleNum;
    }

    public void setCollectionArticleNum(int collectionArticleNum) {
        this.collectionArticleNum = collectionArticleNum;
    }

    public int getCollectionFileNum() {
        return collectionFileNum;
    }

    public void setCollectionFileNum(int collectionFileNum) {
        this.collectionFileNum = collectionFileNum;
    }

    public int getCollectionGuestNum() {
        return collectionGuestNum;
    }

    public void setCollectionGuestNum(int collectionGuestNum) {
        this.collectionGuestNum = collectionGuestNum;
    }

    public int getCollectionMeetingNum() {
        return collectionMeetingNum;
    }

    public void setCollectionMeetingNum(int collectionMeetingNum) {
        this.collectionMeetingNum = collectionMeetingNum;
    }

    public int getCollectionPlaceNum() {
        return collectionPlaceNum;
    }

    public void setCollectionPlaceNum(int collectionPlaceNum) {
        this.collectionPlaceNum = collectionPlaceNum;
    }

    public int getCollectionSponsorNum() {
        return collectionSponsorNum;
    }

    public void setCollectionSponsorNum(int collectionSponsorNum) {
        this.collectionSponsorNum = collectionSponsorNum;
    }

    public int getCollectionVideoNum() {
        return collectionVideoNum;
    }

    public void setCollectionVideoNum(int collectionVideoNum) {
        this.collectionVideoNum = collectionVideoNum;
    }

    public Object getDataList() {
        return dataList;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }
}
