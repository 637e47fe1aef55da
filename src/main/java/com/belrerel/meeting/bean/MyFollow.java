/*
 * Holds a followed entry's id, picture, name, fens count, idens list and auth text; only
 * isFollowHe and update can be changed in place.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyFollow implements Serializable {
    private String id;
    private String mainPic;
    private String name;
    private int fensCount;
    /**
     * A list of boxed Integer values, so elements may be null, and unboxing a null throws
     * NullPointerException.
     */
    private List<Integer> idens;
    private int isFollowHe;
    private String isAuth;
    private boolean update;

    public String getId() { return id; }
    public String getMainPic() { return mainPic; }
    public String getName() { return name; }
    public int getFensCount() { return fensCount; }
    public List<Integer> getIdens() { return idens; }
    public int getIsFollowHe() { return isFollowHe; }
    public void setIsFollowHe(int isFollowHe) { this.isFollowHe = isFollowHe; }
    public String getIsAuth() { return isAuth; }
    public boolean isUpdate() { return update; }
    public void setUpdate(boolean update) { this.update = update; }
}
