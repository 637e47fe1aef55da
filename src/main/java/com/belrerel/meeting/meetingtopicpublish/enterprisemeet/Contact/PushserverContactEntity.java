/*
 * Serializable holder for the creator, mobile number and name of a contact person, which can only
 * be set, not read, from this class.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact;

import java.io.Serializable;

public class PushserverContactEntity implements Serializable {
    private String createPerson;
    private String personMobile;
    private String personName;

    /**
     * All three fields start null and are assigned only through these setters.
     */
    public void setCreatePerson(String createPerson) { this.createPerson = createPerson; }
    public void setPersonMobile(String personMobile) { this.personMobile = personMobile; }
    public void setPersonName(String personName) { this.personName = personName; }
}
