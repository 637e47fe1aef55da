/*
 * Read-only id, picture and name record; each field stays null unless deserialization or
 * reflection fills it.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MyFens implements Serializable {
    private String id;
    private String mainPic;
    private String name;

    public String getId() { return id; }
    public String getMainPic() { return mainPic; }
    public String getName() { return name; }
}
