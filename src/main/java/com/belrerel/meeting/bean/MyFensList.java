/*
 * Serializable pair of a fan count and a list of MyFens entries, with plain getters and setters.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MyFensList implements Serializable{

    /**
     * Set on its own, so it need not match myFens.size().
     */
    int fensNum;
    List<MyFens> myFens;

    public List<MyFens> getMyFens() {
        return myFens;
    }

    public void setMyFens(List<MyFens> myFens) {
        this.myFens = myFens;
    }

    public int getFensNum() {
        return fensNum;
    }

    public void setFensNum(int fensNum) {
        this.fensNum = fensNum;
    }
}
