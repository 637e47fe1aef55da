/*
 * Row model for a multi-type list adapter. One type int, read through getItemType and getType,
 * selects the layout, while up to ten payload fields hold the data for that row. Code that builds
 * a row should set type and fill the payload field that matches it, because nothing here links the
 * two or checks that other fields stay null.
 */
package com.belrerel.meeting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlaceMultiBean implements MultiItemEntity {

    /**
     * Stays 0 until setType is called, so a row built without it reports item type 0.
     */
    int type;

    public MeetHistory getMeetHistory() {
        return meetHistory;
    }

    public void setMeetHistory(MeetHistory meetHistory) {
        this.meetHistory = meetHistory;
    }

    public ShareMeet getShareMeet() {
        return shareMeet;
    }

    public void setShareMeet(ShareMeet shareMeet) {
        this.shareMeet = shareMeet;
    }

    public MeetSign getMeetSign() {
        return meetSign;
    }

    public void setMeetSign(MeetSign meetSign) {
        this.meetSign = meetSign;
    }

    /**
     * meetJoin and meetSign share the MeetSign type but are separate fields, and each is set by
     * its own setter.
     */
    public MeetSign getMeetJoin() {
        return meetJoin;
    }

    public void setMeetJoin(MeetSign meetJoin) {
        this.meetJoin = meetJoin;
    }

    public MeetManager getMeetManager() {
        return meetManager;
    }

    public void setMeetManager(MeetManager meetManager) {
        this.meetManager = meetManager;
    }

    /**
     * Income, scan and share rows all use PlaceScanHistoryBean, so the type code is the only thing
     * that tells them apart.
     */
    public PlaceScanHistoryBean getIncome() {
        return income;
    }

    public void setIncome(PlaceScanHistoryBean income) {
        this.income = income;
    }

    public PlaceMeetRoomDealBean getRoomDeal() {
        return roomDeal;
    }

    public void setRoomDeal(PlaceMeetRoomDealBean roomDeal) {
        this.roomDeal = roomDeal;
    }

    public PlaceScanHistoryBean getScan() {
        return scan;
    }

    public void setScan(PlaceScanHistoryBean scan) {
        this.scan = scan;
    }

    public PlaceScanHistoryBean getShare() {
        return share;
    }

    public void setShare(PlaceScanHistoryBean share) {
        this.share = share;
    }

    public PlaceDealBean getDeal() {
        return deal;
    }

    public void setDeal(PlaceDealBean deal) {
        this.deal = deal;
    }

    /**
     * Every payload field starts as null; only those set by the row's creator hold values.
     */
    PlaceDealBean deal;
    PlaceScanHistoryBean share;
    PlaceScanHistoryBean scan;
    PlaceMeetRoomDealBean roomDeal;
    PlaceScanHistoryBean income;
    MeetManager meetManager;
    MeetSign meetSign;
    MeetSign meetJoin;
    ShareMeet shareMeet;
    MeetHistory meetHistory;

    /**
     * getItemType and getType both return the same field.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
