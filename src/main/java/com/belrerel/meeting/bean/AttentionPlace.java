/*
 * Read-only serializable place record holding company, name, main picture, two counts (dcount and
 * mcount) and a list of integer idenStatus codes.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionPlace implements Serializable {
    private String company;
    private int dcount;
    private List<Integer> idenStatus;
    private String mainPic;
    private int mcount;
    private String name;

    public String getCompany() { return company; }
    public int getDcount() { return dcount; }
    /**
     * Returns the list reference itself, so a caller that changes it also changes this object.
     */
    public List<Integer> getIdenStatus() { return idenStatus; }
    public String getMainPic() { return mainPic; }
    public int getMcount() { return mcount; }
    public String getName() { return name; }
}
