/*
 * Read-only start-page record with a file url, a web url, a target id and int type, place and
 * isActive values, filled reflectively.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class TblStartPage implements Serializable {
    private String fileUrlFour;
    /**
     * The int fields default to 0 when the source omits them.
     */
    private int isActive;
    private int place;
    private String targetId;
    private int type;
    private String webUrl;

    public String getFileUrlFour() { return fileUrlFour; }
    public int getIsActive() { return isActive; }
    public int getPlace() { return place; }
    public String getTargetId() { return targetId; }
    public int getType() { return type; }
    public String getWebUrl() { return webUrl; }
}
