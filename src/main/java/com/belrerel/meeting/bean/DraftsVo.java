/*
 * Serializable draft of a meeting that groups nested parts: details, ticket types, tickets,
 * company types, a situation record, one company record and a mobile number. Each accessor passes
 * its field straight through. A draft is rebuilt by reading each part back from the getters. Java
 * serialization of the whole object requires every nested type to be Serializable too. Time fields
 * in the sample are millisecond numbers, not text.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class DraftsVo implements Serializable{

    /**
     * meetingDetails : {"createAt":1572857268000,"email":"","fileUrl":"","imgUrl":"","introduce":"测试会议","isOnline":1,"latitude":0,"liveUrl":"","longitude":0,"meetingDate":"","place":"","publicityMaterials":"","rank":1,"topuserId":0,"unit":"","userId":0,"videoTitle":"","videoUrl":""}
     * meetingTypeList : [{"createAt":1572852400000,"meeId":724,"signUpCount":0,"ticketDescribes":"测试会议DS1","ticketPrice":2,"ticketStock":2,"ugId":117},{"createAt":1572852400000,"meeId":724,"signUpCount":0,"ticketDescribes":"测试会议DS1","ticketPrice":1,"ticketStock":1,"ugId":118}]
     * meetingTypeList : [{"ticketName":"测试会议","ticketType":121,"ticketDescribes":"票种描述","ticketPrice":1},{"ticketName":"测试会议22222","ticketType":121,"ticketDescribes":"票种描述11111","ticketPrice":2}]
     * meetingSituation : {"createAt":1572854796000,"description":"那你他，今天舞","isOnline":0,"meeSId":0,"meiId":164,"meetingEndTime":1572888300000,"meetingId":1572854796257,"meetingStartTime":1572886500000,"meetingWay":1,"pic":"","registrationEndTime":1572890100000,"registrationStartTime":1572877800000,"signSign":0,"ticketPrice":4,"ticketTypeId":0,"userId":0,"venueId":119,"viewCount":0}
     * meCompanyList : {"createAt":1572854567000,"userId":137,"venueDetailsId":154,"venueImage":""}
     * companyTypeList : [{"createAt":1572854567000,"percentage":0,"userId":137,"venueDetailsId":154,"venueImage":""}]
     */

    String mobile;
    /**
     * Single object; in the sample the empty text fields arrive as "" rather than being left out.
     */
    MeetingDetail meetingDetails;
    /**
     * The sample shows two different entry shapes under this key, so the entry type must accept
     * the fields of both.
     */
    List<MeetingType> meetingTypeList;
    /**
     * This key has no sample; it stays null unless the source sends it.
     */
    List<MeetingTicket> meTicketList;
    List<CompanyType> companyTypeList;
    /**
     * Single record whose time fields in the sample are millisecond values.
     */
    MeetingSituation meetingSituation;
    /**
     * Despite the List-like name, this holds a single MeetingCompany, and the sample also shows an
     * object here.
     */
    MeetingCompany meCompanyList;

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
