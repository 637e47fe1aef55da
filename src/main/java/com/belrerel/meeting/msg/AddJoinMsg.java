/*
 * Wraps a list of ApplyPeopleInfo records in one message object; the list is stored as given, with
 * no copy or null check.
 */
package com.belrerel.meeting.msg;

import com.belrerel.meeting.bean.ApplyPeopleInfo;

import java.util.List;

public class AddJoinMsg {
    private List<ApplyPeopleInfo> list;

    public List<ApplyPeopleInfo> getList() {
        return list;
    }

    public void setList(List<ApplyPeopleInfo> list) {
        this.list = list;
    }


    public AddJoinMsg(List<ApplyPeopleInfo> list) {
        this.list = list;
    }


}
