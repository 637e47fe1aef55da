/*
 * Holds two separate lists of MeCompanyBean, one for partners and one for guests; the same element
 * type serves both, and each list is stored and returned by reference.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会议嘉宾与合作伙伴
 */
public class MeetingCompany implements Serializable {



    List<MeCompanyBean> partnerList;
    List<MeCompanyBean> guestList;

    public List<MeCompanyBean> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<MeCompanyBean> partnerList) {
        this.partnerList = partnerList;
    }

    public List<MeCompanyBean> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<MeCompanyBean> guestList) {
        this.guestList = guestList;
    }
}
