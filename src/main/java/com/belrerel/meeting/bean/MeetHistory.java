/*
 * Read-only record of browse count, buies, creation time, picture, and user id and name, with a
 * public view-type field that callers set directly.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetHistory implements Serializable {
    private String browseNums;
    private int buies;
    private String createTime;
    private String mainPic;
    private String userId;
    private String userName;
    /**
     * Either null or imageText, the enum's only constant.
     */
    public ItemViewType mItemViewType;

    public String getBrowseNums() { return browseNums; }
    public int getBuies() { return buies; }
    public String getCreateTime() { return createTime; }
    public String getMainPic() { return mainPic; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public enum ItemViewType { imageText }
}
