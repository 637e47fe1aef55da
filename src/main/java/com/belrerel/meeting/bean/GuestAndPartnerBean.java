/*
 * Detail holder for a guest or a partner, with the meetings linked to it and like and collection
 * state. guest and partner share the MeCompanyBean type, and their sample objects have the same
 * keys. The int flags and counters stay 0 when absent, so absence cannot be told from a real zero.
 * Accessors pass fields through unchanged.
 */
package com.belrerel.meeting.bean;

import java.util.List;

public class GuestAndPartnerBean {

    /**
     * guest : {"brand":"我来了","followNum":0,"guestContent":"我来了","guestName":"我来了","headImage":"我来了","isFollow":0,"userGuestId":0}
     * partner : {"brand":"666","followNum":0,"guestContent":"777","guestName":"666","headImage":"666","isFollow":0,"userGuestId":0}
     * meetingShowList : []
     * isCollection : 0
     * likeNum : 0
     * isLike : 0
     * totalCount : 0
     */

    MeCompanyBean guest;
    /**
     * Same type as guest; in the sample both carry brand, followNum, guestContent, guestName,
     * headImage, isFollow and userGuestId.
     */
    MeCompanyBean partner;
    /**
     * Empty array in the sample; the getter returns it directly, and it is null if the key is
     * missing.
     */
    List<MeetingShow> meetingShowList;
    /**
     * Int flags; the sample gives 0 for both isCollection and isLike.
     */
    int isCollection;
    int likeNum;
    int isLike;
    /**
     * Stored as sent; nothing ties it to meetingShowList.size().
     */
    int totalCount;

    public MeCompanyBean getPartner() {
        return partner;
    }

    public void setPartner(MeCompanyBean partner) {
        this.partner = partner;
    }

    public MeCompanyBean getGuest() {
        return guest;
    }

    public void setGuest(MeCompanyBean guest) {
        this.guest = guest;
    }

    public List<MeetingShow> getMeetingShowList() {
        return meetingShowList;
    }

    public void setMeetingShowList(List<MeetingShow> meetingShowList) {
        this.meetingShowList = meetingShowList;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
