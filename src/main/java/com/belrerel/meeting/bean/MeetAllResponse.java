/*
 * Serializable holder that collects several meeting-related objects and lists together with a
 * phone number, a total, a word string and two bitmaps, all behind plain getters and setters. Java
 * serialization writes the non-transient fields and skips both Bitmap fields, which come back null
 * after deserialization. Writing an instance succeeds only if the non-null values in the other
 * fields are themselves serializable.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping fields makes copies serialized earlier unreadable.
 */
public class MeetAllResponse implements Serializable {

    MeetingDetail meetingDetails;
    List<MeetingType> meetingTypeList;
    List<MeetingTicket> meTicketList;
    List<CompanyType> companyTypeList;
    MeetingSituation meetingSituation;
    /**
     * Holds a single MeetingCompany, not a list.
     */
    MeetingCompany meCompanyList;
    String mobile;//手机号
    private String firstPlaceName;
    /**
     * An int, so it reads 0 both when unset and when the total really is zero.
     */
    private int total;
    List<DayScheduleBean> schedules;
    String word;
    /**
     * Marked transient because android.graphics.Bitmap is not Serializable; without it, writing an
     * instance with a non-null bitmap would throw NotSerializableException.
     */
    transient Bitmap bitmap;
    transient Bitmap littleBitmap;
    ApplySetBean meetingSetting;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFirstPlaceName() {
        return firstPlaceName;
    }

    public void setFirstPlaceName(String firstPlaceName) {
        this.firstPlaceName = firstPlaceName;
    }

    public ApplySetBean getMeetingSetting() {
        return meetingSetting;
    }

    public void setMeetingSetting(ApplySetBean meetingSetting) {
        this.meetingSetting = meetingSetting;
    }

    public Bitmap getLittleBitmap() {
        return littleBitmap;
    }

    public void setLittleBitmap(Bitmap littleBitmap) {
        this.littleBitmap = littleBitmap;
    }

    public List<DayScheduleBean> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<DayScheduleBean> schedules) {
        this.schedules = schedules;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stores only the reference, and a bitmap set here does not survive serialization.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public MeetingDetail getMeetingDetails() {
        return meetingDetails;
    }

    public void setMeetingDetails(MeetingDetail meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    public List<MeetingType> getMeetingTypeList() {
        return meetingTypeList;
    }

    public void setMeetingTypeList(List<MeetingType> meetingTypeList) {
        this.meetingTypeList = meetingTypeList;
    }

    public List<MeetingTicket> getMeTicketList() {
        return meTicketList;
    }

    public void setMeTicketList(List<MeetingTicket> meTicketList) {
        this.meTicketList = meTicketList;
    }

    public List<CompanyType> getCompanyTypeList() {
        return companyTypeList;
    }

    public void setCompanyTypeList(List<CompanyType> companyTypeList) {
        this.companyTypeList = companyTypeList;
    }

    public MeetingSituation getMeetingSituation() {
        return meetingSituation;
    }

    public void setMeetingSituation(MeetingSituation meetingSituation) {
        this.meetingSituation = meetingSituation;
    }

    public MeetingCompany getMeCompanyList() {
        return meCompanyList;
    }

    public void setMeCompanyList(MeetingCompany meCompanyList) {
        this.meCompanyList = meCompanyList;
    }
}
