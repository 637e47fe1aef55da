/*
 * Serializable pair of boolean flags with accessors; the isShow field is served by the isShow and
 * setShow pair, and both flags start false.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {

    boolean isShow;
    boolean isHaveCover;


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isHaveCover() {
        return isHaveCover;
    }

    public void setHaveCover(boolean haveCover) {
        isHaveCover = haveCover;
    }
}
