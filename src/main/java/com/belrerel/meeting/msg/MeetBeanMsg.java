/*
 * Serializable holder for a message list: MsgInfoBean entries with their total and unread count,
 * plus isReceipt and status strings. Nothing here assigns the fields, so they keep their defaults
 * unless filled reflectively, for example by a JSON parser.
 */
package com.belrerel.meeting.msg;

import com.belrerel.meeting.bean.msg.MsgInfoBean;
import java.io.Serializable;
import java.util.List;

public class MeetBeanMsg implements Serializable {
    private String isReceipt;
    private List<MsgInfoBean> list;
    private String status;
    private int total;
    private int unreadCount;

    public String getIsReceipt() { return isReceipt; }
    public List<MsgInfoBean> getList() { return list; }
    public String getStatus() { return status; }
    public int getTotal() { return total; }
    public int getUnreadCount() { return unreadCount; }
}
