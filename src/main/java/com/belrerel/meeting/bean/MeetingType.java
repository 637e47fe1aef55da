/*
 * Holds industry, mdId and name, set once by its only constructor; there are no setters, and mdId
 * has no getter.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingType implements Serializable {
    private String industry;
    private String mdId;
    private String name;

    public MeetingType(String industry, String mdId, String name) { this.industry = industry; this.mdId = mdId; this.name = name; }
    public String getIndustry() { return industry; }
    public String getName() { return name; }
}
