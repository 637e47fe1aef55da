/*
 * Holds a guest's name, picture, company, technical text, meId, type, createPerson and path, all
 * given at construction.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingGuest implements Serializable {
    private String name;
    private String mainPic;
    private String company;
    private String technical;
    private String meId;
    /**
     * Set only by the constructor because it has neither getter nor setter; meId and createPerson
     * likewise have setters but no getters.
     */
    private int type;
    private String createPerson;
    private String path;

    /**
     * The only constructor, so every instance needs all eight values; arguments are stored as
     * given with no checks, so nulls pass through.
     */
    public MeetingGuest(String name, String mainPic, String company, String technical, String meId, int type, String createPerson, String path) { this.name = name; this.mainPic = mainPic; this.company = company; this.technical = technical; this.meId = meId; this.type = type; this.createPerson = createPerson; this.path = path; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMainPic() { return mainPic; }
    public void setMainPic(String mainPic) { this.mainPic = mainPic; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getTechnical() { return technical; }
    public void setTechnical(String technical) { this.technical = technical; }
    public void setMeId(String meId) { this.meId = meId; }
    public void setCreatePerson(String createPerson) { this.createPerson = createPerson; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
