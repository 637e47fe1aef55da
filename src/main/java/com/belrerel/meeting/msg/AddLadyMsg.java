/*
 * Wraps a list of MeCompanyBean records in one message object; the list is stored as given, with
 * no copy or null check.
 */
package com.belrerel.meeting.msg;

import com.belrerel.meeting.bean.MeCompanyBean;

import java.util.List;

public class AddLadyMsg {
    private List<MeCompanyBean> list;

    public List<MeCompanyBean> getList() {
        return list;
    }

    public void setList(List<MeCompanyBean> list) {
        this.list = list;
    }

    public AddLadyMsg(List<MeCompanyBean> list) {
        this.list = list;
    }
}
