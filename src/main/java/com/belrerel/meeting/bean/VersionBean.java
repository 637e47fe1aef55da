/*
 * Read-only release record with an id, a code string, a description, a creation time, an int
 * isActive and a list of content lines.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class VersionBean implements Serializable {
    private String id;
    private List<VersionContentBean> contentList;
    private String createTime;
    private String desc;
    private int isActive;
    /**
     * Held as a String, so comparing two versions needs parsing, not a numeric compare.
     */
    private String versionCode;

    public String getId() { return id; }
    /**
     * Returns the stored list itself, which is null if the source had none.
     */
    public List<VersionContentBean> getContentList() { return contentList; }
    public String getCreateTime() { return createTime; }
    public String getDesc() { return desc; }
    public int getIsActive() { return isActive; }
    public String getVersionCode() { return versionCode; }
}
