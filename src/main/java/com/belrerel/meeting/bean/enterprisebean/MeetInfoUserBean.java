/*
 * Read-only holder of two string lists, addressList and themeList, filled reflectively.
 */
package com.belrerel.meeting.bean.enterprisebean;

import java.io.Serializable;
import java.util.ArrayList;

public class MeetInfoUserBean implements Serializable {
    private ArrayList<String> addressList;
    private ArrayList<String> themeList;

    /**
     * Both getters return the stored ArrayList itself, or null if it was never filled, so callers
     * must check for null and must not assume a copy.
     */
    public ArrayList<String> getAddressList() { return addressList; }
    public ArrayList<String> getThemeList() { return themeList; }
}
