/*
 * Pairs a list of MeetingGuest entries with an int total; the total is set apart from the list, so
 * it need not equal the list size.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingGuestResponse implements Serializable {

	int total;
	List<MeetingGuest> meCompanyForGuests;

	public List<MeetingGuest> getMeCompanyForGuests() {
		return meCompanyForGuests;
	}

	public void setMeCompanyForGuests(List<MeetingGuest> meCompanyForGuests) {
		this.meCompanyForGuests = meCompanyForGuests;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
