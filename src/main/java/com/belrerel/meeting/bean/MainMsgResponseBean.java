/*
 * Read-only wrapper around a list of MainMsgBean items filled by deserialization.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MainMsgResponseBean implements Serializable {
    private List<MainMsgBean> list;

    public List<MainMsgBean> getList() { return list; }
}
