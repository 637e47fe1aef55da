/*
 * Read-only picture, name and peopleCount strings, plus a public view-type field that is either
 * null or imageText.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class OrderPerson implements Serializable {
    private String mainPic;
    private String name;
    private String peopleCount;
    public ItemViewType mItemViewType;

    public String getMainPic() { return mainPic; }
    public String getName() { return name; }
    public String getPeopleCount() { return peopleCount; }
    public enum ItemViewType { imageText }
}
