/*
 * Serializable dashboard record for one place. It holds string counters in New and Sum pairs for
 * browsing, income, shares and successful transactions, int counters and indicators, and the list
 * of MeetRoomBean rooms. Each member is a plain field with a getter and setter, and no value is
 * derived from another.
 */
package com.belrerel.meeting.bean;

import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaceManage implements Serializable {

    /**
     * Each New value sits beside its Sum value, but neither is computed from the other; both are
     * strings set independently.
     */
    String browseNew;
    String browseSum;
    String createTime;
    String incomeNew;
    String incomeSum;
    String introduce;
    /**
     * The only private field; the rest are package-private, so same-package code can reach them
     * without accessors.
     */
    private ArrayList<MeetRoomBean> meetingRooms;

    String placeName;
    String shareNew;
    String shareSum;

    /**
     * Unlike the string counters above, this count is an int.
     */
    public int getContactNum() {
        return contactNum;
    }

    public void setContactNum(int contactNum) {
        this.contactNum = contactNum;
    }

    int contactNum;

    public int getPlaceSet() {
        return placeSet;
    }

    public void setPlaceSet(int placeSet) {
        this.placeSet = placeSet;
    }

    public int getPlaceEnvir() {
        return placeEnvir;
    }

    public void setPlaceEnvir(int placeEnvir) {
        this.placeEnvir = placeEnvir;
    }

    /**
     * Three int values whose meaning is decided outside this class; 0 is their default until set.
     */
    int placeSet;
    int placeEnvir;
    int dataPerfect;

    public int getDataPerfect() {
        return dataPerfect;
    }

    public void setDataPerfect(int dataPerfect) {
        this.dataPerfect = dataPerfect;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rooms through it changes
     * this object.
     */
    public ArrayList<MeetRoomBean> getMeetingRooms() {
        return meetingRooms;
    }

    public void setMeetingRooms(ArrayList<MeetRoomBean> meetingRooms) {
        this.meetingRooms = meetingRooms;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBrowseNew() {
        return browseNew;
    }

    public void setBrowseNew(String browseNew) {
        this.browseNew = browseNew;
    }

    public String getBrowseSum() {
        return browseSum;
    }

    public void setBrowseSum(String browseSum) {
        this.browseSum = browseSum;
    }

    public String getIncomeNew() {
        return incomeNew;
    }

    public void setIncomeNew(String incomeNew) {
        this.incomeNew = incomeNew;
    }

    public String getIncomeSum() {
        return incomeSum;
    }

    public void setIncomeSum(String incomeSum) {
        this.incomeSum = incomeSum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getShareNew() {
        return shareNew;
    }

    public void setShareNew(String shareNew) {
        this.shareNew = shareNew;
    }

    public String getShareSum() {
        return shareSum;
    }

    public void setShareSum(String shareSum) {
        this.shareSum = shareSum;
    }

    public String getTransactionSuccessNum() {
        return transactionSuccessNum;
    }

    public void setTransactionSuccessNum(String transactionSuccessNum) {
        this.transactionSuccessNum = transactionSuccessNum;
    }

    public String getTransactionSuccessNumNew() {
        return transactionSuccessNumNew;
    }

    public void setTransactionSuccessNumNew(String transactionSuccessNumNew) {
        this.transactionSuccessNumNew = transactionSuccessNumNew;
    }

    /**
     * Successful transaction totals and new counts, stored as strings like the other New and Sum
     * pairs.
     */
    String transactionSuccessNum;
    String transactionSuccessNumNew;
}
