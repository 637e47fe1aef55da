/*
 * Gathers a user's counters and flags into one Serializable object, together with a TotalBaseBean
 * wrapping a list of SiteBean and a MyMeetingShow. Callers fill it through setters and read it
 * back through getters. No method derives one field from another, so totals such as meetTotal are
 * never checked against any list.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.place.SiteBean;

import java.io.Serializable;
import java.util.List;

public class UserAuth implements Serializable {
    /**
     * All int fields start at 0, so a value never set cannot be told apart from a real 0.
     */
    private int collectNum;

    private int refollowNum;

    private int fansNum;

    /**
     * These flags are plain ints, not booleans, and no code here limits them to 0 or 1.
     */
    private int meetIsAuth;

    private int meetIsCreate;

    private int meetTotal;

    private int meetWaitJoinNum;

    private int placeIsAuth;

    private int placeIsCreate;

    private int placeTotal;

    private int placeWaitPayNum;

    /**
     * Serializing this object needs the wrapper, the list and each SiteBean to be Serializable
     * whenever this field is non-null; otherwise Java serialization throws
     * NotSerializableException.
     */
    private TotalBaseBean<List<SiteBean>> totalBaseBean;

    /**
     * The same serialization rule holds for this nested object once it is set.
     */
    private MyMeetingShow myMeetingShow;

    public MyMeetingShow getMyMeetingShow() {
        return myMeetingShow;
    }

    public void setMyMeetingShow(MyMeetingShow myMeetingShow) {
        this.myMeetingShow = myMeetingShow;
    }

    /**
     * Returns the stored wrapper itself, so changes made through it alter this object too.
     */
    public TotalBaseBean<List<SiteBean>> getTotalBaseBean() {
        return totalBaseBean;
    }

    public void setTotalBaseBean(TotalBaseBean<List<SiteBean>> totalBaseBean) {
        this.totalBaseBean = totalBaseBean;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getRefollowNum() {
        return refollowNum;
    }

    public void setRefollowNum(int refollowNum) {
        this.refollowNum = refollowNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getMeetIsAuth() {
        return meetIsAuth;
    }

    public void setMeetIsAuth(int meetIsAuth) {
        this.meetIsAuth = meetIsAuth;
    }

    public int getMeetIsCreate() {
        return meetIsCreate;
    }

    public void setMeetIsCreate(int meetIsCreate) {
        this.meetIsCreate = meetIsCreate;
    }

    public int getMeetTotal() {
        return meetTotal;
    }

    public void setMeetTotal(int meetTotal) {
        this.meetTotal = meetTotal;
    }

    public int getMeetWaitJoinNum() {
        return meetWaitJoinNum;
    }

    public void setMeetWaitJoinNum(int meetWaitJoinNum) {
        this.meetWaitJoinNum = meetWaitJoinNum;
    }

    public int getPlaceIsAuth() {
        return placeIsAuth;
    }

    public void setPlaceIsAuth(int placeIsAuth) {
        this.placeIsAuth = placeIsAuth;
    }

    public int getPlaceIsCreate() {
        return placeIsCreate;
    }

    public void setPlaceIsCreate(int placeIsCreate) {
        this.placeIsCreate = placeIsCreate;
    }

    public int getPlaceTotal() {
        return placeTotal;
    }

    public void setPlaceTotal(int placeTotal) {
        this.placeTotal = placeTotal;
    }

    public int getPlaceWaitPayNum() {
        return placeWaitPayNum;
    }

    public void setPlaceWaitPayNum(int placeWaitPayNum) {
        this.placeWaitPayNum = placeWaitPayNum;
    }
}
