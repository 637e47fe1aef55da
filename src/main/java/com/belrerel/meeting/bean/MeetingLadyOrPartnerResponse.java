/*
 * Returns guest and partner companies as two MeCompanyBean lists plus one int total. A single
 * total serves both lists and is set apart from them, so nothing here says which list it counts or
 * checks it against their sizes.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingLadyOrPartnerResponse implements Serializable{

    int total;

    List<MeCompanyBean> meCompanyForGuests;

    List<MeCompanyBean> meCompanyForPartners;

    public List<MeCompanyBean> getMeCompanyForGuests() {
        return meCompanyForGuests;
    }

    public void setMeCompanyForGuests(List<MeCompanyBean> meCompanyForGuests) {
        this.meCompanyForGuests = meCompanyForGuests;
    }

    public List<MeCompanyBean> getMeCompanyForPartners() {
        return meCompanyForPartners;
    }

    public void setMeCompanyForPartners(List<MeCompanyBean> meCompanyForPartners) {
        this.meCompanyForPartners = meCompanyForPartners;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
