/*
 * A read-only serializable record for one invited person: join status, name, mobile, picture,
 * creation time, type, an initiator flag and a total count. It has getters only, so values arrive
 * already set on the fields.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;

public class Invatehistory implements Serializable {
    private String joinStatus;
    private String mainPic;
    private String personMobile;
    private String personName;
    private int totalCount;
    private String createTime;
    private String type;
    private boolean initiator;

    public String getJoinStatus() { return joinStatus; }
    public String getMainPic() { return mainPic; }
    public String getPersonMobile() { return personMobile; }
    public String getPersonName() { return personName; }
    public int getTotalCount() { return totalCount; }
    public String getCreateTime() { return createTime; }
    public String getType() { return type; }
    public boolean isInitiator() { return initiator; }
}
