package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionPlace implements Serializable {
    private String company;
    private String dcount;
    private List<Integer> idenStatus;
    private String mainPic;
    private String mcount;
    private String name;
    public String getCompany() { return company; }
    public String getDcount() { return dcount; }
    public List<Integer> getIdenStatus() { return idenStatus; }
    public String getMainPic() { return mainPic; }
    public String getMcount() { return mcount; }
    public String getName() { return name; }
}
