/*
 * Holds a partner's meId, picture, name, type, createPerson and path, all supplied through its
 * single six-argument constructor.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingPartner implements Serializable {
    private String meId;
    private String mainPic;
    private String name;
    private int type;
    private String createPerson;
    private String path;

    /**
     * Stores each argument unchanged; meId, type and createPerson have no getters, and type has no
     * setter either, so it stays fixed after construction.
     */
    public MeetingPartner(String meId, String mainPic, String name, int type, String createPerson, String path) { this.meId = meId; this.mainPic = mainPic; this.name = name; this.type = type; this.createPerson = createPerson; this.path = path; }
    public String getMainPic() { return mainPic; }
    public void setMainPic(String mainPic) { this.mainPic = mainPic; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
